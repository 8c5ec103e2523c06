/*
 * Hilt builds this view model with the history and card repositories injected; it also holds two
 * private mutable LiveData string fields, pan and exp.
 */
package tj.alif.mobi.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.history.HistoryRepository

@HiltViewModel
class CardDetailsViewModel @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val cardRepository: CardRepository
) : ViewModel() {

    private val pan: MutableLiveData<String> = MutableLiveData()

    private val exp: MutableLiveData<String> = MutableLiveData()

}
