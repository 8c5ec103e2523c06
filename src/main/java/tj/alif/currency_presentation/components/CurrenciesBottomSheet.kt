/*
 * Renders a scrollable currency picker for a bottom sheet: a title, then one row per currency
 * showing a flag image, the currency name, its code in upper case and a radio button.
 * CurrenciesBottomSheet walks the list and builds a BottomSheetItem for each entry, deciding
 * whether it is selected by comparing the item's code with the default code it was given. Neither
 * composable keeps any selection state of its own. A click only reports the chosen item through
 * onCurrencySelected, so the radio marks change only when the caller recomposes with a new
 * default.
 */
package tj.alif.currency_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.util.Locale
import tj.alif.mobi.core.model.converter.CurrencyItemDto
import tj.alif.mobi.core.ui.components.AlifRadioButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Clicking the row and clicking the radio button both call onItemClicked, so the caller gets the
 * same callback either way.
 */
@Composable
fun BottomSheetItem(item: CurrencyItemDto, selected: Boolean, onItemClicked: () -> Unit) {

    // Padding is applied before clickable, so the 20 dp top gap that separates each row from the
    // one above is not part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 0.dp,
                top = 20.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .clickable { onItemClicked.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no contentDescription, screen readers skip the flag and rely on the text beside it.
        AsyncImage(
            model = item.countryFlag,
            contentDescription = null,
            modifier = Modifier
                .width(36.dp)
                .height(24.dp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle3
                )

                // Locale.ROOT makes the upper-casing the same on every device, whatever casing
                // rules the user's language has.
                Text(
                    text = item.currencyCode.uppercase(Locale.ROOT),
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body2
                )
            }
        }

        AlifRadioButton(
            checked = selected,
            onClick = { onItemClicked() },
        )
    }
}

@Composable
fun CurrenciesBottomSheet(
    title: String,
    list: List<CurrencyItemDto>,
    default: String,
    onCurrencySelected: (CurrencyItemDto) ->Unit = {},
) {
    // Padding comes before verticalScroll, so the 16 dp side insets stay outside the scrolling
    // content, and every row is composed at once rather than lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.surface500)
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            ).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Selection is an exact, case-sensitive match on currencyCode: a default of "usd" does not
        // mark an item with code "USD". Items that share a code would all show as selected, and an
        // empty list leaves only the title and spacers.
        for (i in list.indices) {

            BottomSheetItem(
                list[i],
                list[i].currencyCode == default,
                {
                    // The lambda captures the index, so the callback returns the same
                    // CurrencyItemDto that this row displays.
                    onCurrencySelected(list[i])
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
