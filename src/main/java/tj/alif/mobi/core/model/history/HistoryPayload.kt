/*
 * HistoryPayload holds one transaction history record and makes it Parcelable so it can be passed
 * between Android components. The secondary constructor rebuilds a record from a Parcel, and
 * writeToParcel flattens one into a Parcel. CREATOR sends unparceling through that constructor.
 * The constructor reads values in exactly the order writeToParcel writes them, so any field that
 * is added, removed or reordered must change at the same position in both places. The nullable
 * list and the nested object each carry an int presence flag before their data.
 */
package tj.alif.mobi.core.model.history

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so they stay
 * reachable by name.
 */
@Keep
data class HistoryPayload(
    var transactionId: String,
    var sourceAccountType: String,
    var transactionType: String,
    var operationType: String,
    var destAccount: String,
    var destAccountName: String,
    var destAccountType: String,
    val destAccountGate: String = "",
    var destGateTransactionId: String?,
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
    var month: String = "",
    var convertedAmount: String,
    var convertedAmountCurrency: String,
    var currencyRate: String,
    var img: String,
    var convertedCommission: String,
    var destAccountDisplayName: String,
    var providerFuncPrefix: String,
    var source: String,
    val terminalID: String,
    val merchant: String,
    val categoryDescription: String,
    val merchantID: String,
    val merchantStreet: String,
    val taxQRCodeURL: String,
    val destAddressMethod: String,
    var formattedDate: String = "",
    var errorReason: String?,
    val providerFields: List<ProviderFieldsModel>? = null,
    val autopayment: Boolean = false,
    val autopaymentID: Int = 0,
    val isReceiptAvailable: Boolean = false,
    val orderID: String = "",
    var referenceCode: String = "",
    val extraInfo: HistoryExtraInfo? = null
) : Parcelable {
    // Passes every argument by position, so the primary constructor's defaults never apply here.
    // Nullable strings are turned into empty strings by orEmpty, except destGateTransactionId and
    // errorReason, which keep null.
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() == 0) {
            // A flag of 0 means the list was null when written, and nothing more was written for
            // it.
            null
        } else {
            // The item count comes next. For example, the sequence 1, 2 is followed by two
            // ProviderFieldsModel records.
            val size = parcel.readInt()
            ArrayList<ProviderFieldsModel>(size).apply {
                repeat(size) {
                    // Each item reads its own fields from the shared parcel and moves its position
                    // forward, so items must be read one after another with no other reads in
                    // between.
                    add(ProviderFieldsModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        if (parcel.readInt() == 0) null else HistoryExtraInfo.CREATOR.createFromParcel(parcel)
    )

    // The order of these writes is the layout the Parcel constructor expects.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(sourceAccountType)
        parcel.writeString(transactionType)
        parcel.writeString(operationType)
        parcel.writeString(destAccount)
        parcel.writeString(destAccountName)
        parcel.writeString(destAccountType)
        parcel.writeString(destAccountGate)
        // writeString accepts null, and the reader keeps null for this field instead of mapping it
        // to empty.
        parcel.writeString(destGateTransactionId)
        parcel.writeString(amount)
        parcel.writeString(amountCurrency)
        parcel.writeString(commission)
        parcel.writeString(sourceAccountName)
        parcel.writeString(sourceAccount)
        parcel.writeString(date)
        parcel.writeString(comment)
        parcel.writeString(description)
        parcel.writeString(status)
        // This int sits between strings, so the reader must call readInt at exactly this slot or
        // every later field shifts.
        parcel.writeInt(providerId)
        parcel.writeString(dateDesc)
        parcel.writeString(month)
        parcel.writeString(convertedAmount)
        parcel.writeString(convertedAmountCurrency)
        parcel.writeString(currencyRate)
        parcel.writeString(img)
        parcel.writeString(convertedCommission)
        parcel.writeString(destAccountDisplayName)
        parcel.writeString(providerFuncPrefix)
        parcel.writeString(source)
        parcel.writeString(terminalID)
        parcel.writeString(merchant)
        parcel.writeString(categoryDescription)
        parcel.writeString(merchantID)
        parcel.writeString(merchantStreet)
        parcel.writeString(taxQRCodeURL)
        parcel.writeString(destAddressMethod)
        parcel.writeString(formattedDate)
        parcel.writeString(errorReason)
        // The presence flag lets a null list be told apart from an empty one. An empty list is
        // written as 1 followed by a size of 0.
        if (providerFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(providerFields.size)
            providerFields.forEach {
                // Items are written inline with no per-item marker, so the reader depends only on
                // the size written above.
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (autopayment) 1 else 0)
        parcel.writeInt(autopaymentID)
        parcel.writeInt(if (isReceiptAvailable) 1 else 0)
        parcel.writeString(orderID)
        parcel.writeString(referenceCode)
        // Same flag scheme as providerFields. The nested object's fields follow only when the flag
        // is 1.
        if (extraInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraInfo.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 to report that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives the class a static CREATOR field, which the Android
    // Parcelable framework looks up when recreating instances.
    companion object CREATOR : Parcelable.Creator<HistoryPayload> {
        override fun createFromParcel(parcel: Parcel) = HistoryPayload(parcel)

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<HistoryPayload?>(size)
    }
}
