/*
 * Onboarding form actions, mostly argument-free, plus an activity area chosen by integer id and a
 * contact described by the bottom sheet's navigation arguments.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.AddContactBottomSheetNavArgs

sealed interface FormIntent {
    object StopLoading : FormIntent

    object DefaultRequirement : FormIntent

    object SendToReview : FormIntent

    data class SelectedActivityArea(val id: Int): FormIntent

    object UploadAndNavigate : FormIntent

    data class NewContact(val addContactBottomSheetNavArgs: AddContactBottomSheetNavArgs): FormIntent
}
