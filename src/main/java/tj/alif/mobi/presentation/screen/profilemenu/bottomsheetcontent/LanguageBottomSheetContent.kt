/*
 * Renders a language picker for a bottom sheet: a small handle bar, a heading, then one row for
 * each entry in the UI state's language list, in list order. Each row shows a flag and a label.
 * Tapping a row passes that row's LanguageData to the caller's onClick. Nothing here holds state:
 * the highlight comes only from each entry's isSelected, so a new choice appears only after the
 * caller supplies an updated uiState.
 */
package tj.alif.mobi.presentation.screen.profilemenu.bottomsheetcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.state.ProfileMenuUiState
import tj.alif.mobi.profile.R

@Composable
fun LanguageBottomSheetContent(uiState: ProfileMenuUiState, onClick: (LanguageData) -> Unit) {
    Column(
        Modifier
            .background(AlifTheme.colors.surface500)
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Bar of 36 by 5 dp with no content, drawn above the heading as the sheet's handle.
        Box(
            Modifier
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
        // An empty list leaves only the handle and heading on screen.
        uiState.languages.forEach { data ->
            LanguageItem(data, onClick)
        }
    }
}

/**
 * Draws one language row: selected entries get the primary400 background and a trailing checkmark,
 * others blend into the sheet's surface500 colour.
 */
@Composable
private fun LanguageItem(data: LanguageData, onClick: (LanguageData) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (data.isSelected) AlifTheme.colors.primary400 else AlifTheme.colors.surface500)
            .clickable { onClick(data) }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(data.flagIcon),
            contentDescription = null,
            modifier = Modifier.width(24.dp)
        )
        // Weight 9 against the checkmark's weight 1 splits the width left after the 24 dp flag 9:1
        // on a selected row. With no checkmark, the label is the only weighted child and takes all
        // of that width.
        Text(
            text = stringResource(data.languageTextId),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(9f)
                .width(0.dp),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.subtitle3
        )
        if (data.isSelected) {
            Image(
                painter = painterResource(R.drawable.ic_checked_circle),
                contentDescription = null,
                modifier = Modifier
                    .width(20.dp)
                    .weight(1f)
            )
        }
    }
}
