/*
 * Holds app bar state for observers: the category to show, starting at HOME, and a name/logo model
 * starting empty, both exposed only as read-only LiveData. Screens change the category through
 * showCollapseActionBar and can request a card reload.
 */
package tj.alif.mobi.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import tj.alif.mobi.core.model.enums.AppbarCaregory
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.feature.tj.cards.domain.usecase.CardsUseCase

@HiltViewModel
class SharedAppbarViewModel @Inject constructor(
    private val cardRepository: CardRepository,
    private val cardsDetailUseCase: CardsUseCase,
) : ViewModel() {
    private val show = MutableLiveData(AppbarCaregory.HOME)
    private val appbarModel = MutableLiveData(GlobalAppbarModel("", null))

    fun getAppbarCategory(): LiveData<AppbarCaregory> {
        return show
    }

    fun getAppbarInfoModel(): LiveData<GlobalAppbarModel> {
        return appbarModel
    }

    fun showCollapseActionBar(category: AppbarCaregory) {
        // postValue works off the main thread; quick repeated posts may deliver only the last
        // value.
        show.postValue(category)
    }

    fun updateCards() {
        viewModelScope.launch {
            cardRepository.loadCardsAndAccounts()
        }
    }
}
