/*
 * Holds one transaction-history entry and lets Android pass it between components by flattening it
 * into a Parcel. writeToParcel writes every constructor property in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods are a
 * positional pair that must change together. The nested HistoryTransactionStatus and
 * ProviderFieldsModel values are written inline into the same parcel through their own methods.
 * equals, hashCode and toString are written out by hand and cover every constructor property,
 * including the private ones.
 */
package tj.alif.mobi.core.model.history

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

/**
 * Every string property is non-null except destGateTransactionId. providerFields is the only
 * nullable collection. Private properties are not readable from outside, but they still travel
 * through the parcel and take part in equality.
 */
class HistoryDto(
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
    private val convertedCommission: String,
    private val isHeader: Boolean = false,
    val time: String,
    val transactionId: String,
    val categoryDescription: String,
    val amountPrefix: String,
    val transactionStatus: HistoryTransactionStatus,
    val destAccount: String,
    val destAccountName: String,
    private val destAccountDisplayName: String,
    val commission: String,
    val sourceAccountType: String,
    val sourceAccountName: String,
    val merchant: String,
    val terminalID: String,
    val merchantStreet: String,
    val comment: String,
    private val currency: String,
    val convertedAmountCurrency: String,
    private val providerFields: ArrayList<ProviderFieldsModel>? = null,
    val destAddressMethod: String,
    val providerId: Int,
    private val providerFuncPrefix: String,
    val convertedAmount: String,
    val isReceiptAvailable: Boolean,
    val amount: String,
    val currencyRate: String,
    val taxQRCodeURL: String,
    val errorReason: String,
) : Parcelable {

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field of that name on HistoryDto,
     * which is where the Android Parcelable machinery looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<HistoryDto> {
        override fun createFromParcel(parcel: Parcel): HistoryDto {
            // Arguments are positional and mirror the write order in writeToParcel one for one.
            // Each readString()!! throws if a null was read at that slot. The one bare
            // readString() matches destGateTransactionId, the only string written that may be
            // null. Booleans come back from ints, where any non-zero value means true.
            return HistoryDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                HistoryTransactionStatus.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    // This branch runs only after a non-zero presence flag. For example, a list of
                    // two items was written as 1, 2, item, item and is read back with size 2,
                    // while null was written as a single 0. An empty list is written as 1, 0 and
                    // comes back as an empty list, not null.
                    val size = parcel.readInt()
                    ArrayList<ProviderFieldsModel>(size).apply {
                        for (i in 0 until size) {
                            // Each call must consume exactly the bytes that
                            // ProviderFieldsModel.writeToParcel produced for one element.
                            // Otherwise every later field in this object is read from the wrong
                            // position.
                            add(ProviderFieldsModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Android calls this when it needs an array of this type. The slots start as null and are
         * filled by the caller.
         */
        override fun newArray(size: Int): Array<HistoryDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all constructor properties, including the private ones. Two entries with the same
     * transactionId but a different isHeader or comment are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryDto) return false
        if (formattedAmount != other.formattedAmount) return false
        if (date != other.date) return false
        if (status != other.status) return false
        if (description != other.description) return false
        if (img != other.img) return false
        if (operationType != other.operationType) return false
        if (defaultImg != other.defaultImg) return false
        if (destAccountType != other.destAccountType) return false
        // Kotlin's != on a nullable String treats two nulls as equal and null versus non-null as
        // different.
        if (destGateTransactionId != other.destGateTransactionId) return false
        if (source != other.source) return false
        if (transactionType != other.transactionType) return false
        if (amountCurrencyLabel != other.amountCurrencyLabel) return false
        if (amountCurrency != other.amountCurrency) return false
        if (convertedCommission != other.convertedCommission) return false
        if (isHeader != other.isHeader) return false
        if (time != other.time) return false
        if (transactionId != other.transactionId) return false
        if (categoryDescription != other.categoryDescription) return false
        if (amountPrefix != other.amountPrefix) return false
        // Delegates to the equals of HistoryTransactionStatus.
        if (transactionStatus != other.transactionStatus) return false
        if (destAccount != other.destAccount) return false
        if (destAccountName != other.destAccountName) return false
        if (destAccountDisplayName != other.destAccountDisplayName) return false
        if (commission != other.commission) return false
        if (sourceAccountType != other.sourceAccountType) return false
        if (sourceAccountName != other.sourceAccountName) return false
        if (merchant != other.merchant) return false
        if (terminalID != other.terminalID) return false
        if (merchantStreet != other.merchantStreet) return false
        if (comment != other.comment) return false
        if (currency != other.currency) return false
        if (convertedAmountCurrency != other.convertedAmountCurrency) return false
        // Two non-null ArrayLists are equal only if they hold equal elements in the same order. A
        // null list is equal only to another null list.
        if (providerFields != other.providerFields) return false
        if (destAddressMethod != other.destAddressMethod) return false
        if (providerId != other.providerId) return false
        if (providerFuncPrefix != other.providerFuncPrefix) return false
        if (convertedAmount != other.convertedAmount) return false
        if (isReceiptAvailable != other.isReceiptAvailable) return false
        if (amount != other.amount) return false
        if (currencyRate != other.currencyRate) return false
        if (taxQRCodeURL != other.taxQRCodeURL) return false
        if (errorReason != other.errorReason) return false

        return true
    }

    /**
     * Folds the same properties that equals checks, in declaration order, using the usual
     * multiply-by-31 scheme, so equal objects get equal hashes. A property added to equals must be
     * added here too. Nullable values contribute 0 when null, Booleans contribute 1 or 0, and Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = formattedAmount.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + operationType.hashCode()
        result = 31 * result + defaultImg.hashCode()
        result = 31 * result + destAccountType.hashCode()
        result = 31 * result + (destGateTransactionId?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        result = 31 * result + transactionType.hashCode()
        result = 31 * result + amountCurrencyLabel.hashCode()
        result = 31 * result + amountCurrency.hashCode()
        result = 31 * result + convertedCommission.hashCode()
        result = 31 * result + (if (isHeader) 1 else 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + categoryDescription.hashCode()
        result = 31 * result + amountPrefix.hashCode()
        result = 31 * result + transactionStatus.hashCode()
        result = 31 * result + destAccount.hashCode()
        result = 31 * result + destAccountName.hashCode()
        result = 31 * result + destAccountDisplayName.hashCode()
        result = 31 * result + commission.hashCode()
        result = 31 * result + sourceAccountType.hashCode()
        result = 31 * result + sourceAccountName.hashCode()
        result = 31 * result + merchant.hashCode()
        result = 31 * result + terminalID.hashCode()
        result = 31 * result + merchantStreet.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + convertedAmountCurrency.hashCode()
        result = 31 * result + (providerFields?.hashCode() ?: 0)
        result = 31 * result + destAddressMethod.hashCode()
        result = 31 * result + providerId.hashCode()
        result = 31 * result + providerFuncPrefix.hashCode()
        result = 31 * result + convertedAmount.hashCode()
        result = 31 * result + (if (isReceiptAvailable) 1 else 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + currencyRate.hashCode()
        result = 31 * result + taxQRCodeURL.hashCode()
        result = 31 * result + errorReason.hashCode()
        return result
    }

    /**
     * Prints every property, private ones included. Nullable values print as "null", and
     * providerFields uses ArrayList's own toString.
     */
    override fun toString(): String {
        return "HistoryDto(formattedAmount=$formattedAmount, date=$date, status=$status" +
            ", description=$description, img=$img, operationType=$operationType, defaultImg=$defaultImg" +
            ", destAccountType=$destAccountType, destGateTransactionId=$destGateTransactionId" +
            ", source=$source, transactionType=$transactionType, amountCurrencyLabel=$amountCurrencyLabel" +
            ", amountCurrency=$amountCurrency, convertedCommission=$convertedCommission, isHeader=$isHeader" +
            ", time=$time, transactionId=$transactionId, categoryDescription=$categoryDescription" +
            ", amountPrefix=$amountPrefix, transactionStatus=$transactionStatus, destAccount=$destAccount" +
            ", destAccountName=$destAccountName, destAccountDisplayName=$destAccountDisplayName" +
            ", commission=$commission, sourceAccountType=$sourceAccountType, sourceAccountName=$sourceAccountName" +
            ", merchant=$merchant, terminalID=$terminalID, merchantStreet=$merchantStreet, comment=$comment" +
            ", currency=$currency, convertedAmountCurrency=$convertedAmountCurrency, providerFields=$providerFields" +
            ", destAddressMethod=$destAddressMethod, providerId=$providerId, providerFuncPrefix=$providerFuncPrefix" +
            ", convertedAmount=$convertedAmount, isReceiptAvailable=$isReceiptAvailable, amount=$amount" +
            ", currencyRate=$currencyRate, taxQRCodeURL=$taxQRCodeURL, errorReason=$errorReason)"
    }

    /**
     * The write order here is the wire format that createFromParcel depends on. Inserting,
     * removing or reordering a line without the matching change there shifts every later read.
     * flags is passed through unchanged to the nested writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formattedAmount)
        parcel.writeString(date)
        parcel.writeString(status)
        parcel.writeString(description)
        parcel.writeString(img)
        parcel.writeString(operationType)
        parcel.writeInt(defaultImg)
        parcel.writeString(destAccountType)
        // writeString accepts null here, which is why the read side takes this slot without !!.
        parcel.writeString(destGateTransactionId)
        parcel.writeString(source)
        parcel.writeString(transactionType)
        parcel.writeInt(amountCurrencyLabel)
        parcel.writeString(amountCurrency)
        parcel.writeString(convertedCommission)
        // Parcel has no Boolean writer used here, so the flag is stored as an int, 1 for true and
        // 0 for false.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeString(time)
        parcel.writeString(transactionId)
        parcel.writeString(categoryDescription)
        parcel.writeString(amountPrefix)
        // The status is written inline without any type marker. That works only because
        // createFromParcel calls HistoryTransactionStatus.CREATOR directly at the same position.
        transactionStatus.writeToParcel(parcel, flags)
        parcel.writeString(destAccount)
        parcel.writeString(destAccountName)
        parcel.writeString(destAccountDisplayName)
        parcel.writeString(commission)
        parcel.writeString(sourceAccountType)
        parcel.writeString(sourceAccountName)
        parcel.writeString(merchant)
        parcel.writeString(terminalID)
        parcel.writeString(merchantStreet)
        parcel.writeString(comment)
        parcel.writeString(currency)
        parcel.writeString(convertedAmountCurrency)
        // Because providerFields is a private val, the compiler smart-casts it to non-null in the
        // else branch. The layout is a presence flag, then the size, then each element in list
        // order.
        if (providerFields == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(providerFields.size)
            providerFields.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(destAddressMethod)
        parcel.writeInt(providerId)
        parcel.writeString(providerFuncPrefix)
        parcel.writeString(convertedAmount)
        // Stored as 1 or 0 to match the readInt() != 0 check on the read side.
        parcel.writeInt(if (isReceiptAvailable) 1 else 0)
        parcel.writeString(amount)
        parcel.writeString(currencyRate)
        parcel.writeString(taxQRCodeURL)
        parcel.writeString(errorReason)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object.
     */
    override fun describeContents(): Int = 0
}
