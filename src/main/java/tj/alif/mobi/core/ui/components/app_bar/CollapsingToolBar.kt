/*
 * Draws a Material 3 medium top app bar inside a surface whose shadow and title style follow the
 * caller's isCollapsed flag. The caller supplies both the collapsed state and the scroll behavior.
 * The bar animates its own height and container color from that behavior, while elevation and
 * typography switch only when isCollapsed flips. A back arrow that navigates up appears only for
 * the ADD_FAVORITE action type.
 */
package tj.alif.mobi.core.ui.components.app_bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CollapsingToolBar(
    isCollapsed: Boolean,
    title: String,
    containerColor: Color = AlifTheme.colors.background,
    scrolledContainerColor: Color = AlifTheme.colors.background,
    scrollBehavior: TopAppBarScrollBehavior,
    type: ProviderActionType,
    navigator: DestinationsNavigator,
) {
    // Elevation switches rather than being interpolated: a 1.dp shadow once collapsed and none
    // while expanded, so the bar is set apart from the content only after it collapses.
    val elevation = if (isCollapsed) 1.dp else 0.dp
    Surface(
        color = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.background,
        shadowElevation = elevation
    ) {
        // The container color moves from containerColor to scrolledContainerColor as content
        // scrolls under the bar. Both default to the theme background, so by default no color
        // change is visible.
        val flexibleTopBarColors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
        )

        MediumTopAppBar(
            title = {
                Text(
                    text = title,
                    style = if (isCollapsed) AlifTheme.typography.subtitle1 else AlifTheme.typography.display3,
                    color = AlifTheme.colors.basic500
                )
            },
            navigationIcon = {
                if (type == ProviderActionType.ADD_FAVORITE) {
                    // Other action types leave the navigation slot empty and get no back button
                    // here.
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        IconButton(onClick = { navigator.navigateUp() }) {
                            Icon(
                                Icons.Filled.ArrowBack,
                                contentDescription = "Arrow Back",
                                tint = AlifTheme.colors.basic500
                            )
                        }
                    }
                }
            },
            colors = flexibleTopBarColors,
            scrollBehavior = scrollBehavior
        )
    }
}
