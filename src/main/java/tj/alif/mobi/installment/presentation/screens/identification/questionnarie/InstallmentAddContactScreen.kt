/*
 * Renders a form for adding one contact phone number, made of a phone field, a button that opens a
 * contact picker, an owner-name field, a relation selector and a submit button. Every value shown
 * is read from InstallmentAddContactUiState, and every user action is turned into an
 * InstallmentAddContactIntent passed to eventDispatcher, so the composable keeps no form data of
 * its own apart from a focus flag. Choosing from contacts needs the READ_CONTACTS permission. With
 * it, the code sends an empty contact query and then asks for the contact bottom sheet. Without
 * it, an alert is shown whose confirm action starts the system permission request, and the same
 * two intents follow once the request is granted.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.selections.PrimarySelection
import tj.alif.mobi.core.ui.components.text_fields.PrimaryInput
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.formatters.UzPhoneFormatter
import tj.alif.mobi.installment.data.models.AddContactState
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.AdditionalButton
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentAddContactUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.Utils

/**
 * The caller supplies the padding, typically from a scaffold, and owns the state. This function
 * only draws uiState and reports events, so the same uiState always draws the same form.
 */
@Composable
fun InstallmentAddContactContent(
    paddingValues: PaddingValues,
    uiState: InstallmentAddContactUiState,
    eventDispatcher: (InstallmentAddContactIntent) -> Unit
) {
    val context = LocalContext.current

    // The launcher is created during composition rather than inside the click handler, because
    // Compose only allows result launchers to be registered there. If permission is granted, the
    // same intent pair as the direct path below is sent. If it is refused, the context is handed
    // to Utils.setUpPermission.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { success ->
            if (success) {
                // The empty ContactQuery is dispatched before OpenContactBottomSheet, so whatever
                // the receiver does with the query happens before the request to open the sheet.
                eventDispatcher(InstallmentAddContactIntent.ContactQuery(""))
                eventDispatcher(InstallmentAddContactIntent.OpenContactBottomSheet)
            } else
                Utils.setUpPermission(context)
        }
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(AlifTheme.colors.background),
    ) {
        // This is remembered across recompositions and set from the phone input's focus callback.
        val focusState = remember { mutableStateOf(false) }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            item {
                Spacer(modifier = Modifier.height(20.dp))
                // Both children are aligned to the bottom of the Box. The label's 34dp bottom
                // padding lifts it above the input that shares the same box.
                Box(contentAlignment = Alignment.BottomStart) {
                    Text(
                        text = stringResource(id = R.string.phone_number),
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic300,
                        modifier = Modifier.padding(bottom = 34.dp)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The formatter is passed as a visual transformation, which in Compose
                        // changes only how the text is displayed. The text sent in the PhoneNumber
                        // intent and held in uiState.phoneNumber is the raw input, limited to 13
                        // characters.
                        PrimaryInput(
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { focusState.value = it.isFocused },
                            text = uiState.phoneNumber,
                            onTextChanged = {
                                eventDispatcher(
                                    InstallmentAddContactIntent.PhoneNumber(it)
                                )
                            }, visualTransformation = UzPhoneFormatter(),
                            maxLength = 13,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            )
                        )
                    }
                }
                // The error line appears only while contactState is ERROR and disappears as soon
                // as the state changes to anything else.
                if (uiState.contactState == AddContactState.ERROR)
                    Text(
                        text = stringResource(id = R.string.nasia_number_already_added),
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.caption
                    )
            }
            item {
                Spacer(modifier = Modifier.height(8.dp))
                AdditionalButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.nasia_choose_from_contacts),
                    icon = R.drawable.address_book,
                    animSpecColor = AlifTheme.colors.primary400,
                    animSpecTextStyle = AlifTheme.typography.body1,
                ) {
                    // The permission is checked again on every click, so a permission revoked in
                    // settings is noticed the next time the button is pressed.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        eventDispatcher(InstallmentAddContactIntent.ContactQuery(""))
                        eventDispatcher(InstallmentAddContactIntent.OpenContactBottomSheet)
                    } else {
                        // The alert's title is an empty string. The confirm callback only launches
                        // the request, and its outcome is handled by the launcher callback above.
                        AlifAlert.requestPermission(
                            context = context,
                            title = "",
                            drawableID = R.drawable.permission_contact,
                            isContact = true,
                            confirmFun = { launcher.launch(Manifest.permission.READ_CONTACTS) }
                        )
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.height(24.dp))
                // The owner name is a single line, capped at 50 characters, with each word
                // capitalised. Done is its IME action because it is the last text field.
                PrimaryInput(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiState.phoneNumberOwner,
                    label = stringResource(id = R.string.number_owner_name),
                    isSingleLine = true,
                    onTextChanged = {
                        eventDispatcher(
                            InstallmentAddContactIntent.PhoneOwner(it)
                        )
                    },
                    maxLength = 50,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    )
                )
            }
            item {
                Spacer(modifier = Modifier.height(24.dp))
                // A null relationState shows as an empty string. Tapping only requests the
                // relation sheet, and the chosen value comes back through uiState.relationState.
                PrimarySelection(
                    text = uiState.relationState?.body ?: "",
                    label = stringResource(id = R.string.who_is),
                    expandable = uiState.relationBottomSheetState,
                    onSelect = { eventDispatcher(InstallmentAddContactIntent.OpenRelationBottomSheet) }
                )
            }

        }
        // The weighted spacer takes up the leftover height of the outer Column, which pushes the
        // button block to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f, true))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The button is enabled only while uiState.isEnableBtn is true. On click, the
            // analytics event is sent first and then AddContact is dispatched. For example, an
            // index of 1 sends ADD_NUM1_CLICK, while an index of 0 sends ADD_NUM2_CLICK.
            DefaultButton(
                text = stringResource(id = R.string.add),
                enabled = uiState.isEnableBtn,
                onClick = {
                    MixPanelHelper.sendSingleEvent(
                        if (uiState.index > 0) MixPanelEvents.ADD_NUM1_CLICK.value else MixPanelEvents.ADD_NUM2_CLICK.value,
                        "success"
                    )
                    eventDispatcher(InstallmentAddContactIntent.AddContact)
                }
            )
        }
    }
}
