package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

/**
 * The reader's menu items (ComposeLambda kind 8; the code's names): kind 0 shares the article, its
 * title ([title]) as the subject and its link ([link]) as the text, to the app the user picks.
 * Each closes the menu first.
 */
class AccountMenuAction(
    private val menu: OverflowMenuScope,
    private val context: Context,
    private val link: State<String?>,
    private val title: State<String?>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        check(kind == 0.toByte()) { "AccountMenuAction kind $kind" }
        menu.close()
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title.value)
            .putExtra(Intent.EXTRA_TEXT, link.value)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Kind 3: copies the article's link ([link]) to the clipboard. */
class AccountMenuToggle(
    private val menu: OverflowMenuScope,
    private val context: Context,
    private val link: State<String?>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        check(kind == 3.toByte()) { "AccountMenuToggle kind $kind" }
        menu.close()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, link.value ?: return))
    }
}
