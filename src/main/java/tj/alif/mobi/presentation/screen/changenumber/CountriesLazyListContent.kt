/*
 * Renders the countries offered for changing the phone number as rows of a lazy list and marks the
 * row whose code equals selectedCode. The class is itself a function of LazyListScope, so an
 * instance can be passed wherever list content is expected. Invoking it adds one item per entry in
 * uiState.countriesForChangeNumber. A click only reports the country through onItemClick; the
 * selection is not stored here, so the highlight moves only when a new instance with another
 * selectedCode is built.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.state.ChangeMobiNumberUiState
import tj.alif.mobi.profile.R

internal class CountriesLazyListContent(
    private val uiState: ChangeMobiNumberUiState,
    private val selectedCode: String?,
    private val onItemClick: (CountriesForChangeNumber) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Runs inside the caller's list scope so that items can be called without a receiver.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {

        // Items get no key, so the list tracks each row by its position.
        items(uiState.countriesForChangeNumber) { number ->
            val bgColor = if (selectedCode == number.code) {
                AlifTheme.colors.primary400
            } else {
                Color.Transparent
            }
            // The clip comes before the background and the clickable, so both the fill and the
            // ripple keep the 12dp rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(bgColor)
                    .clickable {
                        onItemClick(number)
                    }, contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Shows the result of Utils.countryCodeToFlagEmoji for the code, then a space
                    // and the dial code.
                    Text(
                        text = Utils.countryCodeToFlagEmoji(number.code) + " " + number.dialCode,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )
                    Spacer(modifier = Modifier.padding(start = 4.dp))
                    // The fixed 250dp width plus one line with ellipsis truncates long country
                    // names instead of wrapping them.
                    Text(
                        text = number.countryName,
                        modifier = Modifier.width(250.dp),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.subtitle3,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The weighted spacer takes up any leftover width, which pushes the check icon
                    // to the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    if (selectedCode == number.code) {
                        Image(
                            modifier = Modifier
                                .width(20.dp)
                                .height(20.dp),
                            painter = painterResource(id = R.drawable.ic_selected_sheet_item),
                            contentDescription = ""
                        )
                    }
                }
            }
        }
    }
}
