/*
 * Builds the content of a bottom sheet as one centered column, top to bottom: a logo, a diamond
 * icon inside a circle, a heading, three bulleted benefit lines and a full-width button.
 * Everything shown comes from fixed drawable and string resources, and the only interaction is the
 * button, which hands control back to the caller through onClick.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu.bottomsheetcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.state.ProfileMenuUiState

/**
 * onClick is a lambda with Unit as its receiver, so the button below calls it as onClick(Unit),
 * supplying Unit explicitly as that receiver.
 */
@Composable
fun AzoBottomSheetContent(
    uiState: ProfileMenuUiState,
    onClick: Unit.() -> Unit,
) {
    // Top padding is zero, so the logo's own 6dp top padding is the whole gap from the sheet's top
    // edge; the 12dp bottom adds to the last row's 12dp below the list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_azo_logo),
            contentDescription = "",
            modifier = Modifier.padding(top = 6.dp, bottom = 28.dp)
        )
        // The order of modifiers matters here: clip comes first so the background is drawn as a
        // circle, and padding comes after the background so the padding is filled with that color.
        // With the 40dp icon, the circle is 16 + 40 + 16 = 72dp across.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(AlifTheme.colors.iconBackground)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_diamond_big),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )
        }
        // The text fills the full width and is centered, so a heading that wraps onto several
        // lines stays centered on each line.
        Text(
            text = stringResource(id = R.string.nasia_benefits_azo),
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )


        // Each benefit row has the same shape: a dot image, then text weighted 1f. The weighted
        // text takes the width left over after the dot and wraps instead of pushing the dot aside.
        // With Top alignment, the dot's 12dp vertical padding sets how far down the row the dot
        // sits.
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start

        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_circle),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 12.dp),
            )
            Text(
                text = stringResource(id = R.string.nasia_benefits_azo_first_title),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(1f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3

            )
        }
        // The rows show the first, third and fourth title strings, in that order.
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start

        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_circle),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 12.dp),
            )
            Text(
                text = stringResource(id = R.string.nasia_benefits_azo_third_title),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(1f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
        // This row ends with 12dp of bottom padding instead of 4dp, which opens a gap between the
        // list and the button.
        Row(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start

        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_circle),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 12.dp),
            )
            Text(
                text = stringResource(id = R.string.nasia_benefits_azo_fourth_title),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp )
                    .weight(1f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
        // The trailing lambda is the button's click action. It forwards each tap to the caller's
        // onClick and does no work of its own.
        CompactFillWidthBtn(
            text = stringResource(id = R.string.nasia_become_azo)
        ) { onClick(Unit) }
    }
}
