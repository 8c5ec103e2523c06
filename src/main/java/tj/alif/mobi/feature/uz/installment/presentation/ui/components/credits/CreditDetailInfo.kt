/*
 * Shows the detail card for an installment credit: the contract number, the purchased goods, a
 * progress indicator of paid versus total months, the paid and remaining amounts, and a button for
 * the next installment. Month counts, balance and the next-payment label live in local state that
 * a launched effect fills once. The header texts and the click handler read the passed UI state
 * directly. On click, the handler builds a query-string route from the state's payment route and
 * hands it to the navigator.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditDetailUiState

/**
 * Takes the UI state as a State holder, so texts that read its value recompose when it changes.
 * Only the payment button uses the navigator.
 */
@Composable
fun CreditDetailInfo(
    navigator: DestinationsNavigator,
    uiState: State<CreditDetailUiState>,
) {
    // These start at zero or empty until the effect below fills them, so the first frame shows
    // zero months and an empty payment amount.
    var totalMonthCount by remember { mutableStateOf(0) }
    var paidMonthCount by remember { mutableStateOf(0) }
    var balance by remember { mutableStateOf(0L) }
    var nextPayment by remember { mutableStateOf("") }

    // The effect is keyed on Unit, so it runs once each time this enters composition. Later
    // changes to uiState do not refresh these four values.
    LaunchedEffect(Unit) {
        // Falls back to 1 month when duration is absent.
        totalMonthCount = uiState?.value?.creditData?.duration ?: 1
        // Counts paid schedule entries but skips payment number 1. With entries 1 to 4 where 1, 2
        // and 3 are paid, the result is 2. No schedule gives 0.
        paidMonthCount = uiState?.value?.creditData?.scheduleCupPayments
            ?.filter {
                it.paymentNumber != 1
            }?.map {
                if (it.paid) 1 else 0
            }?.sum() ?: 0

        // Remaining debt is total minus paid, e.g. 1000 - 400 = 600. It is 0 when there is no
        // credit data.
        balance =
            uiState.value.creditData?.let { it.totalAmount - it.totalPaidAmount } ?: 0L

        // Formatted with rounding and used only as the button label; the click handler reads the
        // amount again itself.
        nextPayment = uiState?.value?.creditData?.nextPayment?.paymentAmount.toString()
            .toCurrencyFormat(withRound = true)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp))

        Text(
            text = stringResource(R.string.term_payment) + " № " + uiState.value.creditData?.contractNumber,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(4.dp))


        // Goods names are joined with the default comma separator. A missing name adds an empty
        // entry, and the text is capped at two lines.
        Text(
            text = uiState.value.creditData?.infoCredit?.applicationItems?.joinToString {
                it.goodName ?: ""
            }.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500,
            maxLines = 2,
            style = AlifTheme.typography.title1
        )

        Spacer(modifier = Modifier.height(24.dp))

        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Fed from the effect-filled counts, so it shows 0 of 0 until the effect has run.
            PaymentIndicator(
                totalMonthCount = totalMonthCount,
                paidMonthCount = paidMonthCount)
        }


        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.nasia_payed) + " (${paidMonthCount} ${
                    stringResource(
                        R.string.month
                    )
                })",
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )

            // Remaining months come from the effect's values, e.g. 12 total and 2 paid shows 10.
            Text(
                text = stringResource(R.string.balance_by_month) + " " + "(${totalMonthCount - paidMonthCount} ${
                    stringResource(
                        R.string.month
                    )
                })",
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Read straight from uiState, unlike the balance beside it, so it follows state
            // changes after the first effect run.
            Text(
                text = uiState.value.creditData?.totalPaidAmount.toString()
                    .toCurrencyFormat(withRound = true) + " " + stringResource(
                    R.string.currency_uzs
                ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )

            // Uses the balance computed once in the effect.
            Text(
                text = balance.toString().toCurrencyFormat(withRound = true) + "  " + stringResource(
                    R.string.currency_uzs
                ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }


        Spacer(modifier = Modifier.height(16.dp))

        DefaultButton(
            text = stringResource(R.string.payment) + " — " + nextPayment + " " + stringResource(
                R.string.currency_uzs
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            onClick = {
                val creditData = uiState.value.creditData
                val paymentRoute = uiState.value.paymentRoute

                val contractNumber = creditData?.contractNumber
                val amount = creditData?.nextPayment?.paymentAmount?.div(100)

                val route = "$paymentRoute?id=9981&account=$contractNumber&amount=$amount"

                navigator.navigate(route)
            }
        )
    }
}
