/*
 * Keeps payment methods as one Room row of nullable PaymentMethodProps lists, each list a kind of
 * method, and converts that row into PaymentMethodPayload.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.PrimaryKey

import com.google.gson.GsonBuilder

import kotlinx.parcelize.Parcelize

import tj.alif.mobi.core.model.payment.PaymentMethodPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps

/**
 * The primary key defaults to 1, so every entity built without an id targets the same row.
 */
@Keep
@Parcelize
@Entity(tableName = "paymentmethods")
data class PaymentMethodEntity(
    @PrimaryKey
    val uniqueId: Int = 1,
    val wallet: List<PaymentMethodProps>?,
    val card: List<PaymentMethodProps>?,
    val deposit: List<PaymentMethodProps>?,
    val salom: List<PaymentMethodProps>?,
    val mobile: List<PaymentMethodProps>?
) : Parcelable {
    // Maps the entity onto the payload model through a JSON round trip
    fun asExternalModel(): PaymentMethodPayload {
        return GsonBuilder().create().run {
            // Gson writes the entity to JSON and parses it back as PaymentMethodPayload, so the
            // mapping depends on matching field names; JSON fields the payload lacks are ignored.
            fromJson(toJson(this@PaymentMethodEntity), PaymentMethodPayload::class.java).copy()
        }
    }
}
