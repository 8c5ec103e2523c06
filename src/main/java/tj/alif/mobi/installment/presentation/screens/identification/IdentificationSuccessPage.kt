/*
 * Shows a full-screen success page once an installment application has been sent. The page has a
 * green vertical gradient behind an image, a title, a subtitle and a button card pinned to the
 * bottom. When the screen first enters composition it sends one analytics event, and on every
 * composition it calls Utils.setBottomBarState with false on the hosting activity. Both system
 * back and the button post to LiveBus.backFromSuccess and then navigate to the installment main
 * route with pop-up. Only the button also records a press event.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.navigateWithPopUp

@Composable
fun InstallmentIdentificationSuccessScreen(
    navController: NavController,
) {
    // Back posts backFromSuccess and then navigates to the main route with pop-up, the same
    // event and navigation the button below uses.
    BackHandler(true) {
        LiveBus.backFromSuccess.postValue(Unit)
        navController.navigateWithPopUp(
            InstallmentScreens.MainScreen.route,
            InstallmentScreens.MainScreen.route
        )
    }
    // The key is the constant Unit, so recomposition never restarts this effect. The event is sent
    // once per entry into composition, and sent again only if the screen leaves and comes back.
    LaunchedEffect(key1 = Unit, block = {
        MixPanelHelper.sendSingleEvent(MixPanelEvents.APPLICATION_SUCCESS_PAGE.value, "success")
    })
    val context = LocalContext.current
    // The screen must be hosted directly by HomeActivity, because any other context makes this
    // cast throw.
    val activity = context as HomeActivity
    // This call sits in the composable body, not in an effect, so it runs again on each
    // recomposition.
    Utils.setBottomBarState(activity, false)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0, 131, 76, 1f),
                        Color(0, 212, 124, 1f),
                    )
                )
            )
    ) {
        // The image and title are chained downward from the top, with the subtitle below the
        // title. The button is anchored only to the bottom, so it stays put whatever height the
        // text above takes.
        val (accountIcon, title, subtitle, button) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.img_data_phone),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .padding(8.dp)
                .constrainAs(accountIcon) {
                    // The margins are unequal, so the centred 100 dp image lands 2 dp left of the
                    // middle. Its centre sits at (16 + (W − 20)) / 2 = W/2 − 2 for parent width W.
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 20.dp)
                    top.linkTo(parent.top, margin = 160.dp)
                },
        )
        Text(
            text = stringResource(R.string.application_has_been_sent),
            style = AlifTheme.typography.title1,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(title) {
                    // The title links only its start, but fillMaxWidth with TextAlign.Center still
                    // centres the text across the screen width.
                    start.linkTo(parent.start, margin = 0.dp)
                    top.linkTo(accountIcon.bottom, margin = 30.dp)
                },
            textAlign = TextAlign.Center,
            color = AlifTheme.colors.former
        )
        Text(
            text = stringResource(R.string.consider_application),
            style = AlifTheme.typography.subtitle3,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp)
                .constrainAs(subtitle) {
                    // The 60 dp constraint margins and the 40 dp padding both inset the subtitle
                    // from the edges.
                    start.linkTo(parent.start, margin = 60.dp)
                    end.linkTo(parent.end, margin = 60.dp)
                    top.linkTo(title.bottom, margin = 8.dp)
                },
            textAlign = TextAlign.Center,
            color = AlifTheme.colors.surface500
        )

        // The Card acts as the button through clickable. On click it posts to the bus, then sends
        // PROCEED_TO_MAIN_PROFILE, then navigates, so listeners are notified before this screen is
        // popped.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(start = 32.dp, end = 32.dp)
                .clickable(
                    enabled = true,
                    onClick = {
                        LiveBus.backFromSuccess.postValue(Unit)
                        MixPanelHelper.sendSingleEvent(
                            MixPanelEvents.PROCEED_TO_MAIN_PROFILE.value,
                            "pressed"
                        )
                        navController.navigateWithPopUp(
                            InstallmentScreens.MainScreen.route,
                            InstallmentScreens.MainScreen.route
                        )
                    }
                )
                .constrainAs(button) {
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    // Only the bottom is linked vertically, which keeps the card's bottom 32 dp
                    // above the parent's bottom.
                    bottom.linkTo(parent.bottom, margin = 32.dp)
                },
            backgroundColor = AlifTheme.colors.former,
            elevation = 0.dp,
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The label reuses the darker green at the top of the background gradient,
                    // drawn on a card coloured with AlifTheme.colors.former.
                    Text(
                        text = stringResource(R.string.to_main_page),
                        style = AlifTheme.typography.subtitle1b,
                        color = Color(0, 131, 76, 1f),
                    )
                }
            }
        )
    }
}
