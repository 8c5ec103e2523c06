package tj.alif.mobi.card

import androidx.lifecycle.ViewModel

import tj.alif.mobi.repositories.card.CardRepository

/**
 * Needs a ViewModel factory to supply the CardRepository constructor argument.
 */
class CardOrderViewModel(private val cardRepository: CardRepository): ViewModel() {

}
