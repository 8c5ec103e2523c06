package tj.alif.mobi.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.TopAppBarWithOutTitle
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Shows the SIM-push wait screen. On entry it dispatches one status check, and a local 60-second
 * countdown runs alongside it.
 */
@Composable
internal fun SimPushScreen(
    phone: String,
    id: String,
    action: String,
    dispatcher: (SimPushEvent) -> Unit,
    navigationBack: (() -> Unit)
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarWithOutTitle {
                navigationBack()
            }
        },
        backgroundColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.background
    ) { paddingValues ->
        var timeLeft by remember { mutableIntStateOf(60) }

        // Runs on first composition and again only if action changes. Every action value
        // dispatches the same CheckStatus with id and phone.
        LaunchedEffect(action) {
            when (action) {
                "otp" -> dispatcher(SimPushEvent.CheckStatus(id, phone))
                else -> dispatcher(SimPushEvent.CheckStatus(id, phone))
            }
        }

        // Keyed on timeLeft, so each decrement cancels and relaunches this effect, giving one tick
        // per launch. It counts 60 down to 0 in about 60 seconds, then stops.
        LaunchedEffect(key1 = timeLeft) {
            while (timeLeft > 0) {
                delay(1000L)
                timeLeft--
            }
        }

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Вход в приложение",
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.mtc_simPush_label),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The remaining seconds are passed as a plain integer string, such as "60", then "59".
            Text(
                text = stringResource(id = R.string.mtc_please_wait, timeLeft.toString()),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body4
            )
        }
    }
}
