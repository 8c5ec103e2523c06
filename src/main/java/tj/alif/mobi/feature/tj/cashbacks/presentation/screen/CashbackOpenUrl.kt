/*
 * When invoked, builds a view intent for the stored url and starts it, so it can be passed
 * wherever a no-argument callback is expected.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class CashbackOpenUrl(private val url: String, private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Intent.ACTION_VIEW).also {
            it.data = Uri.parse(url)
        })
    }
}
