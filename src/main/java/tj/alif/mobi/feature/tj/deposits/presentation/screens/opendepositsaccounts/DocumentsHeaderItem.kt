/*
 * Draws the documents section title as a lazy list item, aligned to the start, with 15 dp of space
 * above and below, in the theme's basic500 colour and subtitle1 style. The column scope is stored
 * so that the item can use a modifier that only that scope provides.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

internal class DocumentsHeaderItem(
    private val columnScope: ColumnScope
) {
    @Composable
    fun LazyItemScope.Content() {
        Text(
            text = stringResource(R.string.deposits_open_documents_title),
            modifier = with(columnScope) {
                Modifier
                    .padding(
                        top = 15.dp,
                        bottom = 15.dp
                    )
                    .align(Alignment.Start)
            },
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
    }
}
