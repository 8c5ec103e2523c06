/*
 * Shows a passport code entry screen: a text field that filters and uppercases input and a forward
 * button pinned to the bottom. Text is kept in local state and each accepted edit is also sent to
 * the caller as a PassportID intent. The button's enabled and loading flags come only from the
 * passed uiState, so the caller decides when the code is complete. Pressing the button logs an
 * analytics event, hides the keyboard and sends the Authorize intent.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.isDigitsOnly
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.intents.CustomPassportIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.CustomPassportUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

/**
 * The opt-in covers LocalSoftwareKeyboardController, which is marked experimental in the Compose
 * UI API used here.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomPassportIDScreenContent(
    paddingValues: PaddingValues,
    uiState: State<CustomPassportUiState>,
    eventDispatcher: (CustomPassportIntent) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // LaunchedEffect(Unit) runs once when the screen enters composition, after the focusRequester
    // modifier below is attached, so the field gets focus and the keyboard can open without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Plain remember keeps the typed text across recompositions but not across configuration
    // changes; the uiState is never read back into the field.
    val text: MutableState<String> = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed top gap; it matches the 20dp gap kept under the button at the bottom.
        Spacer(modifier = Modifier.size(20.dp))

        // Read here so the Done key action can clear focus, which dismisses the cursor and
        // keyboard.
        val focusManager = LocalFocusManager.current
        OutlinedTextField(
            value = text.value,
            onValueChange = {
                // At most 9 chars: a non-digit prefix of up to 2 chars, followed by digits only
                if (it.length <= 9)  {
                    // For example, "TJ" passes the first branch and "TJ1234567" passes the second.
                    // A 10-character string is rejected by the outer length check. The prefix test
                    // only applies while the text is at most 2 characters long; longer text is
                    // judged only by its part after index 2. When a change is rejected, neither
                    // the field nor the caller is updated, so the old value stays shown.
                    if ((it.isNotEmpty() && !it.take(2).isDigitsOnly() && it.length <= 2) || (it.length > 2 && it.drop(2).isDigitsOnly()) || it.isEmpty()) {
                        // The same uppercased string is stored and dispatched, so the field and
                        // the caller never differ in case.
                        text.value = it.uppercase()
                        eventDispatcher.invoke(
                            CustomPassportIntent.PassportID(it.uppercase())
                        )
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = AlifTheme.typography.body2,
            label = {
                Text(
                    text = "Код паспорта",
                )
            },
            placeholder = {
                Text(
                    text = "TJ123456",
                )
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = AlifTheme.colors.basic500,
                cursorColor = AlifTheme.colors.primary500,
                focusedIndicatorColor = AlifTheme.colors.primary500,
                unfocusedIndicatorColor = AlifTheme.colors.surface300,
                errorIndicatorColor = AlifTheme.colors.error,
                backgroundColor = AlifTheme.colors.background,
                placeholderColor = AlifTheme.colors.basic300,
                focusedLabelColor = AlifTheme.colors.primary500,
                unfocusedLabelColor = AlifTheme.colors.basic300,
            ),
        )

        val keyboardController = LocalSoftwareKeyboardController.current
        // The weighted spacer takes all leftover height in the Column, pushing the button to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // The analytics event is sent on every click, before Authorize is dispatched and
        // regardless of its result.
        DefaultButton(
            text = stringResource(id = R.string.forward),
            enabled = uiState.value.isButtonEnabled,
            hasLoading = uiState.value.loading,
            onClick = {
                MixPanelHelper.sendSingleEvent(MixPanelEvents.PASSPORT_INFO_ADD.value, "success")
                keyboardController?.hide()
                eventDispatcher.invoke(
                    CustomPassportIntent.Authorize
                )
            }
        )
        Spacer(modifier = Modifier.size(20.dp))
    }
}
