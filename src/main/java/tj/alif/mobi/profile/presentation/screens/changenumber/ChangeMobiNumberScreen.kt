/*
 * Renders the entry form for a new phone number, with the field's text held in the view model's
 * phoneNumber state. Validation and check results leave as ChangeMobiNumberIntent events through
 * eventDispatcher and return as uiState. Each accepted edit first disables the button and clears
 * the input status. Once the text is "+992" plus nine digits, or nine digits alone, it is either
 * flagged as the stored wallet number or sent on as CheckNumber. The uiState fields
 * checkNumberLoading, checkNumberSuccess and error then decide what appears under the field.
 */
package tj.alif.mobi.profile.presentation.screens.changenumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.android.awaitFrame
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.ui.components.backgrounds.Background
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.text_fields.InputPrimaryNumber
import tj.alif.mobi.core.ui.components.text_fields.isDigitsOnly
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.viewmodels.ChangeMobiNumberViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.ChangeMobiNumberIntent
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.checkFirstDigit

/**
 * The model comes from Hilt unless a caller passes one, and eventDispatcher is the only path by
 * which input status and button state change.
 */
@Composable
fun ChangeMobiNumberContent(
    model: ChangeMobiNumberViewModel = hiltViewModel(),
    eventDispatcher: (ChangeMobiNumberIntent) -> Unit
){
    // View and context are captured here because the toast and the getString calls run inside
    // callbacks and effects, outside composable scope.
    val view = LocalView.current
    val context = LocalContext.current
    val phoneNumber = model.phoneNumber.collectAsState()
    val uiState = model.uiState.collectAsState().value
    val focusRequester = remember {
        FocusRequester()
    }
    // The preferences are read only when a complete number first needs comparing, and a new lazy
    // holder is built on each recomposition.
    val defaultPrefs by lazy {
        PreferenceHelper.defaultPreference(context)
    }

    // Keyed on the remembered requester, so this runs once while the screen is in composition.
    // Waiting a frame lets the focusRequester modifier attach first, since requesting focus on an
    // unattached requester fails.
    LaunchedEffect(focusRequester) {
        awaitFrame()
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp)
            .focusRequester(focusRequester = focusRequester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Number
        InputPrimaryNumber(
            phoneNumber.value,
            { changedText ->
                if (changedText.text.length <= 13){

                    // Only when the field was empty, as on the first keystroke or a paste, is the
                    // text passed through replaceSpace and checkFirstDigit. The cursor is moved to
                    // the end because the result's length can differ from what was typed.
                    val text = if (phoneNumber.value.text.length == 0) {
                        TextFieldValue(
                            text = checkFirstDigit(changedText.text.replaceSpace()),
                            selection = TextRange(checkFirstDigit(changedText.text.replaceSpace()).length)
                        )
                    }
                    else {
                        changedText
                    }
                    model.onPhoneNumberChange(text)

                    // Every accepted edit resets the button and status, so a success left over
                    // from the previous number does not carry over to a new one.
                    eventDispatcher(ChangeMobiNumberIntent.OnButtonEnabled(enabled = false))

                    eventDispatcher(
                        ChangeMobiNumberIntent.InputStatus(
                            data = InputResponseData(null, null),
                            isSuccess = null,
                            isLoader = null
                        )
                    )
                    // Validation reads changedText rather than the adjusted text above, and edits
                    // longer than 13 characters never reach here, so the field keeps its old
                    // value.
                    if (changedText.text.replaceSpace().isTjPhoneNumber()) {
                        // Nine digits gain the +992 prefix, so 123456789 becomes +992123456789. A
                        // 13-character value already carries it.
                        val phoneNumber = if (changedText.text.replaceSpace().length == 9) "+992${changedText.text.replaceSpace()}"
                        else changedText.text.replaceSpace()
                        // This is a substring match, so any number containing the stored wallet
                        // number gets the error message and no CheckNumber is sent.
                        if (phoneNumber.contains(defaultPrefs.walletNumber!!)){
                            eventDispatcher(
                                ChangeMobiNumberIntent.InputStatus(
                                    data = InputResponseData(
                                        isError = InputStatus.isError.name,
                                        inputMessage = context.getString(R.string.change_number_error_current_number)
                                    ),
                                    isSuccess = null,
                                    isLoader = null
                                )
                            )
                        }
                        else {
                            eventDispatcher(ChangeMobiNumberIntent.CheckNumber(phoneNumber = phoneNumber))
                        }
                    }
                }
            },
            {
                // The clear action empties the field and resets status and button in the same way
                // an edit does, but sends no check.
                model.onPhoneNumberChange(TextFieldValue(""))
                eventDispatcher(
                    ChangeMobiNumberIntent.InputStatus(
                        data = InputResponseData(null, null),
                        isSuccess = null,
                        isLoader = null
                    )
                )
                eventDispatcher(ChangeMobiNumberIntent.OnButtonEnabled(enabled = false))
            },
            stringResource(id = R.string.change_number_input_new_number),
            uiState.phoneMobiResponseData,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        )

        // While a check runs, the progress bar fills the remaining space and no warning is shown.
        if (uiState.checkNumberLoading){
            Box(modifier = Modifier.fillMaxSize()){
                AlifBasicProgressBar(modifier = Modifier.align(alignment = Alignment.Center))
            }
        }
        else{
            // This dispatch sits directly in composition, so it is sent again on every
            // recomposition while checkNumberSuccess is true.
            if (uiState.checkNumberSuccess == true){
                eventDispatcher(
                    ChangeMobiNumberIntent.InputStatus(
                        data = InputResponseData(
                            isError = InputStatus.isSuccess.name,
                            inputMessage = context.getString(R.string.change_number_correct)
                        ),
                        isSuccess = true,
                        isLoader = null
                    )
                )
                WarningItem(
                    text = stringResource(id = R.string.change_number_warning_success),
                    true
                )
            }
            else if (uiState.checkNumberSuccess == false) {
                WarningItem(text = stringResource(id = R.string.change_number_warning_failed), false)
            }
            else if (uiState.error.isNotEmpty()){
                // Keyed on the message text, so each distinct error toasts once rather than on
                // every recomposition. Errors surface only while checkNumberSuccess is null.
                LaunchedEffect(uiState.error) {
                    AlifAlert.toast(view = view, message = uiState.error)
                }
            }
        }
    }
}

@Composable
private fun WarningItem(text: String, success: Boolean){
    // Background colour and icon tint both switch on success, while the text colour stays basic500
    // in both cases.
    Background(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        backgroundColor = if (success) AlifTheme.colors.surface400 else AlifTheme.colors.note,
        16.dp
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.Top
        ){
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_fee
                ), contentDescription = "",
                tint = if (success) AlifTheme.colors.basic500 else AlifTheme.colors.notification
            )
            // Start padding on an empty Spacer gives a fixed 12dp gap between icon and text.
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Text(
                text = text,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Because && binds tighter than ||, this holds for "+992" followed by digits to 13 characters, or
 * for exactly nine digits without that prefix. For example, +992123456789 passes the first branch
 * and 123456789 passes the second. By contrast, 992123456789 fails both, being 12 characters long
 * with no plus sign.
 */
private fun String.isTjPhoneNumber(): Boolean =
    this.startsWith("+992", ignoreCase = true) && this.removePrefix("+")
        .isDigitsOnly() && this.length == 13 || !this.startsWith(
        "+992",
        ignoreCase = true
    ) && this.isDigitsOnly() && this.length == 9
