package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows the app's short messages (a toast), from any thread. */
class MessageHandler(private val context: Context) {
    private val main = Handler(Looper.getMainLooper())

    fun showMessage(resId: Int) = showMessage(context.getString(resId))

    fun showMessage(message: String) {
        main.post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
    }
}
