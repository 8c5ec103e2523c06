/*
 * A stateless mapper that returns an ML Kit element's recognized text, used per element by
 * LineTextJoiner.
 */
package uz.myid.android.sdk

import com.google.mlkit.vision.text.Text

internal object ElementTextExtractor : (Text.Element) -> String {
    override operator fun invoke(element: Text.Element): String {
        return element.text
    }
}
