/*
 * Draws the profile screen from a ProfileUiState and turns every user action into a ProfileIntent
 * passed to eventDispatcher; it never changes state itself. Flags in the state decide which
 * overlays appear: a progress dialog, an error alert, the add-email sheet and a delete-photo
 * confirmation. Below them come a scrollable body with the photo, profile fields and email row,
 * and an optional save button under it. uiState.fields sets which fields appear and in what order.
 * Verified users get read-only rows, while others get editable ones whose changes go back as
 * ChangeProfileData intents.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.components.AddEmailItem
import tj.alif.mobi.profile.presentation.components.ConfirmEmail
import tj.alif.mobi.profile.presentation.components.PhoneNumberComponent
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileUiState

@Composable
fun TjProfileScreenContent(
    paddingValues: PaddingValues,
    uiState: ProfileUiState,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    eventDispatcher: (ProfileIntent) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // The progress dialog is driven imperatively on each recomposition, shown while loading and
    // hidden otherwise, so it follows the loading flag rather than being part of the composed
    // tree.
    if (uiState.loading) {
        AlifAlert.showProgressDialog(LocalContext.current)
    } else {
        AlifAlert.hideProgressDialog()
    }

    if (uiState.errorState) {
        // Confirm and dismiss both send CloseErrorAlert, and with dismissable false the alert
        // stays on screen until the state clears errorState.
        ConfirmAlertDialog(
            description = uiState.message,
            confirmText = stringResource(id = R.string.understооd),
            dismissable = false,
            onConfirm = { eventDispatcher(ProfileIntent.CloseErrorAlert) },
            onDismiss = { eventDispatcher(ProfileIntent.CloseErrorAlert) }
        )
    }

    if (uiState.emailDialog) {
        AddEmailBottomSheet(eventDispatcher)
    }

    if (uiState.deleteDialogState) {
        ConfirmAlertDialog(
            title = stringResource(id = R.string.profile_delete_photo),
            description = stringResource(id = R.string.profile_delete_photo_desc),
            confirmText = stringResource(id = R.string.profile_delete_photo),
            dismissText = stringResource(id = R.string.cancel),
            confirmColor = AlifTheme.colors.error,
            onConfirm = { eventDispatcher(ProfileIntent.DeletePhoto) },
            onDismiss = { eventDispatcher(ProfileIntent.CloseDeleteDialog) }
        )
    }

    Column(
        Modifier
            .padding(paddingValues)
            .background(AlifTheme.colors.background)
            .fillMaxWidth()
    ) {
        // Nothing in the body is drawn while profileData is null, not even the save button. The
        // inner column uses a zero height with weight 1 so it fills the space left over and
        // scrolls, which keeps the save button visible below it.
        uiState.profileData?.let { profile ->
            Column(
                Modifier
                    .height(0.dp)
                    .weight(1f)
                    .padding(bottom = 8.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Initials take the first letter of each trimmed name and uppercase them. For
                // example, " anna " and "lee" give "AL", while an empty or blank last name gives
                // "".
                PersonalPhotoView(
                    photo = profile.imageUrl,
                    authToken = profile.authToken.toString(),
                    // Initials are shown only when both first and last name are present
                    initials = (if (profile.firstName.trim().isNotEmpty() && profile.lastName.trim().isNotEmpty()) ("" + profile.firstName.trim().first() + profile.lastName.trim().first())
                        .uppercase() else ""),
                    onClick = {
                        coroutineScope.launch {
                            // show() is a suspend call, so tapping the photo launches it in the
                            // caller's coroutineScope to open the photo bottom sheet.
                            modalBottomSheetState.show()
                        }
                    }
                )
                // The verified flag picks the layout: editable name, surname and gender when
                // false, read-only rows plus a change-number entry when true.
                if (!uiState.verified) {
                    UnidentifiedContent(profile, uiState, eventDispatcher)
                } else {
                    IdentifiedContent(profile, uiState, { eventDispatcher(ProfileIntent.NavigateToChangeMobiNumber) })
                }

                // An empty email shows an add entry that opens the email dialog. Otherwise
                // ConfirmEmail shows the address and its verified flag, and tapping it navigates
                // to the add-email flow.
                if (uiState.email.isEmpty()) {
                    AddEmailItem { eventDispatcher(ProfileIntent.OpenAddEmailDialog(open = true)) }
                } else {
                    ConfirmEmail(uiState.emailVerified, uiState.email, { eventDispatcher(ProfileIntent.NavigateToAddEmail) })
                }
            }

            // The save button appears only while uiState.cancelable is true.
            if (uiState.cancelable) {
                Box(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    DefaultButton(stringResource(id = R.string.save), onClick = { eventDispatcher(ProfileIntent.SaveChanges) })
                }
            }
        }
    }
}

@Composable
private fun IdentifiedContent(profile: ProfileData, uiState: ProfileUiState, onClick: () -> Unit = {}) {
    // Fields are rendered in list order, and unknown keys render nothing. "changeNumber" is
    // handled only here and "phone" only in UnidentifiedContent, so each key has an effect only in
    // its matching mode.
    uiState.fields.forEach {
        when (it) {
            "family" -> {
                IdentifiedItem(stringResource(id = R.string.profile_surname), profile.lastName)
            }
            "gender" -> {
                IdentifiedItem(
                    stringResource(id = R.string.profile_gender),
                    stringResource(id = if (profile.gender == "male") R.string.profile_man else R.string.profile_woman)
                )
            }
            "changeNumber" -> {
                // The phone is formatted using the device's default locale country, and tapping it
                // runs onClick, which navigates to the number change.
                PhoneNumberComponent(phoneNumber = toPhoneNumber(profile.phone, Locale.getDefault().country)) { onClick() }
            }
            "name" -> {
                IdentifiedItem(stringResource(id = R.string.profile_name), profile.firstName)
            }
        }
    }
}

@Composable
private fun UnidentifiedContent(profile: ProfileData, uiState: ProfileUiState, eventDispatcher: (ProfileIntent) -> Unit) {
    // The edited values come from uiState, not from profile, so the fields show pending edits.
    // Each callback resends all three values and replaces only the one that changed; for example,
    // typing "Lee" as surname sends ChangeProfileData(firstname, "Lee", gender).
    val firstname = uiState.firstname
    val lastname = uiState.lastname
    val gender = uiState.gender

    uiState.fields.forEach {
        when (it) {
            "family" -> {
                UnidentifiedItem(stringResource(id = R.string.profile_surname), lastname) {
                    // Inside this callback, it is the new surname text, which shadows the field
                    // key from forEach.
                    eventDispatcher(ProfileIntent.ChangeProfileData(firstname, lastname = it, gender))
                }
            }
            "gender" -> {
                GenderRadioGroup(stringResource(id = R.string.profile_gender), gender) {
                    eventDispatcher(ProfileIntent.ChangeProfileData(firstname, lastname, it))
                }
            }
            "name" -> {
                UnidentifiedItem(stringResource(id = R.string.profile_name), firstname) { name ->
                    eventDispatcher(ProfileIntent.ChangeProfileData(name, lastname, gender))
                }
            }
            "phone" -> {
                // The phone number stays read-only even for unverified users.
                IdentifiedItem(
                    stringResource(id = R.string.phone_number),
                    toPhoneNumber(profile.phone, Locale.getDefault().country)
                )
            }
        }
    }
}
