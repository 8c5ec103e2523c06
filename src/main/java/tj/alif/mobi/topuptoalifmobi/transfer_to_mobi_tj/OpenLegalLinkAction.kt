/*
 * Opens the given legal link in whatever activity handles a VIEW intent for that URI, started from
 * the supplied context.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenLegalLinkAction(
    val legalLink: String,
    val localContext: Context
) : Function0<Unit> {

    override fun invoke() {
        localContext.startActivity(
            Intent().apply {
                action = Intent.ACTION_VIEW
                // Uri.parse does not validate the string, and startActivity throws
                // ActivityNotFoundException when no activity accepts the URI.
                data = Uri.parse(legalLink)
            })
    }
}
