// App body of the merged file TaskCoroutine.kt whose job is not in the build yet, kept out of the
// build: J4 articles (issue 7), observeMenu collecting the article list flows.
package unnamed

internal suspend fun observeMenu(f: ArticleListHost) {
    if (f.usePaged) {
        val vm = f.flows.value as ArticleListFlows
        vm.pagedFlow.state.collect(ArticleListCollector(f, 0))
    } else {
        val vm = f.flows.value as ArticleListFlows
        vm.feedFlow.state.collect(ArticleListCollector(f, 1))
    }
}

