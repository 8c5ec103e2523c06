/*
 * Renders the language picker for the profile menu's bottom sheet. It draws a small handle bar,
 * then a title, then one row per language from the UI state, and every row's tap goes back through
 * a single callback.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu.bottomsheetcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.ui.components.language.LanguageItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileMenuUiState

/**
 * Stateless: the language list comes from uiState and the chosen LanguageData leaves through
 * onClick, so the caller decides what selecting a language does.
 */
@Composable
fun LanguageBottomSheetContent(
    uiState: ProfileMenuUiState, onClick: (LanguageData) -> Unit
) {
    // Full-width column with 8 dp side and 12 dp vertical padding on the sheet background;
    // children stack from the top and are centered horizontally, which places the handle in the
    // middle.
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle: a fixed 36 by 5 dp bar in surface300 with no content.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(AlifTheme.colors.surface300)
                .clip(RoundedCornerShape(20.dp))
                .padding(top = 12.dp, bottom = 8.dp)
        )
        Text(
            text = stringResource(R.string.set_up_country_choose_lang),
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.title1
        )
        // Rows follow the order of uiState.languages; an empty list leaves only the handle and
        // title.
        uiState.languages.forEach { data ->
            LanguageItem(data, onClick)
        }
    }
}
