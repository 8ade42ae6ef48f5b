// App bodies of BackgroundJobContinuation (a merged class) whose jobs are not in the build yet,
// kept out of the build: kind 0 keyword blocklist and 4 full text (J4, issue 7), 8 apply a login
// (J7-J9, issues 10-12), 9 the job runner under a lock (origin unclear), 11 settings switch
// (J10, issue 13), and invoke's shared else branch. They go back with their issues. Each piece
// names the lines it came from (create, invokeSuspend or invoke branches).
package unnamed

private class BackgroundJobContinuationLaterParts {
    // --- lines 226-232 of BackgroundJobContinuation.kt ---
            0 -> return BackgroundJobContinuation(
                secondary as LinkedHashSet<*>?,
                primary as ArticleRepository?,
                captured as File?,
                completion,
                0.toByte()
            )
    // --- lines 251-257 of BackgroundJobContinuation.kt ---
            4 -> return BackgroundJobContinuation(
                secondary as ArticleLink?,
                primary as HttpFetcher?,
                captured as File?,
                completion,
                4.toByte()
            )
    // --- lines 285-291 of BackgroundJobContinuation.kt ---
            8 -> return BackgroundJobContinuation(
                secondary as SyncAccountCoordinator?,
                primary as LoginResult?,
                captured as Context?,
                completion,
                8.toByte()
            )
    // --- lines 292-297 of BackgroundJobContinuation.kt ---
            9 -> return BackgroundJobContinuation(
                primary as CoroutineLock?,
                captured as GuardedJob?,
                completion,
                9.toByte()
            )
    // --- lines 308-315 of BackgroundJobContinuation.kt ---
            11 -> return BackgroundJobContinuation(
                tertiary as SettingEntry?,
                secondary as BooleanHolder?,
                primary as LazyValue?,
                captured as UiCallback?,
                completion,
                11.toByte()
            )
    // --- lines 348-463 of BackgroundJobContinuation.kt ---
            // Hides articles whose stored text contains a blocked keyword.
            0 -> {
                val repository = primary as ArticleRepository
                val keywords: ArrayList<String>
                val queryResult: Any?
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val blocked = secondary as LinkedHashSet<*>
                        // Keywords are lowercased with Locale.ROOT, as the article text is below,
                        // so matching ignores case without depending on the device locale.
                        val lowered = ArrayList<String>(CollectionOps.collectionSizeOrDefault(blocked, 10))
                        for (word in blocked) {
                            lowered.add((word as String).lowercase(Locale.ROOT))
                        }
                        keywords = ArrayList()
                        for (word in lowered) {
                            // Blank keywords are dropped. If none remain, no query runs.
                            if (!StringOps.isBlank(word)) {
                                keywords.add(word)
                            }
                        }
                        if (keywords.isEmpty()) {
                            return unit
                        }
                        val dao = repository.articleDao
                        // Kept across the query's suspension. State 1 reads it back.
                        tertiary = keywords
                        state = 1
                        queryResult = DatabaseCalls.performSuspending(
                            this,
                            dao.database,
                            true,
                            false,
                            DaoQueryLambda(dao, 2.toByte())
                        )
                        if (queryResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        @Suppress("UNCHECKED_CAST")
                        keywords = tertiary as ArrayList<String>
                        ResultUtils.throwOnFailure(result)
                        queryResult = result
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val articles = queryResult as List<*>
                val dir = context as File?
                val matches = ArrayList<String>()
                for (item in articles) {
                    val article = item as ArticleRecord
                    val builder = StringBuilder()
                    val id = article.id
                    builder.append(article.title)
                    builder.append(article.summary)
                    builder.append(article.feedTitle)
                    builder.append(article.author)
                    val content = article.content
                    if (content != null) {
                        builder.append(content)
                    }
                    val tags = article.tags
                    if (tags != null) {
                        builder.append(tags)
                    }
                    // The stored text is a gzip file named by the article id under dir. Any error
                    // opening or reading it is swallowed, and only the record fields are matched.
                    try {
                        val reader = BufferedReader(
                            InputStreamReader(
                                GZIPInputStream(FileInputStream(CoreHelpers.childFile(dir, id))),
                                CharsetDefaults.DEFAULT
                            ),
                            8192
                        )
                        try {
                            builder.append(ReaderUtils.readText(reader))
                        } catch (e: Throwable) {
                            // Closes the reader while keeping the read error as the primary one,
                            // then rethrows it to the outer catch.
                            Closeables.closeFinally(reader, e)
                            throw e
                        }
                        reader.close()
                    } catch (e: Throwable) {
                        // Missing or unreadable stored text is skipped.
                    }
                    // Example: the keyword "rust" matches a title "Rust news", since both sides
                    // are lowercased.
                    val text = builder.toString().lowercase(Locale.ROOT)
                    val matchedId = if (keywords.any { StringOps.contains(text, it, false) }) id else null
                    if (matchedId != null) {
                        matches.add(matchedId)
                    }
                }
                if (matches.isEmpty()) {
                    return unit
                }
                val dao = repository.articleDao
                tertiary = null
                state = 2
                // Only ids of matching articles are passed on. An empty match list skips the call.
                if (dao.processMatches(matches, this) !== suspended) {
                    return unit
                }
                return suspended
            }
    // --- lines 771-837 of BackgroundJobContinuation.kt ---
            // Downloads the full page, extracts the article and stores it; answers (success, error).
            4 -> {
                val article = secondary as ArticleLink
                val resumedAt = state.toInt()
                var link: String? = null
                when (resumedAt) {
                    0 -> ResultUtils.throwOnFailure(result)
                    // The link is needed again for parsing, so it is restored from the field it
                    // was saved in.
                    1 -> link = tertiary as String?
                    2 -> {}
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val page: Any?
                    when (resumedAt) {
                        0 -> {
                            link = article.link
                            // A missing link yields (false, null) without throwing. A null page
                            // below does the same.
                            if (link == null) {
                                return ValuePair(false, null)
                            }
                            Log.d("FeederFullText", "Fetching full page " + link)
                            val client = primary as HttpFetcher?
                            val url = URL(link)
                            tertiary = link
                            state = 1
                            page = HttpRequests.fetchText(client, url, this)
                            if (page === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultUtils.throwOnFailure(result)
                            page = result
                        }
                        else -> {
                            // Resumed after the write finished, which counts as success.
                            ResultUtils.throwOnFailure(result)
                            return ValuePair(true, null)
                        }
                    }
                    val html = page as String?
                    if (html == null) {
                        return ValuePair(false, null)
                    }
                    Log.i("FeederFullText", "Parsing article " + article.link)
                    val parsed = ReadabilityParser(link, html).parse()
                    Log.d("FeederFullText", "Writing article " + article.link)
                    val io = IoScheduler.INSTANCE
                    val target = context as File?
                    val write = ArticleWriteLambda(article, target, parsed, null, 2.toByte())
                    tertiary = null
                    state = 2
                    if (ContextSwitch.withContext(io, write, this) === suspended) {
                        return suspended
                    }
                    return ValuePair(true, null)
                } catch (e: Throwable) {
                    Log.e("FeederFullText", "Failed to get fulltext for " + article.link + ": " + e.message, e)
                    return ValuePair(false, e)
                }
            }
    // --- lines 1074-1228 of BackgroundJobContinuation.kt ---
            // Applies a login result: updates matching feeds and schedules or cancels sync work.
            8 -> {
                val androidContext = context as Context?
                val login = primary as LoginResult?
                val coordinator = secondary as SyncAccountCoordinator
                val workScheduler = coordinator.workScheduler
                val feedStore = coordinator.feedStore
                var mastodonFeeds: Iterator<*>? = null
                var minifluxFeeds: Iterator<*>? = null
                var loaded: Any? = null
                // 0: mastodon feeds, 1: miniflux feeds from the loaded list, 2: miniflux feeds in progress
                var mode: Int
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The status is updated and finished for every login type, before any
                        // branch.
                        val status = coordinator.status
                        status.update(login)
                        status.finish()
                        // Mastodon logins update matching feeds only. Nextcloud logins only
                        // schedule. Miniflux logins update all their feeds, then schedule. Other
                        // logins do nothing more.
                        if (login !is MastodonLogin) {
                            if (login is NextcloudLogin) {
                                val accountId = login.accountId
                                // Periodic work is scheduled only when periodicSync and active are
                                // both set. Otherwise the named work for this account is
                                // cancelled.
                                if (login.periodicSync && login.active) {
                                    SyncScheduling.schedulePeriodic(workScheduler, accountId, login.syncInterval)
                                } else {
                                    workScheduler.cancelByName("nextcloud_sync_" + accountId)
                                }
                                // The result is reported only when an Android context was
                                // captured.
                                if (androidContext != null) {
                                    coordinator.notifyResult(login, androidContext)
                                }
                                return unit
                            }
                            if (login is MinifluxLogin) {
                                state = 3
                                loaded = feedStore.loadAll(this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                                mode = 1
                            } else {
                                return unit
                            }
                        } else {
                            state = 1
                            val feeds = feedStore.loadAll(this)
                            if (feeds === suspended) {
                                return suspended
                            }
                            mastodonFeeds = (feeds as List<*>).iterator()
                            mode = 0
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        mastodonFeeds = (result as List<*>).iterator()
                        mode = 0
                    }
                    2 -> {
                        mastodonFeeds = tertiary as Iterator<*>?
                        ResultUtils.throwOnFailure(result)
                        mode = 0
                    }
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                        mode = 1
                    }
                    4 -> {
                        minifluxFeeds = tertiary as Iterator<*>?
                        ResultUtils.throwOnFailure(result)
                        mode = 2
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (mode == 0) {
                    val iterator = mastodonFeeds!!
                    while (iterator.hasNext()) {
                        val feed = iterator.next() as FeedEntry
                        if (feed.sourceType == "mastodon") {
                            val title = feed.title
                            val mastodon = login as MastodonLogin
                            val host = mastodon.instanceUrl
                            // A mastodon feed matches if its title or its URL contains the
                            // instance URL. Either check alone is enough, and feeds matching
                            // neither are skipped.
                            if (!StringOps.contains(title, host, false)) {
                                val address = feed.url.toString()
                                if (!StringOps.contains(address, host, false)) {
                                    continue
                                }
                            }
                            val updated = FeedEntry.copy(
                                feed, 0L, null, null, null, null, false, null,
                                mastodon.active, mastodon.includeReplies, mastodon.includeReblogs, mastodon.includeMedia,
                                3071
                            )
                            // The iterator is saved so a resume at state 2 continues with the next
                            // feed.
                            tertiary = iterator
                            state = 2
                            if (feedStore.save(updated, false, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Mastodon logins end here, without scheduling or notifying.
                    return unit
                }
                val iterator = if (mode == 1) (loaded as List<*>).iterator() else minifluxFeeds!!
                while (true) {
                    // Scheduling and notification run only after every miniflux feed has been
                    // saved.
                    if (!iterator.hasNext()) {
                        val miniflux = login as MinifluxLogin
                        val accountId = miniflux.accountId
                        if (miniflux.periodicSync && miniflux.active) {
                            SyncScheduling.schedulePeriodic(workScheduler, accountId, miniflux.syncInterval)
                        } else {
                            workScheduler.cancelByName("nextcloud_sync_" + accountId)
                        }
                        if (androidContext != null) {
                            coordinator.notifyResult(login, androidContext)
                        }
                        return unit
                    }
                    val feed = iterator.next() as FeedEntry
                    if (feed.sourceType == "miniflux") {
                        // Every miniflux feed is rewritten with the login's active flag and the
                        // other three flags off.
                        val updated = FeedEntry.copy(
                            feed, 0L, null, null, null, null, false, null,
                            (login as MinifluxLogin).active, false, false, false,
                            31743
                        )
                        // Saved so a resume at state 4 continues with the next feed.
                        tertiary = iterator
                        state = 4
                        if (feedStore.save(updated, false, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
    // --- lines 1229-1286 of BackgroundJobContinuation.kt ---
            // Runs the job in its own scope while holding the lock.
            9 -> {
                val lock: LockHandle
                var job: GuardedJob? = null
                var running = true
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val guard = primary as CoroutineLock
                        job = context as GuardedJob?
                        tertiary = guard
                        secondary = job
                        state = 1
                        if (guard.lock(this) === suspended) {
                            return suspended
                        }
                        lock = guard
                    }
                    1 -> {
                        job = secondary as GuardedJob?
                        lock = tertiary as LockHandle
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        lock = tertiary as LockHandle
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                        // Resumed after the task completed, so it is not run again. The body goes
                        // straight to unlocking.
                        running = false
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (running) {
                    try {
                        val task = ScopedTaskLambda(job, null, 2.toByte())
                        tertiary = lock
                        secondary = null
                        state = 2
                        if (CoroutineOps.runScoped(task, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // The lock is released whether the task fails here or completes below.
                        lock.unlock(null)
                        throw e
                    }
                }
                lock.unlock(null)
                return unit
            }
    // --- lines 1350-1393 of BackgroundJobContinuation.kt ---
            // Toggles a setting in the repository, then reports the new value on the main dispatcher.
            11 -> {
                val flag = secondary as BooleanHolder
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val lazyRepository = primary as LazyValue
                        val repository = lazyRepository.getValue() as ArticleRepository
                        val key = (tertiary as SettingEntry).info.key
                        // The value written is the negation of the flag's current value.
                        val enabled = !flag.element
                        state = 1
                        if (ContextSwitch.withContext(
                                repository.ioContext,
                                SettingToggleLambda(repository, key, enabled, null),
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The flag is flipped only after the write returns. A failed write throws at state
                // 1 before reaching this, leaving the flag unchanged.
                flag.element = !flag.element
                val main = MainDispatcherHolder.MAIN
                val callback = context as UiCallback?
                val update = MainUpdateLambda(callback, flag, null, 15.toByte())
                state = 2
                // The callback update runs on the main dispatcher. State 2 then returns unit.
                if (ContextSwitch.withContext(main, update, this) !== suspended) {
                    return unit
                }
                return suspended
            }
    // --- lines 1499-1500 of BackgroundJobContinuation.kt ---
            else -> return (create(completion as ContinuationHandle?, receiver as ScopeHandle?) as BackgroundJobContinuation)
                .invokeSuspend(unit)
}
