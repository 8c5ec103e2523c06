/*
 * Renders a card that lists the user's accounts in up to four fixed currencies, each as a tappable
 * row with a formatted balance. AmountSelectComponent checks the passed accounts once per
 * currency, in the fixed order USD, TJS, RUB, EUR. For each match it builds a display string with
 * toCurrencyWithFlag and passes it to AmountSelectItem, which draws the row and highlights the
 * default account. Tapping a row sends that account's accountId back through the listener, and no
 * state is kept between recompositions.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.toCurrencyWithFlag
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.history.R as HistoryR

/**
 * Each currency block shows at most one row: the first account in the list with that exact code.
 * So list order decides which of two same-currency accounts appears. Accounts in other currencies
 * are not shown, and a null or empty list leaves only the title.
 */
@Composable
fun AmountSelectComponent(
    accounts: List<CardAccount>?,
    isShowCardsBalance: Boolean,
    listener: (Int) -> Unit,
) {

    // The context is read once here and passed to every toCurrencyWithFlag call below.
    val context = LocalContext.current

    Card(
        modifier = Modifier
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp,
    ) {

        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            Text(
                text = stringResource(R.string.card_general_account_title),
                modifier = Modifier.padding(12.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
            )

            //us dollar
            if (accounts?.any { it.currency?.lowercase() == Currency.USD.code.lowercase() } == true) {
                // A row is drawn only when find locates an account whose currency equals the code
                // exactly; the first such account is used.
                accounts.find { it.currency == Currency.USD.code }?.let { account ->
                    val balance = if (!isShowCardsBalance) {
                        // This branch runs when isShowCardsBalance is false and formats the stored
                        // balance; the else branch formats an empty string in its place. A null
                        // balance skips the call and leaves null.
                        account.balance?.toCurrencyWithFlag(
                            context, "USA", Currency.USD.code
                        )
                    } else {
                        "".toCurrencyWithFlag(
                            context, "USA", Currency.USD.code
                        )
                    }
                    // balance ?: "" covers the null-balance case, so the row still renders, with
                    // blank text.
                    AmountSelectItem(
                        balance = balance ?: "",
                        isDefault = account.isDefault,
                    ) {
                        // The lambda captures this account, so a tap reports its accountId rather
                        // than a position or currency.
                        listener(account.accountId)
                    }
                }
            }

            //tj currency
            if (accounts?.any { it.currency?.lowercase() == Currency.TJS.code.lowercase() } == true) {
                // Same steps as the USD block, using the TJS code for both the lookup and the
                // formatting.
                accounts.find { it.currency == Currency.TJS.code }?.let { account ->
                    val balance = if (!isShowCardsBalance) {
                        account.balance?.toCurrencyWithFlag(
                            context, "TJ", Currency.TJS.code
                        )
                    } else {
                        "".toCurrencyWithFlag(
                            context, "TJ", Currency.TJS.code
                        )
                    }
                    AmountSelectItem(
                        balance = balance ?: "",
                        isDefault = account.isDefault,
                    ) {
                        listener(account.accountId)
                    }
                }
            }

            //russian ruble
            if (accounts?.any { it.currency?.lowercase() == Currency.RUB.code.lowercase() } == true) {
                // Same steps as the USD block, using the RUB code.
                accounts?.find { it.currency == Currency.RUB.code }?.let { account ->
                    val balance = if (!isShowCardsBalance) {
                        account.balance?.toCurrencyWithFlag(
                            context, "RU", Currency.RUB.code
                        )
                    } else {
                        "".toCurrencyWithFlag(
                            context, "RU", Currency.RUB.code
                        )
                    }
                    AmountSelectItem(
                        balance = balance ?: "",
                        isDefault = account.isDefault,
                    ) {
                        listener(account.accountId)
                    }
                }
            }

            //euro
            if (accounts?.any { it.currency?.lowercase() == Currency.EURO.code.lowercase() } == true) {
                // Same steps as the USD block, using the EURO code; this is always the last row.
                accounts?.find { it.currency == Currency.EURO.code }?.let { account ->
                    val balance = if (!isShowCardsBalance) {
                        account.balance?.toCurrencyWithFlag(
                            context, "EUR", Currency.EURO.code
                        )
                    } else {
                        "".toCurrencyWithFlag(
                            context, "EUR", Currency.EURO.code
                        )
                    }
                    AmountSelectItem(
                        balance = balance ?: "",
                        isDefault = account.isDefault,
                    ) {
                        listener(account.accountId)
                    }
                }
            }
        }
    }
}

/**
 * A single tappable balance row. isDefault drives both the highlight color and the trailing check
 * icon, so rows that are not default get a transparent background and no icon.
 */
@Composable
fun AmountSelectItem(
    balance: String,
    isDefault: Boolean = false,
    listener: () -> Unit,
) {
    // clip comes before background and clickable, so both the highlight and the press ripple
    // follow the 12dp rounded corners; with the order reversed they would draw with square
    // corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (isDefault) AlifTheme.colors.primary400 else Color.Transparent
            )
            .clickable { listener() },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = balance,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3,
            )

            // The weighted Spacer takes the width left after the text, which pushes the check icon
            // toward the end of the row.
            Spacer(Modifier.weight(1F))

            // The icon appears only for the default account, matching the highlighted background
            // set on the Box.
            if (isDefault) {
                Image(
                    modifier = Modifier.width(20.dp).height(20.dp),
                    painter = painterResource(HistoryR.drawable.ic_selected_sheet_item),
                    contentDescription = ""
                )
            }
        }
    }
}
