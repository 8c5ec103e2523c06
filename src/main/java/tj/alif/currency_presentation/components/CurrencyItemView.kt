/*
 * Renders one currency row in Compose: the flag image and upper-cased currency code fill the left
 * half, and the buy and sell values fill the right half. Both values come from findItem, which
 * picks a rate list by type and returns the first entry whose source or target currency equals
 * toCurrency. Each value has its decimal points turned into commas before display.
 */
package tj.alif.currency_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.converter.CurrencyItemDto
import tj.alif.mobi.core.model.converter.CurrencyListItem
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * With the defaults, type "transfer" falls to the moneyTransfer list, and isTop true matches
 * entries whose currencyFrom is the TJS code.
 */
@Composable
fun CurrencyItemView(
    item: CurrencyItemDto,
    toCurrency: String = Currency.TJS.code,
    type: String = "transfer",
    isTop: Boolean = true
) {
    // The two children each carry weight 1f, so the label side and the value side always split the
    // width equally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag is fixed at 22 by 15 dp, and its null contentDescription leaves it out of
            // accessibility announcements.
            AsyncImage(
                modifier = Modifier.width(22.dp).height(15.dp),
                model = item.countryFlag,
                contentDescription = null,
            )
            Text(
                text = item.currencyCode.uppercase(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The buy and sell columns again split the width evenly, and each is right-aligned
            // within its half.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // If no entry matches or the value is null, orEmpty gives an empty string and
                    // the cell stays blank; otherwise every dot becomes a comma, so "10.95" shows
                    // as "10,95".
                    Text(
                        text = findItem(item, type, toCurrency, isTop)?.moneyTransferBuyValue.orEmpty()
                            .replace(".", ","),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body1
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The same lookup runs again, so the sell value comes from the same matched
                    // entry as the buy value.
                    Text(
                        text = findItem(item, type, toCurrency, isTop)?.moneyTransferSellValue.orEmpty()
                            .replace(".", ","),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body1
                    )
                }
            }
        }
    }
}

// Picks the rate list by type; isTop matches on the source currency, otherwise on the target currency.
private fun findItem(item: CurrencyItemDto, type: String, toCurrency: String, isTop: Boolean) : CurrencyListItem? {
    // Any type other than "standard" or "visa", including the default "transfer", selects
    // moneyTransfer.
    val list = when (type) {
        "standard" -> item.standard
        "visa" -> item.visa
        else -> item.moneyTransfer
    }
    // find returns the first match or null, and a null list also gives null. For example, with
    // isTop false and toCurrency "TJS", the first entry whose currencyTo is "TJS" is returned.
    return list?.find { currencyItem ->
        if (isTop) {
            currencyItem.currencyFrom == toCurrency
        } else {
            currencyItem.currencyTo == toCurrency
        }
    }
}
