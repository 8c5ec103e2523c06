/*
 * Blank by default; code and message carry a response, and the selected area compares by id and
 * body only.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

import tj.alif.mobi.core.model.installment.questionnaires.ContactData

data class FormData(
    val selectedActivityArea: ActivityAreaData? = null,
    val firstContact: ContactData? = null,
    val secondContact: ContactData? = null,
    val code: Int? = null,
    val message: String = ""
)
