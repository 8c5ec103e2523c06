/*
 * By default it holds empty requisite data, no frequents, and history shown.
 */
package tj.alif.mobi.core.model.requisite.common

import tj.alif.mobi.core.model.requisite.response.FrequentRequisiteData

data class RequisiteArg(
    val requisiteData: RequisiteData = RequisiteData(),
    val frequents: FrequentRequisiteData? = null,
    val showHistory: Boolean = true
)
