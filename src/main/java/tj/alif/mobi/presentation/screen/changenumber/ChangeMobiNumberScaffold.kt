/*
 * Lays out the change-number screen as a full-size Material Scaffold whose top bar, bottom bar and
 * body are each built from a composable object and invoked on the spot. The view model goes to all
 * three slots, the state and phone text only to the bottom bar, and the sheet opener only to the
 * body.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Job
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.state.ChangeMobiNumberUiState

internal class ChangeMobiNumberScaffold(
    private val navigateUp: () -> Unit,
    private val viewModel: ChangeMobiNumberViewModel,
    private val state: ChangeMobiNumberUiState,
    private val phone: State<TextFieldValue>,
    private val openBottomSheet: () -> Job,
) : @Composable () -> Unit {
    /**
     * The content slot receives the Scaffold's inner padding and hands it on unchanged to the
     * body.
     */
    @Composable
    override fun invoke(): Unit = Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ProfileAppBarContent(
            navigateUp = navigateUp,
            viewModel = viewModel,
        )() },
        bottomBar = { OtpSendContent(
            state = state,
            viewModel = viewModel,
            phone = phone,
        )() },
        backgroundColor = AlifTheme.colors.background,
        content = { ChangeMobiNumberScaffoldBody(
            viewModel = viewModel,
            openBottomSheet = openBottomSheet,
        )(it) },
    )
}
