/*
 * Holds one entry of transaction history as an immutable value and lets Android copy it between
 * components through a Parcel. writeToParcel writes every field in one fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, because a Parcel carries no
 * field names. A field added, removed or moved in one of the two methods must be changed in the
 * other the same way. Nullable nested objects carry a 0 or 1 presence marker before their content,
 * and booleans travel as ints.
 */
package tj.alif.mobi.feature.uz.history.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryTransactionStatus

/**
 * Defaults let callers leave out img, isHeader, providerFields and the trailing nullable fields.
 * Non-null fields still must be non-null when the object is rebuilt from a parcel.
 */
data class HistoryDto(
    val formattedAmount: String,
    val date: String,
    val status: String,
    val description: String,
    val img: String = "",
    val operationType: String,
    val defaultImg: Int,
    val destAccountType: String,
    val destGateTransactionId: String?,
    val source: String,
    val transactionType: String,
    val amountCurrencyLabel: Int,
    val amountCurrency: String,
    val convertedCommission: String,
    val isHeader: Boolean = false,
    val time: String,
    val transactionId: String,
    val categoryDescription: String,
    val amountPrefix: String,
    val transactionStatus: HistoryTransactionStatus,
    val destAccount: String,
    val destAccountName: String,
    val destAccountDisplayName: String,
    val commission: String,
    val sourceAccountType: String,
    val sourceAccountName: String,
    val merchant: String,
    val terminalID: String,
    val merchantStreet: String,
    val comment: String,
    val currency: String,
    val convertedAmountCurrency: String,
    val providerFields: ArrayList<ProviderFieldsModel>? = null,
    val destAddressMethod: String,
    val providerId: Int,
    val providerFuncPrefix: String,
    val convertedAmount: String,
    val isReceiptAvailable: Boolean,
    val amount: String,
    val currencyRate: String,
    val taxQRCodeURL: String,
    val errorReason: String,
    val recipientMFO: String? = "",
    val recipientTIN: String? = "",
    val paymentDescription: String? = "",
    val destAccountGate: String? = "",
    val sourceAccountDisplayName: String?,
    val externalImg: String? = "",
    val extraInfo: ExtraInfoHistoryData? = null
) : Parcelable {
    // Each write here matches the read at the same position in createFromParcel. Nullable strings
    // like destGateTransactionId go through writeString directly, which can carry null, and come
    // back as null from readString.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(formattedAmount)
        writeString(date)
        writeString(status)
        writeString(description)
        writeString(img)
        writeString(operationType)
        writeInt(defaultImg)
        writeString(destAccountType)
        writeString(destGateTransactionId)
        writeString(source)
        writeString(transactionType)
        writeInt(amountCurrencyLabel)
        writeString(amountCurrency)
        writeString(convertedCommission)
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0, so true becomes 1 and
        // comes back as true.
        writeInt(if (isHeader) 1 else 0)
        writeString(time)
        writeString(transactionId)
        writeString(categoryDescription)
        writeString(amountPrefix)
        // transactionStatus writes its own data inline with no presence marker, which works only
        // because the property is non-null. The reader calls HistoryTransactionStatus.CREATOR at
        // the same position.
        transactionStatus.writeToParcel(this, flags);
        writeString(destAccount)
        writeString(destAccountName)
        writeString(destAccountDisplayName)
        writeString(commission)
        writeString(sourceAccountType)
        writeString(sourceAccountName)
        writeString(merchant)
        writeString(terminalID)
        writeString(merchantStreet)
        writeString(comment)
        writeString(currency)
        writeString(convertedAmountCurrency)
        // A null list is a single 0. Otherwise the layout is 1, the size, and then each element
        // written by the element itself. A two-element list becomes 1, 2, element, element. An
        // empty list becomes 1, 0, so it stays apart from null.
        if (providerFields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(providerFields.size)
            providerFields.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(destAddressMethod)
        writeInt(providerId)
        writeString(providerFuncPrefix)
        writeString(convertedAmount)
        writeInt(if (isReceiptAvailable) 1 else 0)
        writeString(amount)
        writeString(currencyRate)
        writeString(taxQRCodeURL)
        writeString(errorReason)
        // These nullable strings need no marker, since writeString and readString already
        // round-trip null.
        writeString(recipientMFO)
        writeString(recipientTIN)
        writeString(paymentDescription)
        writeString(destAccountGate)
        writeString(sourceAccountDisplayName)
        writeString(externalImg)
        // The same 0 or 1 presence marker as providerFields, but with no count because this is a
        // single object.
        if (extraInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            extraInfo.writeToParcel(this, flags)
        }
    }

    // Returns 0, so no special contents such as file descriptors are flagged.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks for a static field named CREATOR on Parcelable classes, and the companion
    // object named CREATOR provides it.
    companion object CREATOR : Parcelable.Creator<HistoryDto> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. The `!!` and `as String`
         * reads throw if a null arrives where the constructor needs a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): HistoryDto = with(parcel) {
            HistoryDto(
                formattedAmount = readString()!!,
                date = readString()!!,
                status = readString()!!,
                description = readString()!!,
                img = readString()!!,
                operationType = readString() as String,
                defaultImg = readInt(),
                destAccountType = readString() as String,
                destGateTransactionId = readString(),
                source = readString()!!,
                transactionType = readString() as String,
                amountCurrencyLabel = readInt(),
                amountCurrency = readString()!!,
                convertedCommission = readString()!!,
                isHeader = readInt() != 0,
                time = readString()!!,
                transactionId = readString()!!,
                categoryDescription = readString()!!,
                amountPrefix = readString()!!,
                transactionStatus = HistoryTransactionStatus.CREATOR.createFromParcel(parcel),
                destAccount = readString()!!,
                destAccountName = readString()!!,
                destAccountDisplayName = readString()!!,
                commission = readString()!!,
                sourceAccountType = readString()!!,
                sourceAccountName = readString()!!,
                merchant = readString()!!,
                terminalID = readString()!!,
                merchantStreet = readString()!!,
                comment = readString()!!,
                currency = readString()!!,
                convertedAmountCurrency = readString()!!,
                providerFields = if (readInt() == 0) {
                    null
                } else {
                    // The count follows the marker 1 and sets the list's starting capacity. The
                    // loop then reads exactly that many elements, so the following
                    // destAddressMethod read starts at the right position.
                    val size = readInt()
                    ArrayList<ProviderFieldsModel>(size).apply {
                        repeat(size) {
                            add(ProviderFieldsModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                destAddressMethod = readString() as String,
                providerId = readInt(),
                providerFuncPrefix = readString() as String,
                convertedAmount = readString()!!,
                isReceiptAvailable = readInt() != 0,
                amount = readString()!!,
                currencyRate = readString()!!,
                taxQRCodeURL = readString()!!,
                errorReason = readString()!!,
                recipientMFO = readString(),
                recipientTIN = readString(),
                paymentDescription = readString(),
                destAccountGate = readString(),
                sourceAccountDisplayName = readString(),
                externalImg = readString(),
                extraInfo = if (readInt() == 0) {
                    null
                } else {
                    // Reached only when the marker read just before was non-zero. This mirrors the
                    // writer, which emits the object's data only after writing 1.
                    ExtraInfoHistoryData.CREATOR.createFromParcel(this)
                }
            )
        }

        /**
         * Gives the framework an array of the requested length with every slot null, for use when
         * arrays of this type are unparceled.
         */
        override fun newArray(size: Int): Array<HistoryDto?> {
            return arrayOfNulls(size)
        }
    }
}
