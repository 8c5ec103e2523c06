/*
 * Stores payment cards in the card table. Reads return lists, single cards or Flows, and updates
 * change single columns by id. Installment cards share the table, told apart by cardType. Bulk
 * writes replace rows on key clashes, and deleteAndInsertCards swaps the whole set in one
 * transaction.
 */
package tj.alif.mobi.core.database.dao

import androidx.annotation.Nullable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.database.entity.CardEntity

@Dao
interface CardDao {

    /**
     * Matches the id column. getCardByIDWithFlow matches cardID instead.
     */
    @Nullable
    @Query("SELECT * FROM card WHERE id = :id")
    suspend fun getCardByID(id: String): CardEntity?

    @Query("SELECT * FROM card ")
    fun loadCards(): Flow<List<CardEntity>>


    @Nullable
    @Query("SELECT * FROM card WHERE cardID = :id")
    fun getCardByIDWithFlow(id: String): Flow<CardEntity?>

    /**
     * The installment card sits in the same table with the card type 'installments', which
     * loadCardsWithOutInstallment leaves out.
     */
    @Nullable
    @Query("SELECT * FROM card WHERE cardType == 'installments' ")
    fun findInstallmentCard(): Flow<CardEntity?>


    /**
     * The default matches the card type used by findInstallmentCard.
     */
    @Query("SELECT * FROM card WHERE cardType = :installment")
    suspend fun getInstallmentCard(installment: String = "installments"): CardEntity?

    @Query("SELECT * FROM card WHERE cardType != 'installments' ORDER BY isVirtual, positionOrder ")
    fun loadCardsWithOutInstallment(): Flow<List<CardEntity>>


    /**
     * Cards whose key already exists overwrite the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCards(cards: List<CardEntity>)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCard(card: CardEntity)

    /**
     * Blocking read with no ordering, unlike the Flow queries.
     */
    @Query("SELECT * FROM card")
    fun getCards(): List<CardEntity>

    /**
     * Emits again whenever the card table changes.
     */
    @Query("SELECT * FROM card ORDER by positionOrder ASC")
    fun getCardByPositionOrder(): Flow<List<CardEntity>>


    @Query("DELETE FROM card")
    fun deleteCards()

    /**
     * Both steps run in one transaction, so the table ends holding exactly the given cards.
     */
    @Transaction
    fun deleteAndInsertCards(cards: List<CardEntity>) {
        deleteCards()

        insertCards(cards)
    }

    @Query("DELETE FROM card WHERE id = :id")
    suspend fun deleteCardById(id: String)


    /**
     * An id with no row changes nothing.
     */
    @Query("UPDATE card SET cardName = :cardName WHERE id = :id")
    suspend fun updateCardByName(cardName: String, id: String)

    @Query("UPDATE card SET cardStatus = :status WHERE id = :id")
    suspend fun changeCardStatusById(status: String, id: String)

    /**
     * No WHERE clause: every card is flagged at once. The default is true.
     */
    @Query("UPDATE card SET needUpdateBalance = :needUpDataBalance")
    suspend fun changeToUpdate(needUpDataBalance: Boolean = true)

    @Query("UPDATE card SET includeToTotalBalance = :status WHERE id = :id")
    suspend fun changeCardBalanceToTotal(status: Boolean, id: String)

    @Query("UPDATE card SET isMonitoringOn = :status WHERE id = :id")
    suspend fun changeCardMonitoringStatus(status: Boolean, id: String)

    /**
     * Sets the message on one card. clearMonitoringErrorMessage resets it on all cards.
     */
    @Query("UPDATE card SET monitoringErrorMessage = :errorMessage WHERE id = :id")
    suspend fun changeMonitoringErrorMessage(errorMessage: String, id: String)

    /**
     * Sets every card's message to the given value, an empty string by default.
     */
    @Query("UPDATE card SET monitoringErrorMessage = :message")
    suspend fun clearMonitoringErrorMessage(message: String = "")

}
