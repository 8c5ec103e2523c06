/*
 * Renders one amount header for each lazy-list index. It formats the AmountModel at that index,
 * then adds a space and its currency sign, and shows the result as title-styled text.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.common.AmountModel
import tj.alif.mobi.core.ui.theme.AlifTheme

class HeaderAmountItemContent(
    private val items: List<AmountModel>,
    private val context: Context,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val amountModel = items[index]

        // If getCurrencySign returns "$", the text ends in " USD". Other signs pass through
        // unchanged unless they contain a dollar character.
        val headerAmount = buildString {

            append(Utils.currencyFormatter(amountModel.amount))
            append(" ")
            // The dollar sign is shown as its currency code
            append(Utils.getCurrencySign(context, amountModel.currency).replace("$", "USD"))
        }

        // End padding of 25 dp keeps space after each amount.
        Text(
            text = headerAmount,
            modifier = Modifier
                .padding(end = 25.dp),
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.title1
        )
    }
}
