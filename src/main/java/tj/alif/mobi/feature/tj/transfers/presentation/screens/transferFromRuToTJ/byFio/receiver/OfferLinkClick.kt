/*
 * Opens the offer link under a clicked character offset. The first annotation tagged offer that
 * covers the offset is parsed as a Uri and stored as the held intent's data, and that intent is
 * then started. Offsets with no such annotation do nothing.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import kotlin.collections.firstOrNull

private class OfferLinkClick(
    private val annotatedText: AnnotatedString,
    private val intent: Intent,
    private val context: Context
) : (Int) -> Unit {

    override operator fun invoke(offset: Int): Unit = with(annotatedText) {
        getStringAnnotations(
            tag = "offer",
            start = offset,
            end = offset
        ).firstOrNull()?.let {
            // The held intent is itself modified, so its data stays set to the last link opened.
            intent.data = Uri.parse(it.item)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
