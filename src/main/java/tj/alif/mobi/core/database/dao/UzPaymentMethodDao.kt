package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import tj.alif.mobi.core.database.entity.UzPaymentMethodEntity

@Dao
interface UzPaymentMethodDao {
    @Insert
    fun insert(methodEntity: UzPaymentMethodEntity)

    @Query("SELECT * FROM uz_payment_methods")
    fun getPaymentMethods(): List<UzPaymentMethodEntity>

    @Query("SELECT * FROM uz_payment_methods WHERE id =:id")
    fun getPaymentMethodsById(id: String): UzPaymentMethodEntity?

    @Insert
    fun insertUzPaymentMethods(methods: List<UzPaymentMethodEntity>)

    @Query("DELETE FROM uz_payment_methods")
    fun deleteUzPaymentMethods()

    @Query("DELETE FROM uz_payment_methods WHERE id =:id")
    fun deleteCardFromPaymentCache(id: String)
}
