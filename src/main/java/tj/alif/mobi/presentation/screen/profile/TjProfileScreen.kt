/*
 * Renders the personal-data profile screen in Compose from the flows of ProfileViewModel and sends
 * every user action back to it as a ProfileIntent. TjProfileScreen collects the UI state and the
 * phone-confirmation state, builds the bottom-sheet state and wraps a Scaffold inside the image
 * picker sheet. TjProfileScreenContent turns flags in ProfileUiState into progress, error, email
 * and delete dialogs, and then lays out the photo, the fields, the email row and an optional Save
 * button. IdentifiedContent shows read-only rows when the profile is verified, and
 * UnidentifiedContent shows editable ones; both follow the order of keys in state.fields.
 */
package tj.alif.mobi.presentation.screen.profile

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.bottomsheet.AddEmailBottomSheet
import tj.alif.mobi.presentation.component.ConfirmEmail
import tj.alif.mobi.presentation.component.GenderRadioGroup
import tj.alif.mobi.presentation.component.IdentifiedItem
import tj.alif.mobi.presentation.component.ImagePickerBottomSheetDialog
import tj.alif.mobi.presentation.component.PersonalPhotoView
import tj.alif.mobi.presentation.component.PhoneNumberComponent
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.presentation.component.UnidentifiedItem
import tj.alif.mobi.presentation.screen.viewmodel.ProfileViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileIntent
import tj.alif.mobi.presentation.state.PhoneConfirmedState
import tj.alif.mobi.presentation.state.ProfileUiState
import tj.alif.mobi.profile.R
import tj.alif.mobi.profile.presentation.components.AddEmailItem

/**
 * Stateful entry point: it holds the view model, the coroutine scope and the sheet state, and
 * passes plain values and callbacks down to TjProfileScreenContent so that the content itself
 * holds no view-model reference.
 */
@Composable
internal fun TjProfileScreen(
    viewModel: ProfileViewModel,
    homeActivity: AppCompatActivity,
    navigateToChangeMobiNumber: (ProfileIntent) -> Unit,
    navigateUp: () -> Unit
) {
    // Reading .value inside composition means the screen recomposes with a fresh snapshot each
    // time either flow emits.
    val state = viewModel.uiState.collectAsState().value
    val phoneConfirmed = viewModel.phoneConfirmed.collectAsState().value
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() opens the sheet straight to full height, and it starts
    // hidden until the photo is tapped.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val destination = LocalView.current.findNavController().currentDestination?.id

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition, so ChangeEditableState is dispatched once per visit.
    LaunchedEffect(Unit) {
        viewModel.onEventDispatcher(ProfileIntent.ChangeEditableState)
    }
    // The fourth argument is the screen body drawn under the sheet, the fifth is the delete-photo
    // action, and the trailing lambda receives the picked item.
    ImagePickerBottomSheetDialog(
        sheetState,
        state,
        homeActivity,
        {
            Surface(color = AlifTheme.colors.background) {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        ProfileAppBarView(
                            title = stringResource(R.string.profile_personal_data),
                            hasCancelText = state.cancelable,
                            onCancelClick = {
                                viewModel.onEventDispatcher(ProfileIntent.Cancel)
                            },
                            onBackClick = { navigateUp() }
                        )
                    },
                    content = {
                        TjProfileScreenContent(
                            paddingValues = it,
                            state = state,
                            modalBottomSheetState = sheetState,
                            scope = scope,
                            eventDispatcher = viewModel::onEventDispatcher,
                            phoneConfirmedState = phoneConfirmed,
                            navigateToChangeMobiNumber = { intent ->
                                navigateToChangeMobiNumber(intent)
                            }
                        )
                    }
                )
            }
        },
        {
            // hide() suspends, so it is launched in the scope; the delete dialog intent is
            // dispatched at once, without waiting for the sheet to finish closing.
            scope.launch { sheetState.hide() }; viewModel.onEventDispatcher(ProfileIntent.OpenDeleteDialog)
        }) {
        // Only the path of the picked item reaches the view model, wrapped in ChangePhoto.
        viewModel.onEventDispatcher(ProfileIntent.ChangePhoto(it.path))
    }
}

/**
 * Draws only from its parameters; edits go out through eventDispatcher, and the phone and email
 * navigation intents go out through navigateToChangeMobiNumber.
 */
@Composable
internal fun TjProfileScreenContent(
    paddingValues: PaddingValues,
    state: ProfileUiState,
    phoneConfirmedState: PhoneConfirmedState,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    eventDispatcher: (ProfileIntent) -> Unit,
    navigateToChangeMobiNumber: (ProfileIntent) -> Unit
) {
    // These show and hide calls run on every recomposition, so the dialog always tracks the latest
    // pair of loading flags.
    if (phoneConfirmedState.isLoading) AlifAlert.showProgressDialog(LocalContext.current) else AlifAlert.hideProgressDialog()
    // The hide here is skipped while the phone check is loading, so one flag cannot close a dialog
    // the other still needs. Example: phone loading true and state.loading false leaves the dialog
    // shown; phone loading false and state.loading true hides it above and then shows it again.
    if (state.loading) AlifAlert.showProgressDialog(LocalContext.current) else if (!phoneConfirmedState.isLoading) AlifAlert.hideProgressDialog()
    // Single-button error dialog; confirm and dismiss both send CloseErrorAlert, so errorState is
    // cleared however the dialog is closed.
    if (state.errorState) {
        ConfirmAlertDialog(
            description = state.message,
            positiveButtonText = stringResource(R.string.understооd),
            enableNegativeButton = false,
            onConfirmClick = {
                eventDispatcher(ProfileIntent.CloseErrorAlert)
            },
            onDismissClick = {
                eventDispatcher(ProfileIntent.CloseErrorAlert)
            }
        )
    }
    if (state.emailDialog) {
        AddEmailBottomSheet(eventDispatcher, navigateToChangeMobiNumber)
    }
    // Confirm sends DeletePhoto and dismiss sends CloseDeleteDialog; the dialog stays up while
    // deleteDialogState is true.
    if (state.deleteDialogState) {
        ConfirmAlertDialog(
            title = stringResource(R.string.profile_delete_photo),
            description = stringResource(R.string.profile_delete_photo_desc),
            positiveButtonText = stringResource(R.string.profile_delete_photo),
            onConfirmClick = {
                eventDispatcher(ProfileIntent.DeletePhoto)
            },
            negativeButtonText = stringResource(R.string.cancel),
            negativeButtonTextColor = AlifTheme.colors.error,
            onDismissClick = { eventDispatcher(ProfileIntent.CloseDeleteDialog) }
        )
    }

    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(AlifTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Until profile data arrives, only the dialogs above can appear.
        if (state.profileData != null) {
            // weight(1f) gives the scrolling part whatever height the Save button leaves, so the
            // button stays below the fields while they scroll.
            Column(modifier = Modifier
                .height(0.dp)
                .weight(1f)
                .padding(bottom = 8.dp)
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val firstName = state.profileData.firstName.trim()
                val lastName = state.profileData.lastName.trim()

                // Initials need both names non-blank after trimming. Example: " anna " and "smith"
                // give "AS"; an empty last name gives "".
                val dashboardUserName = if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                    ("" + firstName.first() + lastName.first()).uppercase()
                } else {
                    ""
                }

                // Tapping the photo opens the image picker sheet through the shared scope and
                // sheet state.
                PersonalPhotoView(
                    imageUrl = state.profileData.imageUrl,
                    dashboardUserName = dashboardUserName,
                    openEditPhoto = { scope.launch { modalBottomSheetState.show() } },
                    status = state.profileData.authToken.toString(),
                )

                // The verified flag picks read-only rows from profileData or editable rows bound
                // to the draft fields in state.
                if (state.verified) IdentifiedContent(
                    data = state.profileData,
                    state = state,
                    phoneConfirmed = {
                        eventDispatcher(ProfileIntent.UpdateWalletNumber)
                    },
                    onClick = {
                        navigateToChangeMobiNumber(ProfileIntent.NavigateToChangeMobiNumber)
                    }
                ) else UnidentifiedContent(state = state,
                    data = state.profileData,
                    eventDispatcher = eventDispatcher)

                // An empty email shows an item that opens the add-email sheet; otherwise the
                // stored email is shown with its verified flag, and tapping it sends
                // NavigateToAddEmail through the navigation callback.
                if (state.email.isEmpty()) {
                    AddEmailItem {
                        eventDispatcher(ProfileIntent.OpenAddEmailDialog(isOpen = true))
                    }
                } else ConfirmEmail(
                    isVerified = state.emailVerified,
                    email = state.email,
                    onClick = {
                        navigateToChangeMobiNumber(ProfileIntent.NavigateToAddEmail)
                    }
                )
            }

            // Save appears only when cancelable is true, the same flag that shows the cancel text
            // in the app bar.
            if (state.cancelable) Box(
                modifier = Modifier.padding(
                    start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp
                ), contentAlignment = Alignment.TopStart
            ) {
                DefaultButton(
                    text = stringResource(R.string.save),
                    onClick = { eventDispatcher(ProfileIntent.SaveChanges) })
            }
        }
    }
}

/**
 * Rows are drawn in the order of state.fields; keys it does not match draw nothing, and a repeated
 * key draws its row again.
 */
@Composable
private fun IdentifiedContent(
    data: ProfileData,
    state: ProfileUiState,
    phoneConfirmed: () -> Unit,
    onClick: () -> Unit = {},
) {
    state.fields.forEach { field ->
        when (field) {
            "name" -> {
                // Read-only rows show the stored profileData values, not the edited draft in
                // state.
                IdentifiedItem(
                    stringResource(id = R.string.profile_name),
                    data.firstName
                )
            }

            "family" -> IdentifiedItem(
                stringResource(id = R.string.profile_surname),
                data.lastName
            )


            "gender" -> IdentifiedItem(
                stringResource(id = R.string.profile_gender),
                stringResource(id = if (data.gender == "male") R.string.profile_man else R.string.profile_woman)
            )

            "changeNumber" -> {
                // The number is formatted for the device's default country; the confirm action
                // sends UpdateWalletNumber, and the row tap navigates to change the number.
                PhoneNumberComponent(
                    phone = data.phone.toPhoneNumber(Locale.getDefault().country),
                    walletVerifiedStatus = state.walletVerifiedStatus,
                    phoneConfirmed = { phoneConfirmed() },
                    onClick = { onClick() }
                )
            }
        }
    }
}

/**
 * Handles "phone" as a read-only row but has no "changeNumber" case, so the phone row differs
 * between the two modes.
 */
@Composable
private fun UnidentifiedContent(
    data: ProfileData,
    state: ProfileUiState,
    eventDispatcher: (ProfileIntent) -> Unit
) {
    // Taken from the same snapshot, so each change intent carries all three values: the new one
    // plus the current two others.
    val firstname = state.firstname
    val lastname = state.lastname
    val gender = state.gender
    // Example: typing "Ali" in the name field dispatches ChangeProfileData("Ali", lastname,
    // gender), leaving the other values as the state holds them.
    state.fields.forEach {
        when (it) {
            "name" -> UnidentifiedItem(
                hint = stringResource(id = R.string.profile_name),
                title = firstname,
                onValueChanged = {
                    eventDispatcher(
                        ProfileIntent.ChangeProfileData(
                            it,
                            lastname,
                            gender
                        )
                    )
                }
            )

            "family" -> UnidentifiedItem(
                hint = stringResource(id = R.string.profile_surname),
                title = lastname,
                onValueChanged = {
                    eventDispatcher(
                        ProfileIntent.ChangeProfileData(
                            firstname,
                            it,
                            gender
                        )
                    )
                }
            )


            "gender" -> {
                // Selecting a gender sends the chosen value with the unchanged first and last
                // names.
                GenderRadioGroup(
                    hint = stringResource(id = R.string.profile_gender),
                    selected = gender,
                    onSelected = {
                        eventDispatcher(
                            ProfileIntent.ChangeProfileData(
                                firstname,
                                lastname,
                                it
                            )
                        )
                    }
                )
            }

            "phone" -> IdentifiedItem(
                stringResource(id = R.string.phone_number),
                data.phone.toPhoneNumber(Locale.getDefault().country)
            )
        }
    }
}
