package tj.alif.mobi.repositories.config

import androidx.lifecycle.LiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tj.alif.mobi.database.ConfigDao
import tj.alif.mobi.repositories.card.CardPayload
import tj.alif.mobi.repositories.home.AppDataModel

var appDataCache: AppDataModel? = null

var commissionCache: LiveData<CommissionModel>? = null

/**
 * Only type "cards" with a CardPayload value does anything.
 */
fun <T> syncAppData(configDAO: ConfigDao, type: String, target: Any? = null, value: T) {
    when (type) {
        "cards" -> if (value is CardPayload) syncCards(configDAO, value)
    }
}

fun syncCards(configDAO: ConfigDao, value: CardPayload) {
    // DAO calls block, so they run on the IO dispatcher.
    GlobalScope.launch(Dispatchers.IO) {
        val appData = configDAO.getAppData()
        appData?.let {
            it.cards?.let { cards ->
                val listOfCards = cards.toMutableList()
                val index = listOfCards.indexOfFirst { card -> card.id == value.id }
                // A card whose id isn't already stored is not added.
                if (index != -1) {
                    listOfCards[index] = value
                    it.cards = listOfCards
                }
            }
        }
        // Runs even when appData is null or unchanged.
        configDAO.insertAppData(appData)
    }
}
