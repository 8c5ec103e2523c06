/*
 * Renders a bottom-sheet card that shows the details of a credit payment for the user to confirm,
 * then calls back when they press the confirm button. A fixed title and headline amount come
 * first, followed by a divider and up to six label/value rows. Each row appears only when its
 * field in the ConfirmPaymentUiModel is non-null. The composable keeps no state of its own beyond
 * the scroll position; all content comes from its parameters, and the only output is the
 * confirmClicked callback.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets.credits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils

/**
 * creditLineTitle supplies the label of the top-up account row only, while every other label comes
 * from string resources. confirmClicked is invoked once for each press of the button.
 */
@Composable
fun ConfirmCreditPaymentModal(
    creditLineTitle: String,
    data: ConfirmPaymentUiModel,
    confirmClicked: () -> Unit
) {
    // Only the top two corners are rounded, so the card's flat bottom edge can meet the bottom of
    // the screen.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        backgroundColor = AlifTheme.colors.surface500
    ) {
        // The outer Column draws the top-center line outside the padded, scrolling area, so the
        // line stays at the card's top edge while the content below it scrolls.
        Column {
            UiUtils.BottomSheetTopCenterLine()

            // rememberScrollState keeps the scroll offset across recompositions. If the card is
            // given less height than its content, the rows and the confirm button stay reachable
            // by scrolling.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.payment_confirmation_title),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )
                    Spacer(Modifier.padding(top = 4.dp))
                    // The headline shows the withdrawal amount, or nothing when it is null. The
                    // same value also appears in the matching row below.
                    Text(
                        text = data.amountWithdrawal ?: "",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.display3
                    )
                }

                // The divider's 8dp bottom padding plus the first visible row's 8dp top padding
                // leaves a 16dp gap below it.
                Divider(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp),
                    color = AlifTheme.colors.special400
                )

                // Every row below follows the same pattern: a muted body3 label, a 4dp spacer,
                // then a subtitle3 value, with 8dp above and below, so two neighbouring rows sit
                // 16dp apart. The null check lets the field be passed to Text as a non-null
                // String. For example, if only commission and amountWithdrawal are set, the sheet
                // shows the commission row and then the withdrawal total row, and nothing else
                // between the divider and the button.
                if (data.accountTopUp != null) {
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = creditLineTitle,
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(Modifier.padding(top = 4.dp))
                        Text(
                            text = data.accountTopUp,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                // The top-up amount is labelled with the generic payment total string, not a
                // top-up-specific one.
                if (data.amountTopUp != null) {
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.payment_total),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(Modifier.padding(top = 4.dp))
                        Text(
                            text = data.amountTopUp,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                // The rate is shown as already-formatted text; no conversion is done here.
                if (data.currencyRate != null) {
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.payment_method_currency_rate),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(Modifier.padding(top = 4.dp))
                        Text(
                            text = data.currencyRate,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                // The commission row sits between the top-up details and the withdrawal details.
                // Reordering these blocks changes the order the user reads the breakdown in.
                if (data.commission != null) {
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.commission),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(Modifier.padding(top = 4.dp))
                        Text(
                            text = data.commission,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                // This row repeats the headline value and disappears together with it when
                // amountWithdrawal is null; in that case the headline is an empty Text.
                if (data.amountWithdrawal != null) {
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.deposits_confirm_payment_total_for_withdrawal),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(Modifier.padding(top = 4.dp))
                        Text(
                            text = data.amountWithdrawal,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                // The withdrawal account row is the last one before the button; it is hidden when
                // accountWithdrawal is null.
                if (data.accountWithdrawal != null) {
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.deposits_confirm_payment_withdrawal_account_title),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(Modifier.padding(top = 4.dp))
                        Text(
                            text = data.accountWithdrawal,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                // These 15dp spacers, one before and one after the button, keep it clear of the
                // last row and of the card's bottom edge.
                Spacer(Modifier.padding(top = 15.dp))

                // The button label reuses the generic confirm string resource. The trailing lambda
                // forwards the press to confirmClicked without checking which rows were shown.
                DefaultButton(
                    stringResource(R.string.profile_email_confirm)
                ) {
                    confirmClicked()
                }

                Spacer(Modifier.padding(top = 15.dp))
            }
        }
    }
}
