/*
 * Immutable screen state in which every field has a default, so a no-argument constructor gives
 * the initial state and later changes are made with copy.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst

import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData

data class RequisiteAccountFirstUIState(
    val message: String = "",
    val btnIsEnable : Boolean = false,
    val requisiteData : RequisiteData = RequisiteData(),
    val loading : Boolean = false,
    val frequents : FrequentRequisiteData? = null,
    val showHistory : Boolean = true,
    val mfoError : Boolean = false,
    val accountError : Boolean = false,
    val recipientIDError : Boolean = false,
    val mfoFocus : Boolean = true,
    val accountFocus : Boolean = false,
    val recipientIDFocus : Boolean = false,
    val mfoCheck : Boolean = true,
    val accountCheck : Boolean = true,
    val recipientIDCheck : Boolean = true
)
