/*
 * Holds one history record as twenty-three strings plus an integer provider id, and moves it
 * across Android Parcels. writeToParcel writes every property in a fixed order, and the CREATOR
 * companion rebuilds the object by reading them back in that same order. If one field is added,
 * removed or reordered on one side only, every later value ends up in the wrong property.
 */
package tj.alif.mobi.repositories.history

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.utils.Utils

/**
 * Keeps the class from being stripped or renamed by code shrinking.
 */
@Keep
data  class HistoryPayload(
    var transactionId: String,
    var sourceAccountType: String,
    var transactionType: String,
    var operationType: String,
    var destAccount: String,
    var destAccountName: String,
    var destAccountType: String,
    var amount: String,
    var amountCurrency: String,
    var commission: String,
    var sourceAccountName: String,
    var sourceAccount: String,
    var date: String,
    var comment: String,
    var description: String,
    var status: String,
    var providerId: Int,
    var dateDesc: String = "",
    /** Month of [date] unless given explicitly. */
    var month: String = Utils.getMonth(date),
    var convertedAmount: String,
    var convertedAmountCurrency: String,
    var currencyRate: String,
    var img: String,
    var convertedCommission: String
) : Parcelable {
    /**
     * The order here must match createFromParcel exactly. providerId is the only value written
     * with writeInt, between status and dateDesc, and the reader expects readInt at that same
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(sourceAccountType)
        parcel.writeString(transactionType)
        parcel.writeString(operationType)
        parcel.writeString(destAccount)
        parcel.writeString(destAccountName)
        parcel.writeString(destAccountType)
        parcel.writeString(amount)
        parcel.writeString(amountCurrency)
        parcel.writeString(commission)
        parcel.writeString(sourceAccountName)
        parcel.writeString(sourceAccount)
        parcel.writeString(date)
        parcel.writeString(comment)
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeInt(providerId)
        parcel.writeString(dateDesc)
        // month is written as stored, so the rebuilt copy keeps an explicitly given month instead
        // of computing it again from date.
        parcel.writeString(month)
        parcel.writeString(convertedAmount)
        parcel.writeString(convertedAmountCurrency)
        parcel.writeString(currencyRate)
        parcel.writeString(img)
        parcel.writeString(convertedCommission)
    }

    /**
     * Zero means the flattened contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<HistoryPayload> {
        override fun createFromParcel(parcel: Parcel): HistoryPayload {
            // readString can return null. Each !! turns a null into a NullPointerException instead
            // of letting it reach a non-null property.
            return HistoryPayload(
                transactionId =parcel.readString()!!,
                sourceAccountType = parcel.readString()!!,
                transactionType = parcel.readString()!!,
                operationType = parcel.readString()!!,
                destAccount = parcel.readString()!!,
                destAccountName = parcel.readString()!!,
                destAccountType = parcel.readString()!!,
                amount = parcel.readString()!!,
                amountCurrency = parcel.readString()!!,
                commission = parcel.readString()!!,
                sourceAccountName = parcel.readString()!!,
                sourceAccount = parcel.readString()!!,
                date = parcel.readString()!!,
                comment = parcel.readString()!!,
                description = parcel.readString()!!,
                status = parcel.readString()!!,
                providerId = parcel.readInt(),
                dateDesc = parcel.readString()!!,
                month = parcel.readString()!!,
                convertedAmount = parcel.readString()!!,
                convertedAmountCurrency = parcel.readString()!!,
                currencyRate = parcel.readString()!!,
                img = parcel.readString()!!,
                convertedCommission = parcel.readString()!!
            )
        }

        /**
         * The framework fills this null-initialised array of the requested size.
         */
        override fun newArray(size: Int): Array<HistoryPayload?> {
            return arrayOfNulls(size)
        }
    }
}
