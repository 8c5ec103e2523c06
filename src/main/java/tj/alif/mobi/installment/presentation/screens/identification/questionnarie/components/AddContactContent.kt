/*
 * Shows a bottom-sheet form where the user types a nine-digit number after a fixed +998 prefix,
 * names its owner and picks a relation from a dropdown, then saves it as an additional contact.
 * The two text fields keep local copies of the number and owner, which are seeded from
 * InstallmentQuestionnaireState and re-seeded when those state values change. Every edit reports
 * the Add button's status through AddBtnStatusChanged intents, and the button reads that status
 * back from state. Saving rejects a number already stored on another contact, writes the fields
 * into the selected contact, pushes the list and the send-button status to the view model, and
 * hides the sheet. The contacts icon asks for READ_CONTACTS first and only then requests contacts
 * and closes the sheet.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.getPhoneNumber
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionnaireState
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent
import tj.alif.mobi.utils.Utils
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun AddPhoneNumberBottomSheetContent(
    state: State<InstallmentQuestionnaireState>,
    intent: (InstallmentQuestionnaireIntent) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
) {
    // A plain local rather than remembered state, so it starts at false on every recomposition.
    // Only the Save click sets it, to true when the typed number matches a stored one.
    var phoneNumberValid = false
    val keyboardController = LocalSoftwareKeyboardController.current
    // Ties the Save button to a relocation request through bringIntoViewRequester.
    val bringIntoViewRequester = BringIntoViewRequester()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val permission = Manifest.permission.READ_CONTACTS

    // The field edits this copy, not the state. The LaunchedEffect below overwrites it whenever
    // state.value.phoneNumber changes, so a value pushed from the view model replaces whatever was
    // typed.
    var phoneNumber by remember { mutableStateOf(state.value.phoneNumber) }
    LaunchedEffect(state.value.phoneNumber) { phoneNumber = state.value.phoneNumber }

    // Same pattern as the phone number: a local copy of contactOwner that is replaced whenever the
    // state's contactOwner changes.
    var phoneOwner by remember { mutableStateOf(state.value.contactOwner) }
    LaunchedEffect(state.value.contactOwner) { phoneOwner = state.value.contactOwner }

    // Result of the READ_CONTACTS prompt. A grant runs the same steps as the already-granted path
    // of the contacts icon: fetch contacts, switch the bottom-sheet flag, then hide this sheet.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                intent.invoke(
                    InstallmentQuestionnaireIntent.GetContacts
                )
                intent.invoke(
                    InstallmentQuestionnaireIntent.AddContactBottomSheetChanged
                )
                // hide is a suspend call that animates the sheet closed, so it needs a coroutine
                // from the composition's scope.
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
            } else {
                // On denial no intent is sent and the sheet stays open.
                Utils.setUpPermission(context)
            }
        }

    // The number is entered without the 998 prefix, so a complete one has 9 digits
    intent.invoke(InstallmentQuestionnaireIntent.AddBtnStatusChanged(phoneNumber.length == 9 && phoneOwner.isNotEmpty()))

    // Tapping anywhere on the sheet outside the fields hides the soft keyboard. onPress fires on
    // touch-down, so the keyboard hides before the tap completes. The empty double-tap and
    // long-press handlers only consume those gestures.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background)
            .pointerInput(Unit) {
                detectTapGestures(
                    onDoubleTap = { },
                    onLongPress = { },
                    onPress = { keyboardController?.hide() },
                    onTap = { keyboardController?.hide() }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag-handle image at the top of the sheet.
        Image(
            painter = painterResource(id = R.drawable.bottomsheet_indicator),
            contentDescription = "bottom sheet",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
        )

        Text(
            text = stringResource(id = R.string.add_contact),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp
                ),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )

        // Phone field. Any change that would make the text longer than 9 characters is dropped
        // whole, so pasting "998901234567" (12 characters) leaves the old text in place. Nothing
        // filters non-digits; the Number keyboard type only picks which keyboard is shown.
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = { newText ->
                if (newText.length <= 9){
                    phoneNumber = newText
                    // phoneNumber is already the new text here. Typing the ninth digit of
                    // "901234567" with a non-empty owner sends true, and deleting one digit sends
                    // false again.
                    intent.invoke(InstallmentQuestionnaireIntent.AddBtnStatusChanged(phoneNumber.length == 9 && phoneOwner.isNotEmpty()))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp
                )
                .onFocusChanged {
                    // Re-sends the button status whenever the field gains focus, so the button
                    // follows the current local values even if they were re-seeded from state.
                    if (it.hasFocus) {
                        intent.invoke(InstallmentQuestionnaireIntent.AddBtnStatusChanged(phoneNumber.length == 9 && phoneOwner.isNotEmpty()))
                    }
                },
            leadingIcon = {
                Text(text = "+998")
            },
            trailingIcon = {
                IconButton(onClick = {
                    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                        intent.invoke(InstallmentQuestionnaireIntent.GetContacts)
                        intent.invoke(InstallmentQuestionnaireIntent.AddContactBottomSheetChanged)
                        coroutineScope.launch {
                            modalBottomSheetState.hide()
                        }
                    } else {
                        launcher.launch(permission)
                    }
                }) {
                    addContactIconContent()
                }
            },
            isError = state.value.isErrorTextField,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            }),
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = AlifTheme.colors.primary500,
                unfocusedIndicatorColor = AlifTheme.colors.surface300,
                focusedLabelColor = AlifTheme.colors.primary500,
                unfocusedLabelColor = AlifTheme.colors.surface300,
                backgroundColor = AlifTheme.colors.background,
                cursorColor = AlifTheme.colors.primary500,
                textColor = AlifTheme.colors.basic500
            )
        )

        // The duplicate-number message appears only while the view model keeps isErrorTextField
        // set. Save sets it through the ErrorTextField intent.
        if (state.value.isErrorTextField){
            Text(
                text = stringResource(id = R.string.nasia_number_already_added),
                modifier = Modifier.fillMaxWidth().padding(start = 28.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        }

        // Owner field. Any non-empty text counts, including spaces only. focusRequester comes from
        // state, so the view model side can move focus here.
        OutlinedTextField(
            value = phoneOwner,
            onValueChange = {
                phoneOwner = it
                intent.invoke(InstallmentQuestionnaireIntent.AddBtnStatusChanged(phoneNumber.length == 9 && phoneOwner.isNotEmpty()))
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(state.value.focusRequester)
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp
                ),
            label = {
                addContactOwnerLabel()
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            }),
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = AlifTheme.colors.primary500,
                unfocusedIndicatorColor = AlifTheme.colors.surface300,
                focusedLabelColor = AlifTheme.colors.primary500,
                unfocusedLabelColor = AlifTheme.colors.surface300,
                backgroundColor = AlifTheme.colors.background,
                cursorColor = AlifTheme.colors.primary500,
                textColor = AlifTheme.colors.basic500
            )
        )

        // The open/closed flag lives in state. The Boolean that onExpandedChange receives is
        // ignored, and the toggle is handed to addContactDropdownChanged in a new coroutine.
        ExposedDropdownMenuBox(
            expanded = state.value.isExpandedPhoneContacts,
            onExpandedChange = {
                coroutineScope.launch {
                    addContactDropdownChanged(keyboardController,intent,state)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Read-only field that shows the selected relation title and anchors the menu. Its
            // onValueChange does nothing because the text only changes through state.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth(),
                value = state.value.selectedWhoIsTitle,
                onValueChange = { },
                readOnly = true,
                label = {
                    addContactWhoIsLabel()
                },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value.isExpandedPhoneContacts)
                },
                colors = ExposedDropdownMenuDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    backgroundColor = AlifTheme.colors.background,
                    focusedIndicatorColor = AlifTheme.colors.primary500,
                    unfocusedIndicatorColor = AlifTheme.colors.surface400,
                    focusedLabelColor = AlifTheme.colors.primary500
                )
            )

            // Closing the menu by tapping outside goes through addContactDropdownDismiss with this
            // composition's scope.
            ExposedDropdownMenu(
                expanded = state.value.isExpandedPhoneContacts,
                onDismissRequest = {
                    addContactDropdownDismiss(coroutineScope, intent)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AlifTheme.colors.background)
            ) {
                // Menu items come from ExposedDropdownMenuContent, which gets the same state and
                // intent as the rest of the sheet.
                addContactDropdownMenu(
                    state = state,
                    intent = intent
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The button's enabled flag and color both follow addBtnStatus in state, not the local
            // fields directly, so they change only after the AddBtnStatusChanged intents take
            // effect.
            val buttonStatus = state.value.addBtnStatus
            val buttonColor =
                if (buttonStatus) AlifTheme.colors.primary500 else AlifTheme.colors.surface300

            // Collects the phone numbers of the stored contacts. When adding (isEditContact false)
            // every contact is kept. When editing, the contact whose id matches the selected one
            // is skipped.
            Button(
                onClick = {
                    val toList = state.value.additionalContacts
                        .filter { !state.value.isEditContact || it.id != state.value.selectedContactItem?.id }
                        .map { it.body?.getPhoneNumber() ?: "" }.toList()

                    phoneNumberValid = toList.contains(phoneNumber)
                    if (!phoneNumberValid) {

                        // Proceeds when the number is new. When editing, the edited contact itself
                        // is left out, so it can be saved again with its own number. The duplicate test compares
                        // getPhoneNumber of each stored body (null gives "") with the 9 digits as
                        // typed. It only matches if getPhoneNumber returns that same form.
                        state.value.selectedContactItem?.let {
                            // Writes the form into the selected contact object in place. The body
                            // gets the 998 prefix back, so "901234567" is stored as
                            // "998901234567". The relation title goes into key and the relation
                            // key into note. When no contact is selected this whole block is
                            // skipped.
                            it.apply {
                                name = phoneOwner
                                body = "998" + phoneNumber
                                key = state.value.selectedWhoIsTitle
                                note = state.value.selectedWhoIsKey
                            }
                            // Sends the updated object back, so the view model receives it after
                            // its fields have changed.
                            intent.invoke(InstallmentQuestionnaireIntent.SelectedContactItem(it))
                        }
                        val additionalContacts = state.value.additionalContacts
                        // Applies the same field writes to the list entry with the selected
                        // contact's id. If no entry matches, the list is left as it is.
                        additionalContacts.find { it.id == state.value.selectedContactItem?.id }?.apply {
                            name = phoneOwner
                            body = "998" + phoneNumber
                            key = state.value.selectedWhoIsTitle
                            note = state.value.selectedWhoIsKey
                        }

                        // Passes the same list reference back with its element changed in place.
                        intent.invoke(InstallmentQuestionnaireIntent.AdditionalContactsChanged(additionalContacts))
                        // The refresh key is the selected contact's toString after the writes
                        // above. With no selected contact it is the string "null".
                        intent.invoke(InstallmentQuestionnaireIntent.RefreshKeyChanged(state.value.selectedContactItem.toString()))

                        // Sending is enabled only when the number of contacts with a non-empty
                        // body equals relativeContactCount exactly. It is false while there is no
                        // regions payload. A null body is not counted.
                        val isContactValid = state.value.installmentRegionsModel?.payload?.let {
                            // Example: relativeContactCount 2, with bodies "998901234567", "" and
                            // null, counts 1, so Send stays disabled. A second non-empty body
                            // makes the count 2 and enables it.
                            state.value.additionalContacts.filter { !it.body.isNullOrEmpty() }.size == it.relativeContactCount
                        } ?: false
                        intent.invoke(InstallmentQuestionnaireIntent.SendBtnStatusChanged(isContactValid))

                        // After adding a new contact the local fields are cleared for the next
                        // entry. After an edit they keep the saved values.
                        if(!state.value.isEditContact){
                            phoneNumber = ""
                            phoneOwner = ""
                        }


                        // Hiding the sheet and keyboard suspends, so it runs in a coroutine after
                        // all intents above have been sent.
                        coroutineScope.launch {
                            // Here phoneNumberValid is always false.
                            addContactDismiss(modalBottomSheetState,keyboardController,phoneNumberValid)
                        }
                    } else {
                        // This branch is reached only for a duplicate number, so the error flag
                        // passed is always true.
                        intent.invoke(InstallmentQuestionnaireIntent.ErrorTextField(phoneNumberValid))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .bringIntoViewRequester(bringIntoViewRequester),
                enabled = buttonStatus,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.textButtonColors(backgroundColor = buttonColor)
            ) {
                // Button label composable, called inside the Button's RowScope.
                addContactButtonContent()
            }
        }
    }
}

/**
 * Composable slot that draws the +998 prefix with two leading spaces, in a muted color with small
 * start and bottom padding.
 */
internal val prefixSlot: @Composable () -> Unit = {
    Text(
        text = "  +998",
        style = AlifTheme.typography.subtitle3,
        color = AlifTheme.colors.basic300,
        modifier = Modifier.padding(
            start = 4.dp, bottom = 2.dp
        )
    )
}

/**
 * Icon slot with the add-contact drawable tinted in the primary color.
 */
internal val leadingIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_user_contact_add),
        contentDescription = "Add Contact",
        tint = AlifTheme.colors.primary500
    )
}

/**
 * Label slot for the owner-name field, in body3 with the muted basic300 color.
 */
internal val label: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.number_owner_name),
        style = AlifTheme.typography.body3,
        color = AlifTheme.colors.basic300
    )
}

/**
 * Slot with the "who is" text, in the darker basic500 color.
 */
internal val supportingText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.who_is),
        style = AlifTheme.typography.body3,
        color = AlifTheme.colors.basic500
    )
}

/**
 * Declared with a RowScope receiver, so it can only be placed where a RowScope is in scope, such
 * as a Button's content.
 */
internal val actionContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.add),
        style = AlifTheme.typography.subtitle2,
        color = AlifTheme.colors.former
    )
}

// The phone-number sheet's pieces: the contacts icon, the field labels, the "who is" list and its toggling, and
// hiding the sheet once a contact is saved.
@Composable
private fun addContactIconContent() = Icon(
    painter = painterResource(R.drawable.ic_contact), contentDescription = "contacts", tint = AlifTheme.colors.primary500
)

/**
 * Label for the owner field. It uses the default Text style, so the field's label colors apply.
 */
@Composable
private fun addContactOwnerLabel() = Text(stringResource(R.string.number_owner_name))

/**
 * Label for the relation dropdown's read-only field.
 */
@Composable
private fun addContactWhoIsLabel() = Text(stringResource(R.string.who_is))

/**
 * coroutineScope gives the call a child scope and returns only after every coroutine started in
 * that scope has finished. AddPhoneNumberSheetToggleExpanded is built from the keyboard
 * controller, intent and state, then invoked with that scope.
 */
private suspend fun addContactDropdownChanged(
    keyboardController: SoftwareKeyboardController?, intent: (InstallmentQuestionnaireIntent) -> Unit,
    state: State<InstallmentQuestionnaireState>,
) = coroutineScope { AddPhoneNumberSheetToggleExpanded(keyboardController, intent, state)(this) }

/**
 * Builds an AddPhoneNumberSheetCollapseClick from the given scope and intent and invokes it with
 * no arguments. It runs directly, not inside a new coroutine.
 */
private fun addContactDropdownDismiss(scope: CoroutineScope, intent: (InstallmentQuestionnaireIntent) -> Unit) =
    AddPhoneNumberSheetCollapseClick(scope, intent)()

/**
 * A ColumnScope extension so the menu content can be invoked with the dropdown's own column scope
 * as its receiver.
 */
@Composable
private fun ColumnScope.addContactDropdownMenu(
    state: State<InstallmentQuestionnaireState>, intent: (InstallmentQuestionnaireIntent) -> Unit,
) = ExposedDropdownMenuContent(state, intent)(this)

private suspend fun addContactDismiss(
    modalBottomSheetState: ModalBottomSheetState, keyboardController: SoftwareKeyboardController?, phoneNumberValid: Boolean,
) {
    // hide suspends until the sheet's closing animation ends, so the keyboard is hidden only after
    // the sheet has closed.
    modalBottomSheetState.hide()
    keyboardController?.hide()
}
