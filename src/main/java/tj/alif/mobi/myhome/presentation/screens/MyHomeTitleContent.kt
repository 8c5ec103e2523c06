/*
 * Shows the home title in the app bar, with 60dp of bottom padding while the bar is expanded.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState

@Composable
internal fun MyHomeTitleContent(
    uiState: State<MyHomeUiState>,
    isCollapsedApp: State<Boolean>
) {
    // A missing data object or a missing title gives an empty string, so the title stays blank.
    // The width stays fixed at 300dp in both states.
    Text(
        text = uiState.value.data?.title.orEmpty(),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1,
        modifier = Modifier
            .padding(bottom = if (isCollapsedApp.value) 0.dp else 60.dp)
            .width(300.dp)
    )
}
