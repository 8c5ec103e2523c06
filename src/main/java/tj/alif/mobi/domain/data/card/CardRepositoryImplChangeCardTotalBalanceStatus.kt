package tj.alif.mobi.domain.data.card

import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.CardData

/**
 * Toggles whether the card counts towards the total balance, first on the server
 * and then in the local cache.
 */
internal suspend fun CardRepositoryImpl.changeCardTotalBalanceStatus(cardData: CardData) {
    // A null includeToTotalBalance flips to false, as true does; a missing position order becomes
    // 1.
    val account = Account(
        cardData.id,
        cardData.includeToTotalBalance == false,
        cardData.positionOrder ?: 1,
        cardData.cardType
    )
    // If this call throws, the local cache is left unchanged.
    cardApi.editCardsAndAccounts(listOf(account)).await()
    cardDao.changeCardBalanceToTotal(
        cardData.includeToTotalBalance == false,
        cardData.id
    )
}
