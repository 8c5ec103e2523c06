/*
 * Renders a full-screen page on a vertical two-color gradient, with an icon, a title and a
 * subtitle stacked from the top, and a clickable card pinned near the bottom. ReturnToMainText
 * supplies that card's label. Leaving the page goes through navigateHome in two ways. System back
 * first posts Unit to the shared LiveBus.backFromSuccess and then navigates. Tapping the card only
 * navigates.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.googlePaySuccessPage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.ui.theme.Color

/**
 * Centered label for the bottom card. The card places content at its top, so the 16dp top padding
 * sets where the text sits vertically within the card's 52dp height.
 */
@Composable
fun ReturnToMainText() {
    Text(
        text = stringResource(R.string.return_to_main),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, end = 8.dp),
        color = AlifTheme.colors.primary500,
        textAlign = TextAlign.Center,
        style = AlifTheme.typography.subtitle2
    )
}

@Composable
internal fun GooglePaySuccessPage(navigateHome: () -> Unit) {
    // The post must come before navigateHome so that observers of LiveBus.backFromSuccess are told
    // even though this screen is leaving. The card click below does not post.
    BackHandler {
        LiveBus.backFromSuccess.postValue(Unit)
        navigateHome()
    }
    // The first color is the top stop and the second is the bottom stop of Brush.verticalGradient.
    val gradientColor = listOf(
        Color(0, 131, 76, 1f),
        Color(0, 212, 124, 1f)

    )

    // The bottom padding is applied before background, so the gradient stops 30dp short of the
    // bottom edge.
    ConstraintLayout(
        modifier = Modifier
            .padding(bottom = 30.dp)
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = gradientColor
                )
            )
    ) {
        // createRefs gives one reference per child, and each child binds its reference with
        // constrainAs.
        val (accountIcon, title, subtitle, card) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_account_check),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .padding(8.dp)
                .constrainAs(accountIcon) {
                    // Because both start and end are linked, the icon is centered. The unequal
                    // margins, 16dp and 20dp, shift it 2dp toward start.
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 20.dp)
                    // The fixed 160dp offset anchors the column, and the title and subtitle are
                    // chained below the icon.
                    top.linkTo(parent.top, margin = 160.dp)
                }
        )

        Text(
            text = stringResource(R.string.card_added_to_googlepay),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(title) {
                    // Only start is linked here. fillMaxWidth with TextAlign.Center is what
                    // centers the text.
                    start.linkTo(parent.start, 0.dp)
                    top.linkTo(accountIcon.bottom, margin = 30.dp)
                },
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.former,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(R.string.card_googlepay_method),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp)
                .constrainAs(subtitle) {
                    start.linkTo(parent.start, 60.dp)
                    end.linkTo(parent.end, 60.dp)
                    top.linkTo(title.bottom, margin = 8.dp)
                },
            style = AlifTheme.typography.subtitle3,
            color = AlifTheme.colors.surface500,
            textAlign = TextAlign.Center
        )

        // The padding comes before clickable, so the 32dp side strips are outside the tap area.
        // The click calls navigateHome without the LiveBus post that back does.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(start = 32.dp, end = 32.dp)
                .clickable { navigateHome.invoke() }
                .constrainAs(card) {
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    // The 32dp sits above the outer 30dp padding, so the card ends 62dp above the
                    // screen edge.
                    bottom.linkTo(parent.bottom, 32.dp)
                },
            backgroundColor = AlifTheme.colors.former,
            elevation = 0.dp,
        ) {
            ReturnToMainText()
        }
    }
}
