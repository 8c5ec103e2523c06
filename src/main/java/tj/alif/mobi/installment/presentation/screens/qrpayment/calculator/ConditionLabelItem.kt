/*
 * Draws one tappable tile for an installment condition, showing its duration and a months caption,
 * and highlights it when the calculator state's duration equals the condition's. Tapping the tile
 * first sends an ItemBackgroundChange intent carrying the condition's duration, then passes the
 * condition to the caller's onClick, so the state update is requested before the caller reacts.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.InstallmentMerchantConditions
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun ConditionLabelItem(
    condition: InstallmentMerchantConditions,
    state: State<InvoiceCalculatorState>,
    intent: (InvoiceCalculatorViewModel.InvoiceCalculatorIntent) -> Unit,
    onClick : (InstallmentMerchantConditions) -> Unit
){
    // Selection is decided by duration alone: with state duration 6, every tile whose
    // condition.duration is 6 is highlighted, even if the conditions differ in other fields.
    val backgroundColor = when(state.value.duration == condition.duration){
        true -> AlifTheme.colors.primary400
        false -> AlifTheme.colors.surface400
    }

    // Unselected tiles get a zero-width border in the surface colour, the same colour as their
    // background, so only the selected tile shows a visible outline.
    val stroke = when(state.value.duration == condition.duration){
        true -> BorderStroke(1.dp,
            AlifTheme.colors.primary500)
        false -> BorderStroke(0.dp,
            AlifTheme.colors.surface400)
    }

    val shape = RoundedCornerShape(8.dp)

    // The 4dp padding sits outside the fixed 72dp size, keeping adjacent tiles apart without
    // shrinking the card.
    Card(
        onClick = {
            intent(
                InvoiceCalculatorViewModel.InvoiceCalculatorIntent.ItemBackgroundChange(condition.duration)
            )
            onClick.invoke(condition)
        },
        modifier = Modifier
            .padding(4.dp)
            .size(72.dp),
        shape = shape,
        backgroundColor = backgroundColor,
        border = stroke,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Both texts use weight 1f, so each takes half of the height left inside the 10dp
            // inner padding.
            Text(
                text = "${condition.duration}",
                modifier = Modifier.weight(1f),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )

            // The caption is uppercased at runtime rather than in the resource; Kotlin's
            // uppercase() uses invariant-locale rules.
            Text(
                text = stringResource(R.string.nasia_months_installments).uppercase(),
                modifier = Modifier.weight(1f),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.caps,
            )
        }
    }

}
