/*
 * Click handler for annotated text that finds the URL annotations covering the tapped character
 * offset and opens the first one's value through the UriHandler.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

/** Opens the first URL annotation found at the clicked text offset. */
private class OpenAnnotatedUrlAction(
    private val annotatedString: AnnotatedString,
    private val uriHandler: UriHandler,
) : (Int) -> Unit {
    override fun invoke(activationOffset: Int) {
        // If no annotation covers the offset, nothing happens.
        annotatedString
            .getStringAnnotations("URL", activationOffset, activationOffset)
            .firstOrNull()
            ?.let { uriHandler.openUri(it.item) }
    }
}
