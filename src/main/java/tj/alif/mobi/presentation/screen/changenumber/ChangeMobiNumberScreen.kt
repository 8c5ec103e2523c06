/*
 * Builds the Compose UI for changing the wallet's phone number: a country picker, a number field
 * checked against the chosen country, an SMS code dialog and a success page. Both main composables
 * collect the same two flows from ChangeMobiNumberViewModel: phoneNumber, which holds the field
 * text, and uiState, which holds the flags. ChangeMobiNumberContent turns keystrokes into intents
 * and writes the text straight through onPhoneNumberChange. ChangeMobiNumberScreen reacts to the
 * send, confirm and error flags in uiState. It shows or hides progress dialogs, opens the SMS
 * dialog, and navigates once confirmation succeeds. Every change goes back to the view model as an
 * intent, and the UI recomposes from the uiState that results.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.backgrounds.Background
import tj.alif.mobi.core.ui.components.otp.SMSCodeScreen
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse
import tj.alif.mobi.core.ui.components.otp.model.OtpStatus
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.success.OrderSuccessScreen
import tj.alif.mobi.core.ui.components.text_fields.InputPrimaryNumber
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.presentation.component.findActivity
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent
import tj.alif.mobi.presentation.state.ChangeMobiNumberUiState
import tj.alif.mobi.profile.R

/**
 * Renders the country selector and the number input, with a loader, warning or toast below them.
 * The end icon resets the field to just the dial code, clears the input status and disables the
 * button. The view model defaults to hiltViewModel(), so the caller must pass the same instance
 * the screen uses if both should share state.
 */
@Composable
fun ChangeMobiNumberContent(
    viewModel: ChangeMobiNumberViewModel = hiltViewModel(),
    eventDispatcher: (ChangeMobiNumberIntent) -> Unit,
    openBottomSheet: () -> Unit,
) {
    val view = LocalView.current
    val context = LocalContext.current
    // Kept as a State rather than unwrapped, so lambdas that read phone.value get the text as it
    // is when they run, not as it was when they were built.
    val phone = viewModel.phoneNumber.collectAsState()
    // This is a snapshot for one composition; the textChanged lambda captures it, so
    // selectedCountry and its format come from the last recomposition.
    val state = viewModel.uiState.collectAsState().value
    val focusRequester = remember { FocusRequester() }


    // Being a local lazy, the preferences are loaded at most once per recomposition and only when
    // an accepted edit reaches the wallet-number check.
    val defaultPrefs by lazy { PreferenceHelper.defaultPreference(context) }

    // The key is a remembered object, so this runs once on entering composition; awaitFrame lets
    // the focusRequester modifier attach first, because requestFocus on an unattached requester
    // throws.
    LaunchedEffect(focusRequester) {
        awaitFrame()
        focusRequester.requestFocus()
    }

    // The dialog stays composed for as long as loading is true and goes away on the next
    // recomposition after it clears.
    if (state.loading) {
        ShowProgressDialog()
    }
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 12.dp)
            .focusRequester(focusRequester)
    ) {

        // Taps do nothing until countries have loaded. OpenBottomSheet(true) is dispatched before
        // the sheet is shown because the screen composes the sheet content only when
        // openCountriesBottomSheet is set.
        Column(modifier = Modifier.clickable {
            if (state.countriesForChangeNumber.isNotEmpty()) {
                eventDispatcher(ChangeMobiNumberIntent.OpenBottomSheet(true))
                openBottomSheet()
            }
        }) {
            Text(
                stringResource(R.string.set_up_country_choose_country),
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.basic300,
            )
            Spacer(modifier = Modifier.padding(top = 3.dp))
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.Top,
            ) {
                // Shows an empty label until a country is selected.
                Text(
                    state.selectedCountry?.countryName ?: "",
                    style = AlifTheme.typography.title2,
                    color = AlifTheme.colors.basic500,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic500
                )
            }
            Spacer(modifier = Modifier.padding(top = 5f.dp))
            Divider(color = AlifTheme.colors.surface300, thickness = 1f.dp)

        }

        Spacer(modifier = Modifier.padding(top = 24f.dp))

        // An edit is accepted only when the text, with every occurrence of the dial code removed,
        // is digits or empty, and its full length is at most the length of the country format
        // after replaceSpace. With no country, the limit is 16. For example, with dial code "+1",
        // "+1555" leaves "555" and passes the digit test, but "+15a" is dropped unchanged. A
        // rejected edit never reaches the view model, so the field keeps its old text.
        InputPrimaryNumber(
            textFieldValue = phone.value,
            textChanged = { newText ->
                val dialCode = (state.selectedCountry?.dialCode ?: "")
                if (newText.text.replace(
                        dialCode,
                        ""
                    ).isDigitsOrEmpty() && newText.text.length <= (state.selectedCountry?.format?.replaceSpace()?.length
                        ?: 16)
                ) {
                    // On the first keystroke into an empty field, the dial code is placed before
                    // the typed text and the cursor is moved to the end. For example, dial code
                    // "+1" and typed "5" give "+15" with the selection at 3. Any later edit is
                    // stored exactly as typed.
                    viewModel.onPhoneNumberChange(
                        textFieldValue = if (phone.value.text.isEmpty()) TextFieldValue(
                            "${state.selectedCountry?.dialCode}${newText.text}".replaceSpace(),
                            selection = TextRange(
                                "${state.selectedCountry?.dialCode}${newText.text}".replaceSpace().length
                            )
                        ) else newText
                    )
                    // Every accepted edit first disables the button and clears the input status.
                    // This way a success shown for the previous number never stays on edited text;
                    // the checks below may set a status again.
                    eventDispatcher(
                        ChangeMobiNumberIntent.OnButtonEnabled(
                            enabled = false
                        )
                    )
                    eventDispatcher(
                        ChangeMobiNumberIntent.InputStatus(
                            InputResponseData(
                                null, null
                            ), null, null
                        )
                    )
                    // This is a substring test on the whole text, dial code included. If the saved
                    // wallet number appears anywhere in it, the field shows an error and no check
                    // request is sent.
                    if (newText.text.contains(defaultPrefs.walletNumber!!)) {
                        eventDispatcher(
                            ChangeMobiNumberIntent.InputStatus(
                                InputResponseData(
                                    InputStatus.isError.name,
                                    context.getString(R.string.change_number_error_current_number)
                                ), null, null
                            )
                        )
                    } else {
                        // The check runs only once the digits after the dial code fully match the
                        // country's regex. Without a regex, an empty pattern is used, and it
                        // matches only an empty remainder. Partial input therefore sends nothing.
                        if (newText.text.replace(
                                dialCode,
                                ""
                            ).matches(state.selectedCountry?.regex?.toRegex() ?: "".toRegex())
                        ) {
                            // The text sent for checking keeps the dial code.
                            eventDispatcher(
                                ChangeMobiNumberIntent.CheckNumber(newText.text)
                            )
                        }
                    }
                }
            },
            endIconClicked = {
                val dialCode = (state.selectedCountry?.dialCode ?: "")
                viewModel.onPhoneNumberChange(
                    textFieldValue = TextFieldValue(
                        dialCode,
                        selection = TextRange(dialCode.length)
                    )
                )
                eventDispatcher(
                    ChangeMobiNumberIntent.InputStatus(
                        InputResponseData(
                            null, null
                        ), null, null
                    )
                )
                eventDispatcher(
                    ChangeMobiNumberIntent.OnButtonEnabled(
                        enabled = false
                    )
                )
            },
            label = stringResource(R.string.change_number_input_new_number),
            phoneResponse = state.phoneMobiResponseData,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            maskNumber = state.selectedCountry?.format ?: ""
        )

        // Branch order decides what shows: a pending check hides any result, and the error toast
        // shows only when there is no check result. A null checkNumberSuccess means no check has
        // finished.
        when {
            state.checkNumberLoading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    AlifBasicProgressBar(modifier = Modifier.align(Alignment.Center))
                }
            }

            // Sets the field to success with the confirmation text and passes true as the second
            // InputStatus argument, then shows the success warning.
            state.checkNumberSuccess == true -> {
                eventDispatcher(
                    ChangeMobiNumberIntent.InputStatus(
                        InputResponseData(
                            InputStatus.isSuccess.name,
                            context.getString(R.string.change_number_correct)
                        ), true, null
                    )
                )
                WarningItem(
                    text = stringResource(R.string.change_number_warning_success),
                    success = true,
                )
            }

            state.checkNumberSuccess == false -> {
                WarningItem(
                    text = stringResource(R.string.change_number_warning_failed),
                    success = false,
                )
            }

            state.error.isNotEmpty() -> {
                // Keyed on the message text, so each distinct error is toasted once while this
                // branch stays composed; the same text again does not toast a second time.
                LaunchedEffect(state.error) {
                    AlifAlert.toast(view, state.error)
                }
            }
        }
    }
}

/**
 * Hosts the country bottom sheet, the SMS code dialog and the form. The three when blocks below
 * are independent, so in one composition each can act on the same uiState, for example one hiding
 * a progress dialog while another shows one.
 */
@Composable
fun ChangeMobiNumberScreen(
    viewModel: ChangeMobiNumberViewModel,
    navigateToSuccessPage: () -> Unit,
    navigateUp: () -> Unit,
) {
    val view = LocalView.current
    val context = LocalContext.current
    val phone = viewModel.phoneNumber.collectAsState()
    val state = viewModel.uiState.collectAsState().value
    val coroutineScope = rememberCoroutineScope()
    // With the half-expanded state skipped, the sheet moves only between hidden and expanded.
    val bottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

    // show and hide are suspending animations, so they are launched in a scope that lives as long
    // as this composable.
    val openBottomSheet = { coroutineScope.launch { bottomSheetState.show() } }
    val closeBottomSheet = { coroutineScope.launch { bottomSheetState.hide() } }

    when {
        // The dialog stays composed while openSmsCodeDialogState is true. Back press dismisses it
        // through DismissSmsCodeDialog, outside taps do not, and the content is not held to the
        // platform's default dialog width.
        state.openSmsCodeDialogState -> {
            Dialog(
                onDismissRequest = {
                    viewModel.onEventDispatcher(ChangeMobiNumberIntent.DismissSmsCodeDialog)
                },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                    decorFitsSystemWindows = false
                )
            ) {
                // The subtitle is the current field text, dial code included, and the expected
                // code is 5 characters. The resend and confirm actions get the view model and the
                // phone state, so they read the number when they run.
                SMSCodeScreen(
                    subTitle = phone.value.text,
                    smsCodeLength = 5,
                    resendOtp = SendOtpAction(viewModel, phone),
                    confirm = ConfirmOtpAction(viewModel, phone),
                    navigationBack = DismissSmsCodeDialogAction(viewModel),
                    otpResponse = state.otpStatus
                )
            }
        }
    }

    when {
        // Send flow: the progress dialog shows while sending, success opens the SMS dialog and
        // hides the progress, and failure only hides it.
        state.sendOtpLoading -> {
            AlifAlert.showProgressDialog(context)
        }

        state.sendOtpSuccess == true -> {
            viewModel.onEventDispatcher(ChangeMobiNumberIntent.OpenSmsCodeDialog)
            AlifAlert.hideProgressDialog()
        }

        state.sendOtpSuccess == false -> {
            AlifAlert.hideProgressDialog()
        }

        // Reached only when nothing is being sent and sendOtpSuccess is null, so an error from
        // elsewhere still hides the progress dialog and toasts once per message.
        state.error.isNotEmpty() -> {
            AlifAlert.hideProgressDialog()
            LaunchedEffect(state.error) {
                AlifAlert.toast(view, state.error)
            }
        }
    }

    when {
        state.confirmOtpLoading -> {
            AlifAlert.showProgressDialog(context)
        }

        // Order matters here. The progress dialog is closed first, then LogOut and
        // DismissSmsCodeDialog are dispatched, and navigation to the success page comes last,
        // once per confirm success.
        state.confirmOtpSuccess == true -> {
            AlifAlert.hideProgressDialog()
            // Keyed on Unit, so the block runs once while this branch stays composed and again
            // only if the branch leaves composition and comes back.
            LaunchedEffect(Unit) {
                viewModel.onEventDispatcher(ChangeMobiNumberIntent.LogOut)
                viewModel.onEventDispatcher(ChangeMobiNumberIntent.DismissSmsCodeDialog)
                navigateToSuccessPage()
            }
        }

        state.confirmOtpSuccess == false -> {
            AlifAlert.hideProgressDialog()
            // A confirm failure with a message is turned into an OTP_ERROR status, which reaches
            // SMSCodeScreen through state.otpStatus; a failure with an empty message only hides
            // the progress.
            if (state.confirmOtpError.isNotEmpty()) {
                viewModel.onEventDispatcher(
                    ChangeMobiNumberIntent.OtpStatus(
                        OtpResponse(
                            OtpStatus.OTP_ERROR.name,
                            state.confirmOtpError
                        )
                    )
                )
            }
        }

        state.error.isNotEmpty() -> {
            AlifAlert.hideProgressDialog()
            // The send block above already shows this error when it has no send result.
            if (state.sendOtpLoading || state.sendOtpSuccess != null) {
                LaunchedEffect(state.error) {
                    AlifAlert.toast(view, state.error)
                }
            }
        }
    }

    // The sheet body is composed only while openCountriesBottomSheet is set. The transparent
    // background and zero elevation let the Card's rounded top corners show.
    ModalBottomSheetLayout(
        sheetContent = {
            if (state.openCountriesBottomSheet) {
                CountriesBottomSheet(
                    uiState = state,
                    onItemClick = CountrySelectedAction(
                        viewModel = viewModel,
                        closeBottomSheet
                    )
                )
            }
        },
        modifier = Modifier,
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        Surface(color = AlifTheme.colors.background) {
            // ChangeMobiNumberScaffold returns a composable function, and the trailing () calls it
            // at once. It gets openBottomSheet so the form can open the country sheet.
            ChangeMobiNumberScaffold(
                navigateUp = navigateUp,
                viewModel = viewModel,
                state = state,
                phone = phone,
                openBottomSheet = openBottomSheet
            )()
        }
    }
}

/**
 * Lists the countries in a card with rounded top corners; selecting a country goes to onItemClick,
 * which the screen builds with closeBottomSheet.
 */
@Composable
fun CountriesBottomSheet(
    uiState: ChangeMobiNumberUiState,
    onItemClick: (CountriesForChangeNumber) -> Unit,
) {
    // Read once per composition and passed to every row so the current country can be marked; it
    // is null when none is selected.
    val selectedCode = uiState.selectedCountry?.code
    Card(
        shape = RoundedCornerShape(topStart = 16f.dp, topEnd = 16f.dp),
        backgroundColor = AlifTheme.colors.background,
        elevation = 0f.dp
    ) {
        Column {
            UiUtils.BottomSheetTopCenterLine()
            Column(
                modifier = Modifier.padding(
                    start = 16f.dp,
                    end = 16f.dp,
                    top = 20f.dp,
                    bottom = 16f.dp
                )
            ) {
                Text(
                    text = stringResource(R.string.set_up_country_choose_country),
                    modifier = Modifier.padding(
                        start = 8f.dp,
                        bottom = 12f.dp
                    ),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
                LazyColumn {
                    // CountriesLazyListContent returns a function on the list scope, and (this)
                    // applies it inside this LazyColumn so its items are added here.
                    CountriesLazyListContent(
                        uiState = uiState,
                        selectedCode = selectedCode,
                        onItemClick = onItemClick
                    )(this)
                }
            }
        }
    }
}

/**
 * Sets status bar visibility for the given darkMode on each composition, then shows the shared
 * success screen with fixed change-number texts and the CHANGE_MOBI_NUMBER_SUCCESS status; the
 * home button only calls navigateHomeFragment.
 */
@Composable
fun SuccessPageScreen(
    navigateHomeFragment: () -> Unit,
    darkMode: Int,
) {
    val context = LocalContext.current
    Utils.statusBarVisibility(
        context.findActivity(),
        darkMode = darkMode,
        LocalView.current,
        true
    )
    Column(modifier = Modifier.fillMaxSize()) {
        OrderSuccessScreen(
            paymentConfirmModel = PaymentConfirmModel(
                account = context.getString(R.string.change_number_account_text),
                status = TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS,
                desc = context.getString(R.string.change_number_desc)
            ),
            navigateHome = { navigateHomeFragment() }
        )
    }
}

/**
 * A rounded info banner. success picks the surface colours; otherwise it uses the note background
 * and the notification-coloured icon, while the text colour stays the same.
 */
@Composable
private fun WarningItem(
    text: String,
    success: Boolean,
) {
    Background(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32f.dp),
        color = if (success) AlifTheme.colors.surface400 else AlifTheme.colors.note,
        borderRadius = 16
    ) {
        Row(
            modifier = Modifier.padding(12f.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info_last),
                contentDescription = "",
                tint = if (success) AlifTheme.colors.basic500 else AlifTheme.colors.notification
            )
            Spacer(modifier = Modifier.padding(start = 12f.dp))
            Text(
                text = text,
                style = AlifTheme.typography.body3,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Start
            )
        }
    }
}

// True when every character is a digit or the string is empty
private fun String.isDigitsOrEmpty(): Boolean = all { it.isDigit() } || isEmpty()
