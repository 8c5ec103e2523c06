/*
 * Embeds a platform TextView in Compose so phone numbers, and in LinkedTextField other link types
 * too, become tappable. Each composable keeps one remembered TextView and gives it to AndroidView
 * as the factory result. On every update it sets the text, adds link spans, then installs
 * LinkMovementMethod so taps on the spans work.
 */
package tj.alif.mobi.components

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.util.LinkifyCompat
import androidx.core.widget.TextViewCompat

@Composable
fun LinkedTextField(
    modifier: Modifier = Modifier,
    text: String? = 	"Text",
    @StyleRes textStyle: Int = 0
) {
    val context = LocalContext.current
    // remember keeps the same TextView across recompositions, so the factory never builds a second
    // view.
    val view = remember { TextView(context) }

    AndroidView(
        factory = { view },
        modifier = modifier,
        update = {
            if (textStyle != 0) {
                // A style of 0 means none was given, so the appearance is left unchanged.
                TextViewCompat.setTextAppearance(it, textStyle)
            }
            it.text = text ?: ""
            LinkifyCompat.addLinks(it, Linkify.ALL)
            Linkify.addLinks(
                it, Patterns.PHONE,
                "tel:",
                Linkify.sPhoneNumberMatchFilter,
                Linkify.sPhoneNumberTransformFilter
            )
            it.movementMethod = LinkMovementMethod.getInstance()
        })
}

/**
 * Works like LinkedTextField, but only phone numbers are linked and no text style is applied.
 */
@Composable
fun PhoneTextFiled(
    modifier: Modifier = Modifier,
    text: String
){
    val context  = LocalContext.current
    val view = remember { TextView(context)}

    AndroidView(
        factory = {view},
        modifier = modifier,
        update = {
            it.text = text ?: ""
            LinkifyCompat.addLinks(it, Linkify.PHONE_NUMBERS)
            Linkify.addLinks(
                it,
                Patterns.PHONE,
                "tel:",
                Linkify.sPhoneNumberMatchFilter,
                Linkify.sPhoneNumberTransformFilter
            )
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    )
}
