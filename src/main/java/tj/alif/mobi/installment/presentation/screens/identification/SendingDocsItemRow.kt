/*
 * Draws one lazy-list row by index: a line icon followed by the item's text, laid out in a row and
 * centred vertically. The items list must match the list that supplies the index. Every element
 * must be a String.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

class SendingDocsItemRow(
    private val items: List<Any?>
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * The scope parameter is unused. The index alone picks which element is shown.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        val item = items[index]
        // This cast fails for null or for any non-String element, so the list may only hold
        // strings.
        val text = item as String
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon carries the 16dp start inset, and the text adds only 8dp after it.
            Image(
                painter = painterResource(id = R.drawable.line),
                contentDescription = "lineIcon",
                modifier = Modifier.padding(start = 16.dp)
            )
            // The text fills the remaining width, so long strings wrap instead of pushing the
            // icon.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }
    }
}
