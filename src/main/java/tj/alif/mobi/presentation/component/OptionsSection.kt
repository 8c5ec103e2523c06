/*
 * Lays out a fixed 60dp-high horizontal strip of three shortcut entries: payment, transfer and QR
 * scanner. Each entry is an OptionItem built from a core UI string and drawable. Vertical dividers
 * separate the entries, with 12dp of space on both sides of each divider. The function takes no
 * parameters, so labels, icons and order are fixed here.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.mainscreen.balance_section.OptionItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun OptionsSectionTj(

) {
    // The fixed 60dp height gives the fillMaxHeight dividers a bounded height to stretch to.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(60.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OptionItem(
            title = stringResource(R.string.payment),
            icon = R.drawable.ic_home_wallet,
        )
        // Each separator group is spacer, divider, spacer, using 12 + 1 + 12 = 25dp of width. The
        // two groups therefore take 50dp of the row before the option items are measured.
        Spacer(modifier = Modifier.width(12.dp))
        // The divider is 1dp wide and runs the full 60dp row height, because the row is
        // top-aligned and fillMaxHeight fills it.
        Divider(
            Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = AlifTheme.colors.special400
        )
        Spacer(modifier = Modifier.width(12.dp))
        OptionItem(
            title = stringResource(R.string.transfer),
            icon = R.drawable.ic_home_transfers,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Divider(
            Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = AlifTheme.colors.special400
        )
        Spacer(modifier = Modifier.width(12.dp))
        // This last entry has no spacer after it, so only the row's 16dp horizontal padding
        // follows it.
        OptionItem(
            title = stringResource(R.string.home_qr_scanner),
            icon = R.drawable.ic_qr_white,
        )
    }
}
