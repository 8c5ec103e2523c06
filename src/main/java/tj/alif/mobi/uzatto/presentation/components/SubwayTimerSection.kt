/*
 * Shows the QR validity status read from a state holder. While the state's time string is anything
 * but "00:00", a centered caption sits above the large countdown value; otherwise a centered,
 * error-colored validation-off message is shown. Reading uiState.value during composition makes
 * the section recompose whenever the time changes.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.AttoShowQrUIState

@Composable
fun SubwayTimerSection(uiState: State<AttoShowQrUIState>) {
    Column(modifier = Modifier) {
        // This is an exact string comparison. "00:01" or "12:30" show the countdown, and only the
        // literal "00:00" switches to the off message, so a zero written in another format would
        // still display as a running time.
        if (uiState.value.time != "00:00") {
            Text(
                text = stringResource(R.string.atto_subway_qr_validation_period),
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.title3,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = uiState.value.time,
                style = AlifTheme.typography.display2,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = AlifTheme.colors.basic500,
            )
        } else {
            Text(
                text = stringResource(R.string.atto_subway_qr_validation_off),
                style = AlifTheme.typography.title1,
                color = AlifTheme.colors.error,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
