/*
 * Draws a two-tab selector for choosing between the transfers and cards currency lists.
 * CurrenciesSwitcher holds no state of its own: it highlights whichever mode the caller passes in
 * and reports taps through onOptionSelect. The caller must store the chosen mode and pass it back
 * before the highlight will move. Each tab is an OptionSelectorButton that takes a weighted share
 * of the row's width and swaps its colours when active.
 */
package tj.alif.currency_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CurrenciesSwitcher(
    currenciesSwitcherState: CurrenciesSwitcherMode = CurrenciesSwitcherMode.TRANSFERS,
    onOptionSelect: (CurrenciesSwitcherMode) -> Unit = {}
) {
    // The two weights add up to 1, so the tabs split the width left after the 10dp gap: 55% goes
    // to transfers and 45% to cards.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        /* Transfers Tab */
        OptionSelectorButton(
            isActive = (currenciesSwitcherState == CurrenciesSwitcherMode.TRANSFERS),
            ratio = 0.55f,
            text = stringResource(id = R.string.currencies_of_mobi),
            onClicked = { onOptionSelect.invoke(CurrenciesSwitcherMode.TRANSFERS) }
        )
        /* Cards Tab */
        OptionSelectorButton(
            isActive = (currenciesSwitcherState == CurrenciesSwitcherMode.VISA),
            ratio = 0.45f,
            text = stringResource(id = R.string.currencies_of_cards),
            onClicked = { onOptionSelect.invoke(CurrenciesSwitcherMode.VISA) }
        )
    }
}

@Composable
fun RowScope.OptionSelectorButton(
    isActive: Boolean,
    ratio: Float,
    text: String,
    onClicked: () -> Unit = {}
) {
    // The active tab inverts the palette, using a basic500 background with surface500 text, while
    // an inactive tab uses surface400 with basic500 text.
    val (backgroundColor, textColor) = if (isActive) {
        AlifTheme.colors.basic500 to AlifTheme.colors.surface500
    } else {
        AlifTheme.colors.surface400 to AlifTheme.colors.basic500
    }
    // Passing a remembered source with a null indication makes the text clickable without a
    // ripple; tapping a tab that is already active still fires onClicked.
    val source = remember { MutableInteractionSource() }
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .weight(ratio)
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .padding(start = 7.dp, end = 8.dp, top = 12.dp, bottom = 12.dp)
            .clickable(source, null, onClick = onClicked),
        color = textColor,
        style = AlifTheme.typography.body2,
        textAlign = TextAlign.Center
    )
}
