/*
 * Groups two nullable ContactData values and a required Int id into one argument object that is
 * compared by value.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import tj.alif.mobi.core.model.installment.questionnaires.ContactData

data class ActivityAreaFileUploadScreenNavArgs(val firstContactData: ContactData?, val secondContactData: ContactData?, val activityAreaId: Int)
