/*
 * Caches payment methods in uzPaymentMethods. Both insert calls replace a row with a clashing key,
 * and every call blocks, so Room requires them off the main thread.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tj.alif.mobi.core.database.entity.UzPaymentMethodEntity

@Dao
interface UzPaymentMethodDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(methodEntity: UzPaymentMethodEntity)

    @Query("SELECT * FROM uzPaymentMethods")
    fun getPaymentMethods(): List<UzPaymentMethodEntity>

    @Query("SELECT * FROM uzPaymentMethods WHERE id =:id")
    fun getPaymentMethodsById(id: String): UzPaymentMethodEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUzPaymentMethods(methods: List<UzPaymentMethodEntity>)

    @Query("DELETE FROM uzPaymentMethods")
    fun deleteUzPaymentMethods()

    /**
     * Removes only the row with this id and leaves the other cached methods in place.
     */
    @Query("DELETE FROM uzPaymentMethods WHERE id =:id")
    fun deleteCardFromPaymentCache(id: String)
}
