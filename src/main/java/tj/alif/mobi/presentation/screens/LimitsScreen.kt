/*
 * Shows the limits screen as a full-size column: an app bar, a gap, then the list, all driven by
 * the view model's limits state. Back and increase clicks go to the caller's callbacks.
 */
package tj.alif.mobi.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.limits.R
import tj.alif.mobi.presentation.components.LimitsAppBarView
import tj.alif.mobi.presentation.viewmodel.LimitsViewModel

@Composable
fun LimitsScreen(
    viewModel: LimitsViewModel,
    onBackClicked: () -> Unit,
    onIncrease: () -> Unit,
) {
    // collectAsState subscribes to the state flow while the composable stays in composition, and
    // each new value triggers recomposition.
    val limits by viewModel.limitsState.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AlifTheme.colors.backgroundPale),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LimitsAppBarView(
            title = stringResource(R.string.limits),
            isVisibleText = limits.limitProfileId != 3,
            onBackClick = onBackClicked,
            onTextClick = onIncrease,
        )

        // heightIn with one argument sets 16dp as a minimum height, so the gap can grow but not
        // shrink.
        Spacer(modifier = Modifier.heightIn(16.dp))

        LimitsList(limits, onBackClicked)
    }
}
