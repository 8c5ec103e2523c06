/*
 * Hilt-injected view model that receives a CardRepository and declares no members.
 */
package tj.alif.mobi.card

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import tj.alif.mobi.repositories.card.CardRepository

@HiltViewModel
class CardOrderViewModel @Inject constructor(private val cardRepository: CardRepository): ViewModel() {

}
