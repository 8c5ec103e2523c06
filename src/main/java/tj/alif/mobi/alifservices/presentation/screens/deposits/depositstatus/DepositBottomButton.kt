/*
 * Draws a padded bottom button whose enabled flag and click action both read the current screen
 * state. On click, it hands the amount text and the field list to the navigation callback.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.alifservices.presentation.model.DepositStatusState
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.models.providers.FieldState

internal class DepositBottomButton(
    private val screenState: State<DepositStatusState>,
    private val navigateTo: (Int, String, List<FieldState>) -> Unit,
    private val fields: State<List<FieldState>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.padding(16.dp)) {
            // The enabled flag and the click check are independent, so an enabled button still
            // does nothing when amountField fails the isNotNullOrEmpty check.
            DefaultButton(
                text = stringResource(R.string.autopayments_choose_payment_time),
                enabled = screenState.value.openNextScreenEnabled,
                onClick = {
                    if (screenState.value.amountField.isNotNullOrEmpty()) {
                        // The amount and fields are read from State at click time rather than at
                        // composition, so the latest values are sent. The literal 10 is passed
                        // through unchanged.
                        navigateTo.invoke(
                            10,
                            screenState.value.amountField,
                            fields.value
                        )
                    }
                })
        }
    }
}
