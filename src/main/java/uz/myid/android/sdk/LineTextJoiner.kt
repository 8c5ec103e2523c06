/*
 * Builds a line's text by joining its element texts with no separator, so spaces between
 * recognized elements are dropped.
 */
package uz.myid.android.sdk

import com.google.mlkit.vision.text.Text

internal object LineTextJoiner : (Text.Line) -> String {
    override operator fun invoke(line: Text.Line): String {
        return line.elements.joinToString(separator = "", transform = ElementTextExtractor)
    }
}
