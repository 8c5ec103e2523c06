/*
 * Renders a fixed title as a full-width header item inside a lazy list, in the theme's basic500
 * colour and title1 style.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

class SendingDocsExampleItemTitle(
    private val title: String
) : @Composable LazyItemScope.() -> Unit {
    /**
     * The LazyItemScope receiver arrives as the first parameter and is never used; only the stored
     * title is drawn.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The top padding is 20dp against 16dp on the other sides, which leaves extra space above
        // the title.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )
    }
}
