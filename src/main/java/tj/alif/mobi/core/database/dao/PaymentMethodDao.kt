/*
 * Holds payment methods as one PaymentMethodEntity; all three calls are blocking, so Room requires
 * them off the main thread.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import tj.alif.mobi.core.database.entity.PaymentMethodEntity

@Dao
interface PaymentMethodDao {

    @Query("SELECT * FROM paymentmethods")
    fun paymentMethods(): PaymentMethodEntity

    @Insert
    fun insertPaymentMethods(methods: PaymentMethodEntity)

    @Query("DELETE FROM paymentmethods")
    fun deletePaymentMethods()
}
