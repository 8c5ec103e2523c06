/*
 * Renders a screen for renaming a card from the view model's ui state. The text field is first
 * seeded from the pair's first value, and each edit flows back through changeName(TextFieldValue)
 * into state.name. Save sends that text with the pair's second value as id. The state then drives
 * a progress dialog, a toast, or success; on success the new name is written to the previous
 * back-stack entry's saved state under "cardName" before the screen pops and clearState is called.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.cardrename

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import kotlin.Pair

import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputMessage
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardRenameViewModel

/**
 * defaultCardName is read as (current name, id): first fills the field, second is sent as id on
 * save.
 */
@Composable
fun CardRenameScreen(
    viewModel: CardRenameViewModel,
    defaultCardName: Pair<String, String>,
    navController: NavController
) {
    val controller = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val state by viewModel.uiState.collectAsState()
    // Keyed on whether the name is non-empty, so this runs on entry and reruns only if that flag
    // flips; the cursor goes to the end, e.g. "Visa" gets TextRange(4).
    LaunchedEffect(defaultCardName.first.isNotEmpty()) {
        viewModel.changeName(
            TextFieldValue(
                defaultCardName.first,
                TextRange(defaultCardName.first.length)
            )
        )
    }

    BackHandler(enabled = false) {
        focusManager.clearFocus()
        controller?.hide()
    }
    // Back presses navigate up, the same as the top bar's back button.
    BackHandler { navController.navigateUp() }

    // The Unit key runs this once while the screen stays in composition, focusing the column and
    // showing the keyboard so typing can start at once.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
        controller?.show()
    }
    when {
        // Branches are checked in order, so loading wins over success, and success wins over
        // error.
        state.isLoading -> {
            ShowProgressDialog()
        }
        state.success -> {
            // Hand the new name back to the previous screen
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("cardName", state.name.text)
            // The name is stored before popping, so the previous entry already holds it when it
            // becomes current again.
            navController.popBackStack()
            viewModel.clearState()
        }
        state.error.isNotEmpty() -> {
            AlifAlert.toast(LocalView.current, state.error)
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CustomTopAppBar(
                title = stringResource(id = R.string.rename),
                0.dp,
                onBackClicked = { navController.navigateUp() }
            )
        },
        bottomBar = {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // Save calls the overload taking plain text and the id, not the per-keystroke
                // TextFieldValue overload used by the field.
                DefaultButton(
                    text = stringResource(id = R.string.save),
                    onClick = {
                        viewModel.changeName(
                            cardName = state.name.text,
                            id = defaultCardName.second
                        )
                    }
                )
            }
        },
        contentColor = AlifTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.background)
                .padding(paddingValues)
                .padding(16.dp)
                .focusRequester(focusRequester)
        ) {
            // maxCharSize is 30, and every change goes straight to the view model, so state.name
            // is the only copy of the text.
            InputMessage(
                maxCharSize = 30,
                placeHolder = stringResource(id = R.string.card_debet),
                textValue = state.name,
                textChanged = { viewModel.changeName(it) }
            )
        }
    }
}
