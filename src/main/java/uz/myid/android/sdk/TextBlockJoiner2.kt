/*
 * Concatenates the text of all lines in an ML Kit text block, with no separator.
 */
package uz.myid.android.sdk

import com.google.mlkit.vision.text.Text

private object TextBlockJoiner2 : (Text.TextBlock) -> String {
    override fun invoke(block: Text.TextBlock): String = block.lines.joinToString("") { it.text }
}
