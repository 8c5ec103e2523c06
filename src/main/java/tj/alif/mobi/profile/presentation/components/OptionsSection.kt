/*
 * Two composables each draw a full-width row, 60dp tall, holding three option entries made of an
 * icon and a localized label, with thin vertical dividers between them. OptionsSection shows scan,
 * transfer and payment in that order. OptionsSectionTj reverses the order and uses a different
 * transfer icon. Both use the same spacing, take no parameters and pass no click handlers.
 */
package tj.alif.mobi.profile.presentation.components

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
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.mainscreen.balance_section.OptionItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun OptionsSection() {
    // The Row has a fixed 60dp height, so the dividers' fillMaxHeight resolves to a definite 60dp.
    // Arrangement.Start keeps the items packed to the left, and only the spacers set the gaps.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(60.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        OptionItem(
            icon = R.drawable.img_scan,
            text = stringResource(R.string.home_qr_scanner),
        )

        // Each gap between two items is 12dp of space, a 1dp divider and another 12dp of space, so
        // 25dp in total.
        Spacer(modifier = Modifier.width(12.dp))

        // The divider is 1dp wide and as tall as the Row, 60dp here. It takes its colour from the
        // theme, so it follows theme changes.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = AlifTheme.colors.special400,
        )

        Spacer(modifier = Modifier.width(12.dp))

        OptionItem(
            icon = R.drawable.img_transfer,
            text = stringResource(R.string.transfer),
        )

        Spacer(modifier = Modifier.width(12.dp))

        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = AlifTheme.colors.special400,
        )

        Spacer(modifier = Modifier.width(12.dp))

        OptionItem(
            icon = R.drawable.img_payment,
            text = stringResource(R.string.payment),
        )
    }
}

/**
 * This uses the same layout as OptionsSection with the entries mirrored: payment first and scan
 * last. The middle entry uses img_transfer_tj but the same transfer label.
 */
@Composable
fun OptionsSectionTj() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(60.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        OptionItem(
            icon = R.drawable.img_payment,
            text = stringResource(R.string.payment),
        )

        Spacer(modifier = Modifier.width(12.dp))

        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = AlifTheme.colors.special400,
        )

        Spacer(modifier = Modifier.width(12.dp))

        OptionItem(
            icon = R.drawable.img_transfer_tj,
            text = stringResource(R.string.transfer),
        )

        Spacer(modifier = Modifier.width(12.dp))

        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = AlifTheme.colors.special400,
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The scan entry sits last here, while it comes first in OptionsSection.
        OptionItem(
            icon = R.drawable.img_scan,
            text = stringResource(R.string.home_qr_scanner),
        )
    }
}
