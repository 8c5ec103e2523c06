/*
 * Shows one confirmation row as two stacked texts: a muted small label above a stronger value,
 * both taken from one PaymentConfirmationData and padded 16dp on each side.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ConfirmListItem(
    confirmData: PaymentConfirmationData
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label uses the lighter basic300 colour and the smaller body3 style, so it reads as a
        // caption for the value below.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = confirmData.label,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        // The value goes through toString(), so whatever type it holds is displayed through its
        // own string form; the 4dp top padding keeps it apart from the label.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            text = confirmData.value.toString(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
