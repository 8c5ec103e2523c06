/*
 * Renders a profile screen from a ProfileUiState and sends every user action back as a
 * ProfileIntent through eventDispatcher. ProfileScreenContent first drives the progress dialog and
 * the error and photo-deletion dialogs. It then lays out an app bar, a scrolling body and an
 * optional save button. The body uses read-only IdentifiedContent when the state is verified and
 * editable UnidentifiedContent otherwise, and both walk state.fields to decide which rows appear.
 * Opening the photo editor only shows the bottom sheet passed in by the caller, launched on the
 * caller's coroutine scope.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.component.IdentifiedItem
import tj.alif.mobi.presentation.component.PersonalPhotoView
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.presentation.component.UnidentifiedItem
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileIntent
import tj.alif.mobi.presentation.state.ProfileUiState

/**
 * Shows read-only rows in the order given by state.fields, taking their values from the loaded
 * ProfileData. Keys other than "name" and "family" produce no row, and a repeated key produces a
 * repeated row.
 */
@Composable
private fun IdentifiedContent(data: ProfileData, state: ProfileUiState) {
    state.fields.forEach { field ->
        when (field) {
            "name" -> {
                IdentifiedItem(
                    hint = stringResource(id = R.string.profile_name),
                    title = data.firstName
                )
            }
            "family" -> {
                IdentifiedItem(
                    hint = stringResource(id = R.string.profile_surname),
                    title = data.lastName
                )
            }
        }
    }
}

@Composable
internal fun ProfileScreenContent(
    state: ProfileUiState,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    eventDispatcher: (ProfileIntent) -> Unit
) {
    val context = LocalContext.current

    // Runs on every recomposition, so the progress dialog follows state.loading for as long as
    // this composable stays in the tree.
    if (state.loading) {
        AlifAlert.showProgressDialog(context)
    } else {
        AlifAlert.hideProgressDialog()
    }

    if (state.errorState) {
        // Confirm and dismiss both send CloseErrorAlert, so the dialog stays up until the state
        // clears errorState.
        ConfirmAlertDialog(
            description = state.message,
            positiveButtonText = stringResource(id = R.string.understооd),
            enableNegativeButton = false,
            onConfirmClick = { eventDispatcher(ProfileIntent.CloseErrorAlert) },
            onDismissClick = { eventDispatcher(ProfileIntent.CloseErrorAlert) }
        )
    }

    if (state.deleteDialogState) {
        // Only the confirm button sends DeletePhoto, while dismissing just closes the dialog
        // through CloseDeleteDialog.
        ConfirmAlertDialog(
            title = stringResource(id = R.string.profile_delete_photo),
            description = stringResource(id = R.string.profile_delete_photo_desc),
            positiveButtonText = stringResource(id = R.string.profile_delete_photo),
            negativeButtonText = stringResource(id = R.string.cancel),
            positiveButtonTextColor = AlifTheme.colors.error,
            onConfirmClick = { eventDispatcher(ProfileIntent.DeletePhoto) },
            onDismissClick = { eventDispatcher(ProfileIntent.CloseDeleteDialog) }
        )
    }

    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier
                .background(color = AlifTheme.colors.surface500)
                .fillMaxWidth()
                .padding(top = ConstantsUtils.statusBarPadding.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ProfileAppBarView(
                title = stringResource(id = R.string.profile_personal_data),
                hasCancelText = state.cancelable,
                onBackClick = { eventDispatcher(ProfileIntent.Back) },
                onCancelClick = { eventDispatcher(ProfileIntent.Cancel) },
            )
        }
        // Without profile data only the header is drawn, with no photo, fields or save button. The
        // inner column uses zero height with weight 1, so it fills the space the save button
        // leaves and scrolls inside it, which keeps the button pinned at the bottom.
        state.profileData?.also { data ->
            Column(
                modifier = Modifier
                    .height(0.dp)
                    .weight(1f, true)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both names are trimmed before their initials are taken, so " ali " and "karimov"
                // give "AK", while a blank last name gives an empty string.
                val nameInitial = data.firstName.trim()
                val surnameInitial = data.lastName.trim()
                // Initials are shown only when both first and last name are present
                val profileIcon =
                    if (nameInitial.isNotEmpty() && surnameInitial.isNotEmpty()) "${nameInitial.first()}${surnameInitial.first()}".uppercase() else ""

                PersonalPhotoView(
                    imageUrl = data.imageUrl,
                    status = data.authToken.toString(),
                    dashboardUserName = profileIcon,
                    openEditPhoto = {
                        coroutineScope.launch {
                            modalBottomSheetState.show()
                        }
                    }
                )

                // A verified state gets read-only rows; otherwise the user can edit the names in
                // place.
                if (state.verified) {
                    IdentifiedContent(data, state)
                } else {
                    UnidentifiedContent(state, eventDispatcher)
                }
            }

            // The save button appears only when the state is cancelable, the same flag that shows
            // the cancel text in the app bar.
            if (state.cancelable) {
                Box(
                    Modifier.padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    DefaultButton(
                        text = stringResource(id = R.string.save),
                        onClick = { eventDispatcher(ProfileIntent.SaveChanges) }
                    )
                }
            }
        }
    }
}

/**
 * Shows editable rows for the keys in state.fields. Each edit sends a complete ChangeProfileData
 * carrying the new input plus the other values read from the state during this composition.
 */
@Composable
private fun UnidentifiedContent(
    state: ProfileUiState,
    eventDispatcher: (ProfileIntent) -> Unit
) {
    // These values are captured once per composition. For example, typing "A" into the name row
    // while lastname is "K" sends ChangeProfileData("A", "K", gender), and the lambdas see newer
    // values only after the state updates and recomposes.
    val firstname = state.firstname
    val lastname = state.lastname
    val gender = state.gender

    state.fields.forEach { field ->
        when (field) {
            "name" -> {
                UnidentifiedItem(
                    hint = stringResource(id = R.string.profile_name),
                    title = state.firstname
                ) { input ->
                    eventDispatcher(
                        ProfileIntent.ChangeProfileData(
                            input,
                            lastname,
                            gender
                        )
                    )
                }
            }

            "family" -> {
                UnidentifiedItem(
                    hint = stringResource(id = R.string.profile_surname),
                    title = state.lastname
                ) { input ->
                    eventDispatcher(
                        ProfileIntent.ChangeProfileData(
                            firstname,
                            input,
                            gender
                        )
                    )
                }
            }
        }
    }
}
