/*
 * Pairs an optional dialog type with an optional Merchant, both null by default.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.vsps.Merchant
import tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.screens.TypeOfDialog

data class DialogState(val typeOfDialog: TypeOfDialog?=null, val data: Merchant?=null)
