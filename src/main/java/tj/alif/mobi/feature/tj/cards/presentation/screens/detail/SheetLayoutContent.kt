/*
 * Builds a ColumnScope sheet body that draws the composable customSheetContentState holds at
 * composition time, so assigning a new one changes the sheet.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun sheetLayoutContent(
    customSheetContentState: MutableState<@Composable () -> Unit>
): @Composable ColumnScope.() -> Unit = {
    customSheetContentState.value()
}
