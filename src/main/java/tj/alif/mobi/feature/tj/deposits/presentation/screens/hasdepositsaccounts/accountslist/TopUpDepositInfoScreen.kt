/*
 * Renders a static, read-only information screen about topping up a deposit. A top app bar with a
 * localized title sits above a themed background area holding three localized texts: a dash-marked
 * first point, then two further lines in different styles. The screen keeps no state; the back
 * button only calls the caller's `navigateBack`, so the caller decides how navigation happens.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountslist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

@Composable
internal fun TopUpDepositInfoScreen(navigateBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Declared first in the outer column, so the app bar stays at the top and outside the
        // themed background below it.
        CustomTopAppBar(
            title = stringResource(id = R.string.deposits_top_up_deposit_title),
            onBackClicked = { navigateBack() },
        )

        // The background is applied here rather than on the outer column, so it paints only the
        // area below the app bar.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(AlifTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 16dp padding is inside the background, so the background still reaches the edges
            // while the text is inset.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // An em dash in the primary color acts as the bullet for the first point.
                    Text(
                        text = "\u2014",
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body1,
                    )

                    // An empty Spacer with padding takes that padding as its size, giving a 10dp
                    // horizontal gap between the dash and the text.
                    Spacer(modifier = Modifier.padding(start = 10.dp))

                    // Row measures children in order, so this text gets the width left after the
                    // dash and wraps beneath itself, not under the dash.
                    Text(
                        text = stringResource(id = R.string.deposits_top_up_deposit_description_one),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2,
                    )
                }
                // Adds 30dp of vertical space.
                Spacer(modifier = Modifier.padding(top = 30.dp))

                Text(
                    text = stringResource(id = R.string.deposits_top_up_deposit_description_two),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.caps,
                )

                // Adds 25dp of vertical space.
                Spacer(modifier = Modifier.padding(top = 25.dp))

                Text(
                    text = stringResource(id = R.string.deposits_top_up_deposit_description_three),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle3,
                )
            }
        }
    }
}
