/*
 * Renders the additional-contacts block of the installment form from a FormUiState: a heading, a
 * status line chosen by which contacts are filled, and a row of two tiles, one per contact slot.
 * Each tile is drawn by ContactState, which shows a shimmer while loading, the saved contact, or
 * an add prompt. Tapping a tile opens the add-contact bottom sheet for that slot.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.core.model.installment.questionnaires.toUzFullPhone
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R.string as Rstr
import tj.alif.mobi.feature.uz.installment.destinations.AddContactScreenBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.AddContactBottomSheetNavArgs
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FormUiState

@Composable
internal fun ContactSection(uiState: State<FormUiState>, navigator: DestinationsNavigator) {
    // These are read on each recomposition. The click lambdas below capture them, so the sheet
    // gets the contact as it stood at the last recomposition.
    val firstAdditionalContact = uiState.value.firstContactData
    val secondAdditionalContact = uiState.value.secondContactData

    Text(
        stringResource(Rstr.additional_contacts),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1,
    )
    Spacer(Modifier.size(6.dp))
    Text(
        stringResource(
            when {
                // Branch order matters. The second slot alone selects the all-added text, so with
                // only the second contact set (first null) this still picks
                // nasia_add_all_contacts. With neither set, it falls through to the recommendation
                // text.
                uiState.value.firstContactData != null && uiState.value.secondContactData == null -> Rstr.nasia_first_conact_added
                uiState.value.secondContactData != null -> Rstr.nasia_add_all_contacts

                else -> Rstr.nasia_recommend_add_first_contacts
            },
        ),
        color = AlifTheme.colors.primary500,
        style = AlifTheme.typography.body3Medium,
    )
    Spacer(Modifier.size(16.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both tiles share this modifier. weight(1f) splits the row width evenly after the 8.dp
        // gap, and aspectRatio(1f) makes each tile square, so a 328dp-wide row gives two 160dp
        // squares.
        val modifier = Modifier
            .weight(1f)
            .aspectRatio(1f, false)
        // Slot 1 passes position 1 and the current first contact to the sheet, or null when none
        // is saved, so the same tap serves both adding and reopening. isPermissionGranted is
        // always passed as false.
        ContactState(
            modifier = modifier,
            data = firstAdditionalContact,
            isLoading = uiState.value.loading,
            contactStep = stringResource(Rstr.nasia_add_contact_step),
            onClick = {
                navigator.navigate(
                    AddContactScreenBottomSheetDestination(
                        navArgs = AddContactBottomSheetNavArgs(
                            position = 1,
                            contactData = firstAdditionalContact,
                            isPermissionGranted = false,
                        ),
                    ),
                )
            },
        )
        // Same as slot 1, but with position 2 and the second contact's data and step text.
        ContactState(
            modifier = modifier,
            data = secondAdditionalContact,
            isLoading = uiState.value.loading,
            contactStep = stringResource(Rstr.nasia_add_contact_second_step),
            onClick = {
                navigator.navigate(
                    AddContactScreenBottomSheetDestination(
                        navArgs = AddContactBottomSheetNavArgs(
                            position = 2,
                            contactData = secondAdditionalContact,
                            isPermissionGranted = false,
                        ),
                    ),
                )
            },
        )
    }
}

/**
 * Picks one of three renderings for a contact slot from the loading flag and its data.
 */
@Composable
private fun ContactState(
    modifier: Modifier,
    data: ContactData?,
    isLoading: Boolean,
    contactStep: String,
    onClick: () -> Unit,
) {
    when {
        // Loading takes precedence over data. While uiState reports loading, a rounded grey
        // shimmer is shown even if a contact is already saved.
        isLoading -> {
            ShimmerEffectItem(
                modifier = modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.LightGray),
            )
        }

        // The contact body is formatted with toUzFullPhone for display. A missing note is passed
        // as an empty string, so ContactItem always gets non-null text.
        data != null -> {
            ContactItem(
                modifier = modifier,
                ownerName = data.name,
                phoneNumber = data.body.toUzFullPhone(),
                noteData = data.noteData ?: "",
                onClick = onClick,
            )
        }

        else -> ContactAddItem(
            modifier = modifier,
            addContactStep = contactStep,
            onClick = onClick,
        )
    }
}
