/*
 * Shows the monitoring reminder and, when its callback fires, navigates back handing true to the
 * caller through the result navigator.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.feature.uz.history.presentation.ui.dialogs.MonitoringReminderContent

@Composable
fun MonitoringBottomSheet(
    navigator: ResultBackNavigator<Boolean>,
) {
    MonitoringReminderContent {
        navigator.navigateBack(result = true)
    }
}
