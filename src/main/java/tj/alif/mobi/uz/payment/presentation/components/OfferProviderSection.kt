/*
 * Renders a rounded card for users who did not find what they searched for, with a centered line
 * of text above a full-width button. Pressing the button hands control to the supplied navigator,
 * which opens the offer-provider bottom sheet destination. The composable keeps no state of its
 * own, and all colors and type styles come from the app theme.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.destinations.OfferProviderBottomSheetDestination

@Composable
fun OfferProviderSection(navigator: DestinationsNavigator) {
    // Padding is applied before the background, so the rounded fill is inset 16dp from every outer
    // edge and the padding works as a margin. Swapping the two would paint the surface color into
    // that margin.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(AlifTheme.colors.surface400, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Both children fill the width and center or pad themselves, so the column's start
        // alignment has no visible effect on them.
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.provider_not_find_what_searched),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle3,
            )
            // The padding comes after the fixed 52dp height, so it eats into that height. The
            // button keeps 36dp, with a 16dp gap below it and 16dp on each side. The click handler
            // builds the destination with its default arguments and passes nothing from this
            // screen.
            ConfirmButtonModalCard(
                Modifier
                    .fillMaxWidth()
                    .height(50.dp + 2.dp)
                    .padding(16.dp, 0.dp, 16.dp, 16.dp),
                stringResource(R.string.provider_suggest_payment),
                backgroundColor = AlifTheme.colors.surface500,
                textColor = AlifTheme.colors.basic500,
                clickHandler = {
                    navigator.navigate(
                        OfferProviderBottomSheetDestination(),
                    )
                },
            )
        }
    }
}
