/*
 * Renders one account input per entry in the state's multi-field list. Each input reports text
 * changes back through the intent dispatcher, tagged with its position in that list. Only the
 * first input asks for the keyboard. The navigator parameter is accepted but never read here.
 */
package tj.alif.mobi.uz.payment.presentation.screens.section

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.uz.payment.presentation.components.AccountTextField
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAccountIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentAccountUiState

@Composable
fun MultiTextFieldsSections(
    uiState: State<PaymentAccountUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentAccountIntent) -> Unit
) {
    val multiField = uiState.value.multiFieldItem

    // Each item yields an input followed by a 12 dp gap, so an empty list renders nothing at all.
    multiField.forEachIndexed { index, item ->
        val textValue = item.textValue
        val selectedPrefix = item.selectedPrefix
        val title = item.title.orEmpty()
        val errorField = item.error
        // Only index 0 gets true, so three items give true, false, false.
        val firstField = index == 0
        val function = uiState.value.isSupportMultiPrefix
        val prefix = item.selectedPrefix

        // Keyed on dispatcher and index so each row keeps one lambda across recompositions. The
        // index lets the reducer know which entry the new text belongs to.
        val onPrefixClick = remember(eventDispatcher, index) {
            { p: String ->
                eventDispatcher.invoke(PaymentAccountIntent.MultiFieldAccountChanged(index, p))
            }
        }

        AccountTextField(
            text = textValue,
            selectedPrefix = selectedPrefix,
            label = title,
            isError = errorField,
            showKeyBoard = firstField,
            isMultiField = true,
            isSupportMultiPrefix = function,
            defaultPrefix = prefix,
            textChanged = onPrefixClick
        )

        Spacer(Modifier.height(12.dp))
    }
}
