package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.uistates.CreditPaymentUiModel

// Draws one credit card with its title, amount, installment count and due-date line.
@Composable
fun CreditItem(
    creditItemModel: CreditPaymentUiModel,
    onClick: (CreditPaymentUiModel) -> Unit,
) {
    val context = LocalContext.current
    // Formatted amount plus currency sign. Every "$" in the sign is replaced by "USD", so a dollar
    // credit reads as "<amount> USD".
    val amount = Utils.currencyFormatter(
        creditItemModel.amount
    ) + " " + Utils.getCurrencySign(
        context,
        creditItemModel.currency
    ).replace(
        "$",
        "USD"
    )
    // Only one-day credits set the flag and carry a real installment count. The other kinds pass
    // 0, which is never shown because the label depends on the flag.
    val (title, isOneDays, creditCount) = when (creditItemModel) {
        is CreditPaymentUiModel.OneDaysCreditsUiModel -> {
            Triple(
                stringResource(R.string.credits_one_days_credits),
                true,
                creditItemModel.creditsCount
            )
        }

        is CreditPaymentUiModel.TipsCredit -> {
            Triple(
                stringResource(R.string.credits_tips_cash),
                false,
                0
            )
        }

        is CreditPaymentUiModel.SimpleCredit -> {
            Triple(
                creditItemModel.title.asString(),
                false,
                0
            )
        }
    }


    // The whole card is the click target and passes back the same model it was drawn from.
    Surface(
        modifier = Modifier
            .height(89.dp)
            .padding(horizontal = 4.dp)
            .clickable(
                onClick = { onClick(creditItemModel) }
            ),
        color = AlifTheme.colors.surface400,
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
                .run {
                    // One-day cards grow to fit the extra installment label. Other cards get a
                    // fixed 150dp width, so long titles cut off at one line with an ellipsis.
                    if (isOneDays)
                        wrapContentWidth()
                    else
                        width(150.dp)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic300,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.body3
            )
            Row(
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = amount,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
                if ( isOneDays) {
                    // The count is appended straight after the string resource, so any spacing has
                    // to come from the resource text.
                    Text(
                        text = stringResource(R.string.credits_installments) + creditCount.toString(),
                        modifier = Modifier.padding(start = 12.dp),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body2

                    )
                }

            }
            // Order matters: when several flags are set, overdue wins over tomorrow, and tomorrow
            // over today. All three show in the error colour. Otherwise the line is the day, short
            // month name and year in the normal colour.
            val (expirationDate, textColor) = when {
                creditItemModel.overdue -> stringResource(R.string.credits_expiration) to AlifTheme.colors.error
                creditItemModel.tomorrow -> stringResource(R.string.tomorow) to AlifTheme.colors.error
                creditItemModel.today -> stringResource(R.string.today) to AlifTheme.colors.error
                else -> {
                    (creditItemModel.date.dayOfMonth.toString() + " " + Utils.getShortMonth(
                        creditItemModel.date.month.value,
                        LocalContext.current
                    ) + " " + creditItemModel.date.year) to AlifTheme.colors.basic500
                }
            }
            Text(
                text = expirationDate,
                color = textColor,
                modifier = Modifier.padding(top = 2.dp),
                style = AlifTheme.typography.body2
            )
        }
    }
}
