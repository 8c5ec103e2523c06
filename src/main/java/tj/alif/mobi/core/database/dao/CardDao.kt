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

    @Nullable
    @Query("SELECT * FROM cards WHERE id=:id limit 1")
    suspend fun getCardByID(id: String): CardEntity?

    @Query("select * from cards where id != 'installments' order by sort_order")
    fun loadCards(): Flow<List<CardEntity>>


    @Nullable
    @Query("SELECT * FROM cards WHERE id=:id limit 1")
    fun getCardByIDWithFlow(id: String): Flow<CardEntity?>

    /**
     * The installment card sits in the same table under the fixed id 'installments', which the
     * card lists leave out.
     */
    @Nullable
    @Query("select * from cards where id = 'installments' limit 1")
    fun findInstallmentCard(): Flow<CardEntity?>


    /**
     * The default matches the fixed id used by findInstallmentCard.
     */
    @Query("select * from cards where id = :installment limit 1")
    suspend fun getInstallmentCard(installment: String = "installments"): CardEntity?

    @Query("select * from cards where id != 'installments' order by is_pinned desc, sort_order")
    fun loadCardsWithOutInstallment(): Flow<List<CardEntity>>


    /**
     * REPLACE overwrites cards whose id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCards(cards: List<CardEntity>)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCard(card: CardEntity)

    @Query("select * from cards order by sort_order")
    fun getCards(): List<CardEntity>

    /**
     * Pinned cards come first (true is stored as 1, so it sorts first descending), then by
     * sort_order.
     */
    @Query("select * from cards order by is_pinned desc, sort_order")
    fun getCardByPositionOrder(): Flow<List<CardEntity>>


    @Query("Delete from cards")
    fun deleteCards()

    /**
     * The transaction makes delete and insert atomic, so readers never see the table empty between
     * them.
     */
    @Transaction
    fun deleteAndInsertCards(cards: List<CardEntity>) {
        deleteCards()

        insertCards(cards)
    }

    @Query("delete from cards where id =:id")
    suspend fun deleteCardById(id: String)


    @Query("Update cards set cardName =:cardName where id =:id")
    suspend fun updateCardByName(cardName: String, id: String)

    @Query("Update cards set status =:status where id =:id")
    suspend fun changeCardStatusById(status: String, id: String)

    /**
     * There is no where clause, so every card is flagged.
     */
    @Query("Update cards set needUpDataBalance =:needUpDataBalance")
    suspend fun changeToUpdate(needUpDataBalance: Boolean = true)

    @Query("Update cards set currentBalanceToTotal = :status where id =:id")
    suspend fun changeCardBalanceToTotal(status: Boolean, id: String)

    @Query("Update cards set needActivePrize =:status where id =:id")
    suspend fun changeCardMonitoringStatus(status: Boolean, id: String)

    @Query("Update cards set monitoringErrorMessage =:errorMessage where id =:id")
    suspend fun changeMonitoringErrorMessage(errorMessage: String, id: String)

    /**
     * There is no where clause, so the message is set on every card.
     */
    @Query("Update cards set monitoringErrorMessage =:message")
    suspend fun clearMonitoringErrorMessage(message: String = "")

}
