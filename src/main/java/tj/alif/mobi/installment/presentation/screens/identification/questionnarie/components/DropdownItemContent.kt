/*
 * Builds the row content for one dropdown option: a lambda run in RowScope that shows the option's
 * body as single-line body2 text in the theme's basic500 colour.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.ui.theme.AlifTheme

internal fun DropdownItemContent(
    selectionOption: QuestionsPayload
): @Composable RowScope.() -> Unit = {
    run {
        Text(
            text = selectionOption.body.toString(),
            color = AlifTheme.colors.basic500,
            maxLines = 1,
            style = AlifTheme.typography.body2
        )
    }
}
