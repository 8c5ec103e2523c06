/*
 * Bundles a list of card data, a profile id and a network-connectivity flag into one argument
 * value.
 */
package tj.alif.mobi.showqr.presentation.bottomsheet

import java.util.ArrayList
import tj.alif.mobi.core.model.card.CardData

data class PaymentBottomSheetArg(
    val methods: ArrayList<CardData>,
    val profileId: Int,
    val hasNetworkConnection: Boolean
)
