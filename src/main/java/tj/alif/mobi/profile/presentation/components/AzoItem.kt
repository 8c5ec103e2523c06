/*
 * Renders a stateless card with an icon, a title, a monthly free-limit note and a full-width
 * button. Only the button reacts to input, and its tap goes up through onClick.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.state.ProfileMenuUiState

@Composable
internal fun AzoItemView(
    uiState: ProfileMenuUiState,
    onClick: (Unit) -> Unit,
) {
    // With zero elevation the card draws no shadow, only its 16 dp rounded shape and surface
    // color. The 16 dp side margins and 12 dp vertical margins sit outside it.
    Card(
        shape = RoundedCornerShape(16.dp),
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        // The column repeats the card's surface color and adds 16 dp padding on every side, so the
        // content keeps clear of the rounded edges.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)) {

            Image(
                painter = painterResource(id = R.drawable.ic_azo_bath),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
            )
            Text(
                text = stringResource(R.string.nasia_guest_azo),
                color = AlifTheme.colors.basic500,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                style = AlifTheme.typography.subtitle1
            )
            // This 12 dp bottom padding is the only gap between the text block and the button
            // below.
            Text(
                text = stringResource(R.string.nasia_monthly_free_limit),
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
            // onClick takes a Unit argument, so the lambda supplies Unit itself when the button
            // fires.
            CompactFillWidthBtn(
                text = stringResource(R.string.nasia_become_azo),
                onClick = { onClick(Unit) }
            )

        }
    }
}
