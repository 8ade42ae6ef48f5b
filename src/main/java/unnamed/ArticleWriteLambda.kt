package unnamed

import java.io.File
import java.io.FileOutputStream
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation

/**
 * The write of BackgroundJobContinuation kind 4 (variant 2): the parsed article's content, gzip'd,
 * in the file named by the article's uuid under [target] (the full-text folder).
 */
class ArticleWriteLambda(
    val article: Article,
    val target: File?,
    val parsed: net.dankito.readability4j.Article,
    completion: Continuation<*>?,
    val variant: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        target?.mkdirs()
        GZIPOutputStream(FileOutputStream(File(target, article.uuid))).bufferedWriter().use {
            it.write(parsed.content ?: "")
        }
        return Unit
    }
}
