/*
 * Draws a full-screen placeholder with an icon in a circle, a centred heading and subtitle, and a
 * primary button whose click calls the navigateToAddFav lambda supplied by the caller.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

@Composable
internal fun MyHomeEmptyState(navigateToAddFav: () -> Unit) {
    // The column fills the screen and centres its children on both axes, so the whole group stays
    // in the middle at any screen height.
    Column(
        modifier = Modifier.fillMaxSize().background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // RoundedCornerShape(50) takes a percent, so on the 56 dp box each corner gets a 28 dp
        // radius and the box clips to a full circle.
        Box(
            modifier =
                Modifier.size(56.dp).clip(RoundedCornerShape(50)).background(AlifTheme.colors.primary400),
            contentAlignment = Alignment.Center,
        ) {
            // The tint recolours the drawable with primary500, drawn over the primary400 circle.
            Image(
                painter = painterResource(R.drawable.ic_home),
                contentDescription = "",
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The heading and the button label both read R.string.my_home_adding_payments, so editing
        // that string changes both.
        Text(
            text = stringResource(id = R.string.my_home_adding_payments),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1,
        )
        // The 8 dp top padding sets the subtitle apart from the heading. Its 16 dp side padding
        // matches the heading and the button.
        Text(
            text = stringResource(id = R.string.myhome_added_successfully_payments),
            modifier =
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle3,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The component keeps no state, so every click goes straight to navigateToAddFav.
        ButtonPrimaryL(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            text = stringResource(R.string.my_home_adding_payments),
            iconId = R.drawable.ic_plus,
            onClick = navigateToAddFav
        )
    }
}
