package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.WorkManager
import com.eltato.feeder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Applies the login (BackgroundJobContinuation kind 8) over the app's feeds; [context] shows its result. */
@Suppress("UNCHECKED_CAST")
suspend fun applyLogin(workManager: WorkManager, feeds: FeedSourceDao, login: LoginResult, context: Context?) {
    val coordinator = SyncAccountCoordinator(workManager, FeedStore(feeds))
    coroutineScope(BackgroundJobContinuation(coordinator, login, context, null, 8.toByte()) as suspend CoroutineScope.() -> Unit)
}

/** What applying a login (BackgroundJobContinuation kind 8) works with. */
class SyncAccountCoordinator(
    @JvmField val workScheduler: WorkManager,
    @JvmField val feedStore: FeedStore,
    @JvmField val status: LoginStatus = LoginStatus(),
) {
    /** Tells the user the account was applied. */
    fun notifyResult(login: LoginResult, context: Context) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, context.getString(R.string.account_login_applied), Toast.LENGTH_SHORT).show()
        }
    }
}

/** The last login applied, and whether applying it is over. */
class LoginStatus {
    val login = MutableStateFlow<LoginResult?>(null)
    val finished = MutableStateFlow(false)

    fun update(result: LoginResult?) {
        finished.value = false
        login.value = result
    }

    fun finish() {
        finished.value = true
    }
}
