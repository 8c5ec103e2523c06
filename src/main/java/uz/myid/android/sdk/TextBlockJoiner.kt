/*
 * Concatenates a recognized text block's lines with no separator, each line converted by
 * LineTextExtractor.
 */
package uz.myid.android.sdk

import com.google.mlkit.vision.text.Text

internal object TextBlockJoiner : (Text.TextBlock) -> String {
    override operator fun invoke(block: Text.TextBlock): String {
        return block.lines.joinToString("", transform = LineTextExtractor)
    }
}
