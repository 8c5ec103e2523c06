/*
 * Renders the converter screen's rate list and, below it, the mode switcher. Rates come from
 * state.availableCurrencies: items equal to a default CurrencyItemDto become shimmer placeholders,
 * and TJS is left out. The switcher keeps its selected mode in local remembered state. It accepts
 * a selection only after real data has arrived, and then reports the mode's lowercase name through
 * typeChanged. The info text at the bottom is chosen from state.currencyType, which the caller
 * supplies.
 */
package tj.alif.currency_presentation.converter_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import java.util.Locale
import tj.alif.currency_presentation.CurrencyConvertorState
import tj.alif.currency_presentation.components.CurrenciesInfoText
import tj.alif.currency_presentation.components.CurrenciesSwitcher
import tj.alif.currency_presentation.components.CurrenciesSwitcherMode
import tj.alif.currency_presentation.components.CurrencyHeader
import tj.alif.currency_presentation.components.CurrencyItemView
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.converter.CurrencyItemDto
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.currency.currency_presentation.R

@Composable
internal fun CurrencyList(state: CurrencyConvertorState, typeChanged: (String) -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(16.dp)
    ) {
        // mainContent is placed first and bottomRef is linked below it, so the switcher always
        // follows the rate card however many rows the card grows to.
        val (bottomRef, mainContent) = createRefs()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(mainContent) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 16.dp, bottomEnd = 12.dp, bottomStart = 16.dp))
                .background(AlifTheme.colors.surface400)
        ) {
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    CurrencyHeader()

                    // Rows are walked by index over availableCurrencies, so each placeholder or
                    // real item keeps its list position.
                    repeat(state.availableCurrencies.size) { index ->
                        val data = state.availableCurrencies[index]
                        // An empty item stands for a currency that is still loading
                        if (data == CurrencyItemDto())
                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(25.dp), contentAlignment = Alignment.TopStart) {
                                ShimmerAnimation(
                                    ShimmerEffectType.RECTANGLE,
                                    Modifier.padding(0.dp)
                                )
                            }
                        else
                            if (data.currencyCode != Currency.TJS.code)
                                // Only items whose code differs from Currency.TJS.code get a row;
                                // a list of TJS, USD and RUB therefore draws two rows.
                                CurrencyItemView(
                                    data,
                                    type = state.currencyType,
                                    isTop = false
                                )
                    }
                }

            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .wrapContentHeight()
                .constrainAs(bottomRef) {
                    // Together with the 20.dp top padding, this leaves a fixed gap between the
                    // card's bottom edge and the switcher.
                    top.linkTo(mainContent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The selection survives recomposition but always starts at TRANSFERS; it is not read
            // from state.currencyType.
            val switcherMode = remember { mutableStateOf(CurrenciesSwitcherMode.TRANSFERS) }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CurrenciesSwitcher(
                    currenciesSwitcherState = switcherMode.value,
                    onOptionSelect = { mode ->
                        // Switching is only allowed once the currencies have been loaded
                        if (state.availableCurrencies.isNotEmpty() && state.availableCurrencies[0] != CurrencyItemDto()) {
                            // The local mode is updated before the callback runs, so the switcher
                            // shows the new option even if the caller reacts later.
                            switcherMode.value = mode
                            // Locale.ROOT keeps lowercasing independent of the device language, so
                            // TRANSFERS always becomes "transfers", the exact string compared
                            // below.
                            typeChanged(mode.name.lowercase(Locale.ROOT))
                        }
                    }
                )

                // Only an exact "transfers" selects the money-transfer text; every other value,
                // including an empty one, selects the card converter text.
                CurrenciesInfoText(if (state.currencyType == "transfers") stringResource(R.string.money_converter_info) else stringResource(
                    R.string.visa_converter_info
                ))
            }
        }

    }
}
