/*
 * Draws the back button in the top bar. Tapping it pops the navigator's back stack through
 * navigateUp.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.myhome.R

@Composable
internal fun NavigationIconContent(navigator: DestinationsNavigator) {
    // The handler is remembered per navigator, so recomposition with the same navigator reuses it.
    // The untinted icon keeps its drawable colors.
    IconButton(
        onClick = remember(navigator) { navigateUp(navigator) },
        modifier = Modifier.alpha(1f),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_button),
                contentDescription = "Go back",
                tint = Color.Unspecified
            )
        }
    )
}
