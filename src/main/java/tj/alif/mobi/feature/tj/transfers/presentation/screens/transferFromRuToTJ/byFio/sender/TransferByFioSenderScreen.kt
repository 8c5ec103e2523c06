/*
 * Builds and runs a sender-details form for a transfer. info(context) describes the form as three
 * titled sections of field descriptors, and the screen draws each descriptor by its fieldType and
 * type strings. Values are read from the view model's uiState, and every edit, date choice and
 * dialog request goes back as a TransferByFioSenderIntent through onEventDispatcher. The two date
 * fields are read-only: they set a state flag that shows a date picker, and the picked date
 * returns as another intent. The success, loading and error fields of the state decide whether the
 * screen navigates, shows a spinner or shows a dialog, and setDefault is the call used to leave
 * the success and error cases.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.sender

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import java.util.Locale
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.resources.R as CoreR
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.datePicker.ShowDatePicker
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.R
import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioSenderIntent
import tj.alif.mobi.feature.tj.transfers.presentation.state.SenderDetails
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioSenderState
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioSenderUIState

/**
 * The view model comes from Hilt by default. navigate is the only way forward out of the screen,
 * while the top bar's back button uses the view's NavController instead.
 */
@Composable
fun TransferByFioSenderScreen(
    viewModel: TransferByFioSenderViewModel = hiltViewModel(),
    navigate: () -> Unit
) {
    // The agreement flag lives only in this composition through remember, so it is not part of the
    // state sent with SaveData. It starts checked, and unchecking it disables the forward button.
    var isAgreement by remember { mutableStateOf(true) }
    val focusManager = LocalFocusManager.current
    // Reading value here subscribes the screen to uiState, so each state change from an intent
    // recomposes the whole form and recomputes the button check below.
    val state: TransferByFioSenderState = viewModel.uiState.collectAsState().value
    // The button needs every starred field, plus the agreement box. Patronymic is not part of
    // this check, so it never blocks it.
    val isButtonEnabled = state.citizenshipField.text.isNotEmpty() &&
            state.birthDateField.isNotEmpty() &&
            state.dateIssueField.isNotEmpty() &&
            state.surnameField.text.isNotEmpty() &&
            state.nameField.text.isNotNullOrEmpty() &&
            state.birthCountryField.text.isNotEmpty() &&
            state.cityLivingField.text.isNotEmpty() &&
            state.passportField.text.isNotEmpty() &&
            state.idIssueField.text.isNotEmpty() &&
            state.regCityField.text.isNotEmpty() &&
            state.regAddressField.text.isNotEmpty() &&
            isAgreement
    // This NavController is found from the hosting View rather than passed in, and it is used only
    // for the back action in the top bar.
    val navController = LocalView.current.findNavController()
    val context = LocalContext.current

    // The picker stays on screen for as long as the state flag is true. onDateSelected only sends
    // the date, and closing is asked for through onDismiss with isOpen = false.
    if (state.openBirtDateDialog) {
        // Focus is cleared on dismiss because the birth date field opens the picker when it gains
        // focus. Without this, the field would keep focus and the next tap would not call
        // hasFocused(true) again.
        ShowDatePicker(
            onDateSelected = {
                viewModel.onEventDispatcher(
                    TransferByFioSenderIntent.BirthDateChanged(it)
                )
            },
            onDismiss = {
                focusManager.clearFocus()
                viewModel.onEventDispatcher(
                    TransferByFioSenderIntent.OpenBirthDateDialog(
                        isOpen = false
                    )
                )
            },
        )
    }

    // This works the same way as the birth date picker but drives the issue date flag and the
    // DateIssueChanged intent. Clearing focus lets the issue date field reopen it on the next tap.
    if (state.openDateIssueDialog) {
        ShowDatePicker(
            onDateSelected = {
                viewModel.onEventDispatcher(
                    TransferByFioSenderIntent.DateIssueChanged(it)
                )
            },
            onDismiss = {
                focusManager.clearFocus()
                viewModel.onEventDispatcher(
                    TransferByFioSenderIntent.OpenDateIssueDialog(
                        isOpen = false
                    )
                )
            },
        )
    }

    // Success is checked before loading and error, so it wins if several are set. The reset and
    // the navigate call run during composition, and the form below is still composed in the same
    // pass.
    if (state.success) {
        viewModel.setDefault()
        navigate()
    } else if (state.loading) {
        // The spinner is drawn alongside the form, which is still composed underneath it.
        ShowLoading()
    } else if (state.error.isNotEmpty()) {
        // The title is empty, so only the error text is shown. Dismissing the dialog calls
        // setDefault, which is the path out of the error case.
        InfoDialog(
            title = "",
            description = state.error,
            confirmBtnText = stringResource(R.string.got_it),
            onDismissRequest = { viewModel.setDefault() }
        )
    }

    // The outer column scrolls and holds the top bar together with a LazyColumn of sections.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        CustomTopAppBar(
            title = stringResource(R.string.sender_data),
            elevation = 0.dp,
            onBackClicked = {
                navController.navigateUp()
            }
        )

        // A LazyColumn inside a vertically scrolling parent needs a bounded height, so its height
        // is fixed to the screen height in dp.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp)
                .height(LocalConfiguration.current.screenHeightDp.dp)
        ) {
            // info is called again each time this content lambda runs, so the labels are reread
            // from resources and follow the current locale.
            val items = info(context)
            // Each section gives one lazy item: an uppercased caps title followed by its fields.
            items(items) { item ->

                Text(
                    modifier = Modifier.padding(top = 24.dp),
                    text = item.title.uppercase(Locale.ROOT),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.caps
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A fieldType of "textField" draws an editable input. Any other fieldType goes
                    // to the date branch, where only the types birthDateField and dateIssueField
                    // draw anything.
                    for (senderDetails in item.items) {
                        when (senderDetails.fieldType) {
                            "textField" -> {
                                // This maps the type string to the matching state value. An
                                // unknown type falls to regAddressField, so a new text descriptor
                                // added in info without a branch here would show and edit the
                                // address value.
                                val values = when(senderDetails.type) {
                                    "surnameField" -> state.surnameField
                                    "patronymicField" -> state.patronymicField
                                    "regCityField" -> state.regCityField
                                    "cityLivingField" -> state.cityLivingField
                                    "citizenshipField" -> state.citizenshipField
                                    "birthCountryField" -> state.birthCountryField
                                    "idIssueField" -> state.idIssueField
                                    "passportField" -> state.passportField
                                    "nameField" -> state.nameField
                                    else -> state.regAddressField
                                }
                                // Every keystroke is filtered first, then the result is sent. Only
                                // the filtered text is passed on inside a new TextFieldValue, and
                                // the rest of the incoming value is not carried over.
                                InputPrimary(
                                    modifier = Modifier.padding(top = 10.dp),
                                    label = senderDetails.label,
                                    textValue = values,
                                    textChanged = {
                                        it.text.filter {
                                            // The passport field keeps letters and digits. For
                                            // example, "AB 123456" becomes "AB123456". The
                                            // address keeps everything; other fields keep
                                            // letters, spaces and hyphens.
                                            if (senderDetails.type == "passportField")
                                                // isLetterOrDigit is Unicode-aware, so Cyrillic
                                                // letters also pass in the passport field.
                                                it.isLetterOrDigit()
                                            else if (senderDetails.type == "regAddressField")
                                                true
                                            else
                                                it.isLetter() || it == ' ' || it == '-'
                                        }.apply {
                                            // The type string goes with the value so that one
                                            // FieldChanged intent serves every text field.
                                            viewModel.onEventDispatcher(
                                                TransferByFioSenderIntent.FieldChanged(
                                                    TextFieldValue(this),
                                                    senderDetails.type
                                                )
                                            )
                                        }
                                    },
                                    endIconClicked = {}
                                )
                            }
                            else -> {
                                // The date fields are read-only and ignore text changes; their
                                // value only comes from the picker. Both gaining focus and tapping
                                // the calendar icon ask for the picker to open.
                                if (senderDetails.type == "birthDateField")
                                    InputPrimary(
                                        label = senderDetails.label,
                                        textValue = state.birthDateField,
                                        textChanged = {},
                                        hasFocused = {
                                            if (it) {
                                                // Only gaining focus (it == true) opens the picker;
                                                // losing focus sends nothing.
                                                viewModel.onEventDispatcher(
                                                    TransferByFioSenderIntent.OpenBirthDateDialog(
                                                        isOpen = true
                                                    )
                                                )
                                            }
                                        },
                                        readOnly = true,
                                        trailingIcon = CoreR.drawable.ic_calendar_end_icon,
                                        endIconClicked = {
                                            viewModel.onEventDispatcher(
                                                TransferByFioSenderIntent.OpenBirthDateDialog(
                                                    isOpen = true
                                                )
                                            )
                                        }
                                    )
                                else if (senderDetails.type == "dateIssueField")
                                    // This mirrors the birth date input but is bound to
                                    // dateIssueField and the issue date dialog flag.
                                    InputPrimary(
                                        label = senderDetails.label,
                                        textValue = state.dateIssueField,
                                        textChanged = {},
                                        hasFocused = {
                                            if (it) {
                                                // As with the birth date, only a gain of focus sends
                                                // the open request.
                                                viewModel.onEventDispatcher(
                                                    TransferByFioSenderIntent.OpenDateIssueDialog(
                                                        isOpen = true
                                                    )
                                                )
                                            }
                                        },
                                        readOnly = true,
                                        trailingIcon = CoreR.drawable.ic_calendar_end_icon,
                                        endIconClicked = {
                                            viewModel.onEventDispatcher(
                                                TransferByFioSenderIntent.OpenDateIssueDialog(
                                                    isOpen = true
                                                )
                                            )
                                        }
                                    )
                            }
                        }
                    }
                }
            }

            // The checkbox and the button sit in one extra lazy item after all the sections, so
            // they scroll with the form.
            item {
                Row(
                    modifier = Modifier.padding(
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Toggling only changes the local isAgreement, which feeds into
                    // isButtonEnabled on the next recomposition.
                    Checkbox(
                        checked = isAgreement,
                        colors = CheckboxDefaults.colors(
                            checkedColor = AlifTheme.colors.primary500,
                            uncheckedColor = AlifTheme.colors.basic300
                        ),
                        onCheckedChange = {
                            isAgreement = it
                        }
                    )
                    Text(
                        text = stringResource(R.string.data_validation),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                }

                Box(
                    modifier = Modifier.padding(bottom = 24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // SaveData carries the state snapshot read during this composition. The
                    // agreement flag is not included in it and only gates whether the button can
                    // be pressed.
                    ButtonPrimaryL(
                        text = stringResource(R.string.forward),
                        enabled = isButtonEnabled,
                        onClick = {
                            viewModel.onEventDispatcher(
                                TransferByFioSenderIntent.SaveData(state)
                            )
                        }
                    )
                }
            }
        }



    }
}

/**
 * Returns three sections in a fixed order: basic data (5 fields), passport (5 fields) and
 * registration address (2 fields), 12 descriptors in all. Each SenderDetails takes a label, a
 * fieldType, a boolean and a type string. The type must match a branch of the screen's when, or a
 * text field falls back to the address value.
 */
fun info(
    context: Context
): List<TransferByFioSenderUIState> {
    val list = arrayListOf<TransferByFioSenderUIState>()
    val items = arrayListOf<SenderDetails>()
    // A "*" is appended to the resource label to mark the field as required. The 11 starred fields
    // are exactly the ones checked by isButtonEnabled.
    items.add(
        SenderDetails(
            context.getString(R.string.nationality) + "*",
            "textField",
            true,
            "citizenshipField"
        )
    )
    items.add(
        SenderDetails(
            context.getString(R.string.profile_surname) + "*",
            "textField",
            true,
            "surnameField"
        )
    )
    items.add(
        SenderDetails(
            context.getString(R.string.int_transfer_name) + "*",
            "textField",
            true,
            "nameField"
        )
    )
    // Patronymic has no star and is the only field left out of the button check.
    items.add(
        SenderDetails(
            context.getString(R.string.patronymic),
            "textField",
            false,
            "patronymicField"
        )
    )
    // The "calendar" fieldType sends this descriptor to the read-only picker branch, which matches
    // it by the type birthDateField.
    items.add(
        SenderDetails(
            context.getString(R.string.profile_birth_date) + "*",
            "calendar",
            false,
            "birthDateField"
        )
    )
    // The first section collects citizenship, surname, name, patronymic and birth date under the
    // basic data title.
    list.add(
        TransferByFioSenderUIState(
            context.getString(R.string.basic_data),
            items
        )
    )

    val itemsPassport = arrayListOf<SenderDetails>()
    itemsPassport.add(
        SenderDetails(
            context.getString(R.string.country_birth) + "*",
            "textField",
            true,
            "birthCountryField"
        )
    )
    // This field is labelled from city_birth, but its value is read and written under
    // cityLivingField, the same key the button check uses.
    itemsPassport.add(
        SenderDetails(
            context.getString(R.string.city_birth) + "*",
            "textField",
            true,
            "cityLivingField"
        )
    )
    // The type passportField selects the letters-and-digits filter in the screen's textChanged.
    itemsPassport.add(
        SenderDetails(
            context.getString(R.string.passport_series_number) + "*",
            "textField",
            true,
            "passportField"
        )
    )
    itemsPassport.add(
        SenderDetails(
            context.getString(R.string.who_issued_passport) + "*",
            "textField",
            true,
            "idIssueField"
        )
    )
    // This is the second calendar descriptor; the picker branch matches it by dateIssueField.
    itemsPassport.add(
        SenderDetails(
            context.getString(R.string.date_passport_issue) + "*",
            "calendar",
            true,
            "dateIssueField"
        )
    )
    // The second section holds the passport fields, in the order they are shown.
    list.add(
        TransferByFioSenderUIState(
            context.getString(R.string.passport_details),
            itemsPassport
        )
    )

    // This is a fresh list for the last section; each section gets its own items list.
    val regItems = arrayListOf<SenderDetails>()
    regItems.add(
        SenderDetails(
            context.getString(R.string.city_registration) + "*",
            "textField",
            true,
            "regCityField"
        )
    )
    regItems.add(
        SenderDetails(
            context.getString(R.string.address_registration) + "*",
            "textField",
            true,
            "regAddressField"
        )
    )
    // The registration city and address close the list; the address keeps digits, spaces and
    // punctuation.
    list.add(
        TransferByFioSenderUIState(
            context.getString(R.string.residential_address),
            regItems
        )
    )

    // The list is built anew on each call, so the caller owns it and nothing is cached between
    // calls.
    return list
}
