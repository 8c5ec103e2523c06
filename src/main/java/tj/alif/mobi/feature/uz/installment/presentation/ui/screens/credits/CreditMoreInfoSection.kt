/*
 * Renders a list of credit info entries as a full-size vertical column on the theme background,
 * handing each entry to CreditMoreInfoItem and separating entries with fixed 20 dp gaps.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditInfoItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.CreditMoreInfoItem

@Composable
fun CreditMoreInfoSection(uiState: List<CreditInfoItem>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The leading spacer plus one trailing spacer per item gives n items n+1 gaps, so 3 items
        // produce 4 spacers totalling 80 dp, and an empty list shows only this top gap.
        Spacer(modifier = Modifier.height(20.dp))
        for (item in uiState) {
            CreditMoreInfoItem(item)
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
