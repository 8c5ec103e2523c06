/*
 * Renders an informational auto-payment screen in Jetpack Compose. InfoAutoPaymentScreen resolves
 * three parallel groups of titles, icons and descriptions from resources. It then draws a
 * scrollable area with a header illustration and one InfoAutoPaymentItem row per index, with a
 * confirmation button below it. Both the top bar's back action and that button send NavigateUp to
 * the caller-supplied navigationDispatcher, so the screen keeps no state of its own beyond the
 * scroll position.
 */
package tj.alif.mobi.favorites.presentation.screens.autopayment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.TopAppBarWithOutTitle
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent
import tj.alif.mobi.feature.tj.favorites.R

/**
 * Draws one feature row: a round icon tile, a 10dp gap, then a title stacked over a dimmer
 * description.
 */
@Composable
fun InfoAutoPaymentItem(@DrawableRes icon: Int, title: String, description: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Compose scales corner radii down when they exceed the shape's size. Here 28dp corners on
        // a 48dp box scale to 24dp each, so the tile draws as a circle.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(color = AlifTheme.colors.primary400, shape = RoundedCornerShape(28.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The icon is decorative, with a null description, so accessibility services read only
            // the title and description texts. The tint recolours the drawable with the theme
            // colour.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.Center),
                tint = AlifTheme.colors.primary500
            )
        }
        Spacer(Modifier.width(10.dp))
        // Row measures children without weights against the width still free, so fillMaxWidth here
        // takes only what remains after the 48dp tile and 10dp spacer, and long text wraps inside
        // that.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
            )

        }
    }
}

/**
 * Navigation is delegated entirely through navigationDispatcher, which receives a fresh NavigateUp
 * intent on each back or confirm tap.
 */
@Composable
fun InfoAutoPaymentScreen(navigationDispatcher: (AutoPaymentNavIntent) -> Unit) {
    // stringResource must be called during composition, so these arrays are rebuilt on each
    // recomposition. titles, icons and descriptions are matched by index and must each hold at
    // least three entries for the loop below.
    val titles: Array<String> = arrayOf(
        stringResource(R.string.my_home_easy),
        stringResource(R.string.autopayment_info_title_delete),
        stringResource(R.string.autopayment_info_title_notify)
    )
    val icons = intArrayOf(
        R.drawable.ic_like,
        R.drawable.ic_delete,
        R.drawable.ic_bell
    )
    val descriptions: Array<String> = arrayOf(
        stringResource(R.string.auto_payment_easy_description),
        stringResource(R.string.auto_payment_delete_description),
        stringResource(R.string.auto_payment_notify_description)
    )
    Surface {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBarWithOutTitle(
                    navigationBack = {
                        navigationDispatcher(AutoPaymentNavIntent.NavigateUp())
                    }
                )
            },
            containerColor = AlifTheme.colors.background, content = { paddingValues ->
                Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    // weight(1f) gives this scrolling column the height left after the button is
                    // measured. Long content therefore scrolls instead of pushing the button off
                    // screen.
                    Column(
                        modifier = Modifier.fillMaxSize().weight(1f)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Padding is applied before height, so the 260dp limit applies to the
                        // content inside it. The tinted background spans 292dp in all: 260 plus 16
                        // above and 16 below.
                        Column(
                            modifier = Modifier
                                .background(AlifTheme.colors.onBoardingBack)
                                .fillMaxWidth()
                                .padding(16.dp)
                                .height(260.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.calendar_logo),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(200.dp)
                                    .height(130.dp)
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // Centre alignment matters for the title once it wraps to several
                            // lines; a single line is already centred by the column.
                            Text(
                                text = stringResource(R.string.auto_payment_info_title),
                                color = AlifTheme.colors.basic500,
                                textAlign = TextAlign.Center,
                                style = AlifTheme.typography.display3
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = stringResource(R.string.auto_payment_info_desription),
                                color = AlifTheme.colors.basic300,
                                textAlign = TextAlign.Center,
                                style = AlifTheme.typography.body2
                            )
                        }
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Indexes 0, 1 and 2 of the three arrays. Adding a fourth feature
                            // means extending every array and this count together, or the lookup
                            // throws an index error.
                            repeat(3) {
                                InfoAutoPaymentItem(icons[it], titles[it], descriptions[it])
                            }
                        }
                    }
                    // The button sits outside the scrolling column, so it stays pinned at the
                    // bottom of the screen. It performs the same navigation as the top bar's back
                    // arrow.
                    DefaultButton(
                        stringResource(R.string.autopayments_onboarding_ok_button),
                        Modifier.padding(16.dp),
                        onClick = {
                            navigationDispatcher(AutoPaymentNavIntent.NavigateUp())
                        }
                    )
                }
            })
    }
}
