/*
 * Shows a localized section title from a string resource. It is a ColumnScope extension, so it can
 * only be placed inside a Column.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

@Composable
fun ColumnScope.DocumentsTitleItem() {
    // The 15dp top and bottom padding spaces the title from its neighbors. align(Alignment.Start)
    // keeps it at the start edge even when the parent Column aligns its children differently.
    Text(
        text = stringResource(id = R.string.deposits_open_documents_title),
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 15.dp,
                end = 0.dp,
                bottom = 15.dp
            )
            .align(Alignment.Start),
        style = AlifTheme.typography.subtitle1,
        color = AlifTheme.colors.basic500,
    )
}
