/*
 * Sends the edited account list to the card repository and posts the response body to the supplied
 * LiveData.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.MutableLiveData
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.config.InfoModel

internal suspend fun editCardsAndAccounts(
    liveData: MutableLiveData<InfoModel>,
    model: HomeViewModel, accounts: List<Account>
) {
    liveData.postValue(model.cardRepository.editCardsAndAccounts(accounts).body())
}
