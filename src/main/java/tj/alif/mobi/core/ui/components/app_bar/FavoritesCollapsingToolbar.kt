/*
 * Draws a medium Material 3 top app bar for a favorites screen, wrapped in a shadowless Surface
 * that uses the theme background colour. The bar collapses through the passed scrollBehavior,
 * while isCollapsed only picks the title's text style. The back icon goes up one level through the
 * navigator, and the trailing "add" label opens the payment screen route in its favourite-adding
 * mode.
 */
package tj.alif.mobi.core.ui.components.app_bar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FavoritesCollapsingToolBar(
    isCollapsed: Boolean,
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    type: ProviderActionType,
    navigator: DestinationsNavigator,
) {
    // The same colour is used as both container and content colour, so children without their own
    // colour would blend into the background; the Text and Icon therefore set explicit colours.
    val backGroundColor = AlifTheme.colors.background
    Surface(
        modifier = Modifier,
        color = backGroundColor ,
        contentColor = backGroundColor,
        shadowElevation = 0.dp
    ) {
        // The title size follows isCollapsed, but the bar height follows scrollBehavior, so if the
        // two disagree the text style will not match the bar's state.
        MediumTopAppBar(
            title = {
                Text(
                    text = title,
                    color = AlifTheme.colors.basic500,
                    style = if (isCollapsed) AlifTheme.typography.subtitle1
                    else AlifTheme.typography.display3
                )
            },
            navigationIcon = {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Spacer(Modifier.width(6.dp))
                    // The clip comes before clickable, so the ripple is circular. The padding
                    // comes after clickable, so the 4dp ring around the icon is also part of the
                    // touch area.
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "empty",
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                                navigator.navigateUp()
                            }
                            .padding(4.dp),
                        tint = AlifTheme.colors.basic500
                    )
                    Spacer(Modifier.width(16.dp))
                }

            },
            actions = {
                Text(
                    text = stringResource(R.string.add),
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clickable {
                            // The route is built from the enum name, for example
                            // "payment_main_screen/ADD_FAVORITE".
                            navigator.navigate("payment_main_screen/${ProviderActionType.ADD_FAVORITE.name}") {
                                // This reuses the destination if it is already on top instead of
                                // stacking a copy.
                                launchSingleTop = true
                                restoreState = true
                                // Everything above home_screen is popped with its state saved, and
                                // restoreState brings back any state saved earlier for this
                                // destination.
                                popUpTo("home_screen") {
                                    saveState = true
                                }
                            }
                        }
                        .padding(4.dp),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.subtitle2
                )
            },
            colors = TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = AlifTheme.colors.background,
                scrolledContainerColor = AlifTheme.colors.background
            ),
            scrollBehavior = scrollBehavior,
        )
    }
}
