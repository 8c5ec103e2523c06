/*
 * Holds one history transaction and implements Parcelable by hand. writeToParcel writes every
 * property in declaration order, and the CREATOR companion reads them back in that same order, so
 * the two must always change together. Strings are written with writeString, the provider id and
 * the receipt flag as ints, and the optional list and nested object behind a presence int.
 * Non-null string properties are read with !!, so a parcel that holds null at one of those
 * positions fails on read with a NullPointerException.
 */
package tj.alif.mobi.feature.uz.history.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * One transaction of the mobi/v3/history list as the server sends it. HistoryPagingSource maps it
 * to the HistoryDto the screens show; it travels in a Parcel inside HistoryDataModel.
 */
@Keep
data class HistoryData(
    val transactionId: String,
    val transactionType: String,
    val operationType: String,
    val status: String,
    val date: String,
    val amount: String,
    val amountCurrency: String,
    val commission: String,
    val convertedAmount: String,
    val convertedAmountCurrency: String,
    val convertedCommission: String,
    val currencyRate: String,
    val description: String,
    val categoryDescription: String,
    val comment: String,
    val img: String,
    val externalImg: String? = null,
    val source: String,
    val sourceAccountType: String,
    val sourceAccountName: String,
    val sourceAccountDisplayName: String? = null,
    val destAccount: String,
    val destAccountName: String,
    val destAccountDisplayName: String,
    val destAccountType: String,
    val destAccountGate: String? = null,
    val destGateTransactionId: String? = null,
    val destAddressMethod: String,
    val providerId: Int,
    val providerFuncPrefix: String,
    val providerFields: List<ProviderFieldsModel>? = null,
    val merchant: String,
    val merchantStreet: String,
    val terminalID: String,
    val taxQRCodeURL: String,
    val isReceiptAvailable: Boolean = false,
    val errorReason: String? = null,
    val extraInfo: ExtraInfoHistoryData? = null
) : Parcelable {
    /**
     * Named CREATOR so that the Android framework finds it as the static CREATOR field when it
     * rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<HistoryData> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Nullable strings come
         * back as written; the provider fields and extra info are preceded by a 0/1 presence flag.
         */
        override fun createFromParcel(parcel: Parcel): HistoryData {
            // providerFields reads the flag first, then the size, then that many items. A two-item
            // list sits in the parcel as 1, 2 and then the two items; an empty list as 1, 0 and
            // comes back empty, not null. For isReceiptAvailable, any non-zero int reads as true.
            return HistoryData(
                transactionId = parcel.readString()!!,
                transactionType = parcel.readString()!!,
                operationType = parcel.readString()!!,
                status = parcel.readString()!!,
                date = parcel.readString()!!,
                amount = parcel.readString()!!,
                amountCurrency = parcel.readString()!!,
                commission = parcel.readString()!!,
                convertedAmount = parcel.readString()!!,
                convertedAmountCurrency = parcel.readString()!!,
                convertedCommission = parcel.readString()!!,
                currencyRate = parcel.readString()!!,
                description = parcel.readString()!!,
                categoryDescription = parcel.readString()!!,
                comment = parcel.readString()!!,
                img = parcel.readString()!!,
                externalImg = parcel.readString(),
                source = parcel.readString()!!,
                sourceAccountType = parcel.readString()!!,
                sourceAccountName = parcel.readString()!!,
                sourceAccountDisplayName = parcel.readString(),
                destAccount = parcel.readString()!!,
                destAccountName = parcel.readString()!!,
                destAccountDisplayName = parcel.readString()!!,
                destAccountType = parcel.readString()!!,
                destAccountGate = parcel.readString(),
                destGateTransactionId = parcel.readString(),
                destAddressMethod = parcel.readString()!!,
                providerId = parcel.readInt(),
                providerFuncPrefix = parcel.readString()!!,
                providerFields = if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProviderFieldsModel.CREATOR.createFromParcel(parcel) },
                merchant = parcel.readString()!!,
                merchantStreet = parcel.readString()!!,
                terminalID = parcel.readString()!!,
                taxQRCodeURL = parcel.readString()!!,
                isReceiptAvailable = parcel.readInt() != 0,
                errorReason = parcel.readString(),
                extraInfo = if (parcel.readInt() == 0) null else ExtraInfoHistoryData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Gives the framework a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<HistoryData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Must mirror createFromParcel step for step. Adding, removing or reordering one write shifts
     * every read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(transactionId)
            writeString(transactionType)
            writeString(operationType)
            writeString(status)
            writeString(date)
            writeString(amount)
            writeString(amountCurrency)
            writeString(commission)
            writeString(convertedAmount)
            writeString(convertedAmountCurrency)
            writeString(convertedCommission)
            writeString(currencyRate)
            writeString(description)
            writeString(categoryDescription)
            writeString(comment)
            writeString(img)
            // writeString accepts null, so nullable strings need no presence flag; readString
            // gives the null back at the same position.
            writeString(externalImg)
            writeString(source)
            writeString(sourceAccountType)
            writeString(sourceAccountName)
            writeString(sourceAccountDisplayName)
            writeString(destAccount)
            writeString(destAccountName)
            writeString(destAccountDisplayName)
            writeString(destAccountType)
            writeString(destAccountGate)
            writeString(destGateTransactionId)
            writeString(destAddressMethod)
            // The only plain numeric property, read back with readInt at this same position.
            writeInt(providerId)
            writeString(providerFuncPrefix)
            // 0 marks a missing list. 1 is followed by the size and then each item, written by its
            // own writeToParcel with the same flags.
            if (providerFields == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(providerFields.size)
                providerFields.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(merchant)
            writeString(merchantStreet)
            writeString(terminalID)
            writeString(taxQRCodeURL)
            // Written as 1 or 0.
            writeInt(if (isReceiptAvailable) 1 else 0)
            writeString(errorReason)
            // Same presence flag as providerFields, but the nested object follows directly, with
            // no size.
            if (extraInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extraInfo.writeToParcel(dest, flags)
            }
        }
    }
}
