/*
 * Builds an intent for MainActivity carrying the settings page extra and starts it from the view's
 * context, ignoring the scope, completion and kind.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.eltato.feeder.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The overlay menu's Settings (kind 6): opens MainActivity on its Settings tab. */
class ConfigLambda(
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val context = view.context
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the view's context is not an
        // Activity, which Android otherwise rejects.
        val intent = Intent(context, MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_PAGE, MainActivity.SETTINGS_PAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return Unit
    }
}
