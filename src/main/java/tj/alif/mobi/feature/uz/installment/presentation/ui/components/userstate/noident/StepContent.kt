/*
 * Shows how far the user is through a multi-step flow. A two-slice ring chart splits 100 between
 * completed and remaining steps and shows the state's step text. Below it come a centred headline
 * about the steps left and a fixed hint line. Every value comes from the passed State, and reading
 * its value during composition makes this block recompose whenever that state changes.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.noident

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.charts.ChartModel
import tj.alif.mobi.core.ui.components.charts.CirclePieChart
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
internal fun StepContent(
    uiState: State<InstallmentUiState>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read once so both slices use the same value. It is expected to be between 0 and 100: for
        // example, 40 gives slices of 40 and 60, which together fill the ring.
        val coveredPercent = uiState.value.coveredStepPercent
        CirclePieChart(
            modifier = Modifier,
            charts = listOf(
                // covered percent
                ChartModel(
                    value = coveredPercent,
                    color = AlifTheme.colors.primary500
                ),
                // need to complete percent
                ChartModel(
                    value = 100 - coveredPercent,
                    color = AlifTheme.colors.primary400
                )
            ),
            size = 64.dp,
            strokeWidth = 8.dp,
            text = uiState.value.stepText,
            defaultStartAngle = -90f
        )
        Spacer(modifier = Modifier.size(16.dp))
        // When isLastStep is true, the one-step string is shown and needCompleteStepCount is not
        // used. Otherwise the count is formatted into the steps-left string, so a count of 3 fills
        // that string's placeholder with 3.
        Text(
            text = if (uiState.value.isLastStep) stringResource(R.string.nasia_one_step_left)
            else stringResource(R.string.nasia_steps_left, uiState.value.needCompleteStepCount),
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )
        // This line is a literal, so unlike the headline above it, it is not looked up through
        // string resources.
        Text(
            text = "Yarim daqiqa vaqtingizni ajrating va sizda muddatli to‘lov uchun limit bo‘ladi.",
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle3
        )
    }
}
