// App bodies of BackgroundJobContinuation (a merged class) whose jobs are not in the build yet,
// kept out of the build: kind 8 apply a login
// (J7-J9, issues 10-12), 9 the job runner under a lock (origin unclear), 11 settings switch
// (J10, issue 13), and invoke's shared else branch. They go back with their issues. Each piece
// names the lines it came from (create, invokeSuspend or invoke branches).
package unnamed

private class BackgroundJobContinuationLaterParts {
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
