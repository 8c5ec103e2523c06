/*
 * Rebuilds an ML Kit text line by concatenating each element's text from ElementTextExtractor,
 * with no separator between elements.
 */
package uz.myid.android.sdk

import com.google.mlkit.vision.text.Text

object LineTextExtractor : (Text.Line) -> String {
    override operator fun invoke(line: Text.Line): String {
        return line.elements.joinToString(
            separator = "",
            transform = ElementTextExtractor,
        )
    }
}
