/*
 * Holds the locals of a suspended FeedRepository.saveArticles call, with label marking where it
 * stopped. invokeSuspend stores the resume value and marks label. It then calls saveArticles again
 * with this object as the continuation, passing an empty list where the articles go.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

/** The state of a suspended FeedRepository.saveArticles call. */
public final class SaveArticlesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FeedRepository repository;
    public Function3 callback;
    public List existing;
    public List fresh;
    public List renamed;
    public Iterator pendingIterator;
    public Iterator renamedIterator;
    public Article article;
    public String link;

    @SuppressWarnings("unchecked")
    public SaveArticlesContinuation(FeedRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits of label. For example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return FeedRepository.saveArticles(repository, Collections.emptyList(), callback, this);
    }
}
