package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.Prompt
import tj.alif.mobi.salom.presentation.uistates.CreditPaymentUiModel

// Credits payments section: the repayments header, the all-payments link,
// the horizontal list of credit payments and the optional how-to-pay prompt.
@Composable
fun CreditsPaymentsSection(
    credits: List<CreditPaymentUiModel>,
    showHowToPay: Boolean,
    onClick: (CreditPaymentUiModel) -> Unit,
    onHowToPayClose: () -> Unit,
    onHowToPayClicked: () -> Unit,
    allRepaymentsClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.repayments),
                style = AlifTheme.typography.subtitle1,
                color = AlifTheme.colors.basic500,
            )
            // Only this text is clickable, not the whole header row.
            Text(
                text = stringResource(id = R.string.all_payments),
                style = AlifTheme.typography.body1,
                color = AlifTheme.colors.primary500,
                modifier = Modifier.clickable { allRepaymentsClicked() },
            )
        }
        LazyRow(modifier = Modifier.padding(vertical = 12.dp, horizontal = 4.dp)) {
            // An empty list renders no cards, but the header and the all-payments link still show.
            // Items have no key, so Compose tracks them by position in the list.
            items(credits) {
                CreditPaymentItem(it, onClick)
            }
        }
        // The prompt only hides when the caller sets showHowToPay to false, for example in
        // response to onHowToPayClose. The close button does not hide it by itself.
        if (showHowToPay) {
            // The transparent color keeps this Surface from painting a background behind the
            // prompt. It only adds the side padding.
            Surface(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.Transparent,
            ) {
                Prompt(
                    text = stringResource(R.string.credits_how_to_pay_btn),
                    onCloseClick = { onHowToPayClose() },
                    onClick = { onHowToPayClicked() }
                )
            }
        }
    }
}
