package unnamed

/** A finished account login, applied by BackgroundJobContinuation kind 8. */
open class LoginResult

/** A Nextcloud News account: its periodic sync is scheduled (or cancelled). */
class NextcloudLogin(
    @JvmField val accountId: String,
    @JvmField val periodicSync: Boolean,
    @JvmField val active: Boolean,
    @JvmField val syncInterval: Int,
) : LoginResult()

/** A Miniflux account: its feeds take the active flag, then its periodic sync is scheduled. */
class MinifluxLogin(
    @JvmField val accountId: String,
    @JvmField val periodicSync: Boolean,
    @JvmField val active: Boolean,
    @JvmField val syncInterval: Int,
) : LoginResult()

/** A Mastodon account: the feeds of its instance take its active flag and fetch options. */
class MastodonLogin(
    @JvmField val instanceUrl: String,
    @JvmField val active: Boolean,
    @JvmField val requireLink: Boolean,
    @JvmField val requireImage: Boolean,
    @JvmField val excludeReplies: Boolean,
) : LoginResult()
