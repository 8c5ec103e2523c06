/*
 * Draws a payment confirmation panel from one ConfirmPaymentUiModel. It shows a title and a
 * headline amount, then a column of label and value rows, and ends with a confirm button. Each
 * optional row appears only when its field in the model is non-null. The model is only read, and
 * the button hands the same instance back through confirmClicked. The only state held here is the
 * scroll position of the content area.
 */
package unnamed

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
 * The caller decides what confirming means. This composable does not close itself, validate the
 * model or change it. It only forwards the model when the button is pressed.
 */
@Composable
fun ConfirmPaymentModal(data: ConfirmPaymentUiModel, confirmClicked: (ConfirmPaymentUiModel) -> Unit) {

    // Only the top corners are rounded, by 16.dp, so the bottom edge stays square and can sit
    // flush against the bottom of the screen.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.surface500
    ) {

        // The handle line sits in this outer Column, outside the scrolling Column below. It stays
        // fixed while the content under it scrolls.
        Column {
            UiUtils.BottomSheetTopCenterLine()

            // The padding is applied before verticalScroll, so the 16.dp inset wraps the scroll
            // container. rememberScrollState keeps the scroll offset across recompositions.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
            ) {

                Column {

                    Text(
                        text = stringResource(R.string.payment_confirmation_title),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )

                    Spacer(modifier = Modifier.padding(top = 4.dp))

                    // When amountWithdrawal is null, the headline shows an empty string instead of
                    // being dropped. The header layout stays the same either way. The same value
                    // appears again in the withdrawal row further down, but only when it is
                    // non-null.
                    Text(
                        text = data.amountWithdrawal ?: "",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.display3
                    )
                }

                // The divider has 8.dp of bottom padding and the first row adds 8.dp of top
                // padding. That leaves 16.dp between the divider and the first label.
                Divider(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    color = AlifTheme.colors.special400
                )

                //accountTopUp:

                if (data.accountTopUp != null){
                    // Every optional row uses the same pattern: 8.dp padding above and below, a
                    // dimmer basic300 body3 label, a 4.dp spacer, then a basic500 subtitle3 value.
                    // Two adjacent rows therefore sit 16.dp apart (8 + 8).
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.deposits_confirm_payment_topup_account_title),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )

                        Spacer(modifier = Modifier.padding(top = 4.dp))

                        Text(
                            text = data.accountTopUp,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                //Итого:

                if (data.amountTopUp != null){
                    // The total label shows the amountTopUp value, not amountWithdrawal. If it is
                    // null the row is skipped and the rows below move up with no placeholder.
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.payment_total),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )

                        Spacer(modifier = Modifier.padding(top = 4.dp))

                        Text(
                            text = data.amountTopUp,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                //currencyRate:
                if (data.currencyRate != null) {
                    // The currency rate value is shown exactly as the model provides it, with no
                    // formatting applied here.
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.payment_method_currency_rate),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )

                        Spacer(modifier = Modifier.padding(top = 4.dp))

                        Text(
                            text = data.currencyRate,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                //Commission

                if (data.commission != null){
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.commission),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )

                        Spacer(modifier = Modifier.padding(top = 4.dp))

                        // The commission value is drawn as a small badge rather than plain text.
                        // It is a flat Card with 8.dp corners, a primary500 background and zero
                        // elevation, so no shadow is cast. The text is inset 8.dp horizontally and
                        // 2.dp vertically.
                        Card(
                            shape = RoundedCornerShape(8.dp),
                            backgroundColor = AlifTheme.colors.primary500,
                            elevation = 0.dp
                        ) {
                            Text(
                                text = data.commission,
                                color = AlifTheme.colors.former,
                                style = AlifTheme.typography.body1,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                            )
                        }
                    }
                }

                // Сумма для списания:
                if (data.amountWithdrawal != null) {
                    // Unlike the headline, which falls back to an empty string, this row is
                    // removed entirely when amountWithdrawal is null.
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.deposits_confirm_payment_total_for_withdrawal),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )

                        Spacer(modifier = Modifier.padding(top = 4.dp))

                        Text(
                            text = data.amountWithdrawal,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                //accountWithdrawal

                if (data.accountWithdrawal != null){
                    // The withdrawal account is the last optional row, so its 8.dp bottom padding
                    // adds to the spacer before the button.
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.deposits_confirm_payment_withdrawal_account_title),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )

                        Spacer(modifier = Modifier.padding(top = 4.dp))

                        Text(
                            text = data.accountWithdrawal,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }

                // The gap above the button is 28.dp in both cases. With any optional row present
                // it is 8.dp of row padding plus this 20.dp. With every optional field null it is
                // the divider's 8.dp bottom padding plus this 20.dp.
                Spacer(modifier = Modifier.padding(top = 20.dp))

                DefaultButton(stringResource(R.string.profile_email_confirm)){
                    // The same data passed in is returned, so the caller receives exactly what was
                    // displayed. Each click invokes the callback again.
                    confirmClicked(data)
                }
            }
        }
    }
}
