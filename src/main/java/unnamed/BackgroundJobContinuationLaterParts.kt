// App bodies of BackgroundJobContinuation (a merged class) that nothing in the first commit creates,
// kept out of the build: kind 9 the job runner under a lock (origin unclear), 11 settings switch
// (through ArticleRepository), and invoke's shared else branch (kinds 0, 4 and 8 are in the build).
// Their types (CoroutineLock, GuardedJob, UiCallback...) are not in the tree. Each piece
// names the lines it came from (create, invokeSuspend or invoke branches).
package unnamed

private class BackgroundJobContinuationLaterParts {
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
