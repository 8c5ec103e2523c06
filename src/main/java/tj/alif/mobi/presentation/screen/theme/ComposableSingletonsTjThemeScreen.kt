package tj.alif.mobi.presentation.screen.theme

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Tab row indicator that draws nothing visible
internal val lambda_1: @Composable (List<TabPosition>) -> Unit = {
    TabRowDefaults.Indicator(color = Color.Transparent)
}
