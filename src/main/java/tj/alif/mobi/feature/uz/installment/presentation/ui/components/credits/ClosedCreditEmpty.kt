/*
 * Shows an empty-state message for the closed-purchases list: a centred title and a dimmer
 * description, stacked in a column that fills the available space. Both texts take their wording
 * from string resources and their colours and type styles from AlifTheme, so they follow the
 * active locale and theme.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/**
 * It takes no parameters and keeps no state, so it draws the same content on every recomposition.
 */
@Composable
fun ClosedCreditEmpty() {
    // Arrangement.Center centres the whole block vertically. Each Text fills the width and centres
    // its own lines, so Alignment.Start has no visible effect.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.nasia_closed_purchases_title),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )

        // This 6 dp gap separates the title from the description.
        Spacer(modifier = Modifier.height(6.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.nasia_closed_purchases_desc),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2,
        )

        // The trailing 32 dp spacer counts as part of the centred block, so the two texts sit 16
        // dp above the true vertical centre.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
