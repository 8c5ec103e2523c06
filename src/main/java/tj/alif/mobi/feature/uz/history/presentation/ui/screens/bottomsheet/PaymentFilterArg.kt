/*
 * Holds a payment filter's card list and selected card; defaults are empty and null.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet

import java.util.ArrayList

import tj.alif.mobi.core.model.card.CardData

data class PaymentFilterArg(
    val items: ArrayList<CardData> = arrayListOf(),
    val selectedCard: String? = null
)
