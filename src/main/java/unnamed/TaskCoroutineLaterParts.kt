// App body of the merged file TaskCoroutine.kt that nothing in the build calls, kept out of the
// build: observeMenu collecting the article list flows (the Feed tab collects them itself).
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

