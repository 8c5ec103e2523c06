/*
 * Holds one immutable snapshot of screen state (amount, chosen card, store, invoice, loading and
 * result flags) and flattens it into an Android Parcel by hand. writeToParcel writes the fields in
 * a fixed order, the Parcel constructor reads them back in that same order, and CREATOR is what
 * the platform calls to rebuild an instance.
 */
package tj.alif.mobi.showqr.presentation.uiState

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.invoice.ConditionType
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

/**
 * enablePay and error have no public getter here, yet they still round-trip through the parcel.
 */
data class ConditionUiState(
    val noBillingPayload: NoBillingPayload? = null,
    val amount: String = "",
    val selectedMethod: CardData? = null,
    private val enablePay: Boolean = false,
    private val error: String = "",
    val storeId: String = "",
    val loading: Boolean = false,
    val conditionType: ConditionType = ConditionType.BML,
    val paymentResultType: PaymentResultType = PaymentResultType.EMPTY,
    val invoiceId: String = "",
    val navigateToResult: Boolean = false
) : Parcelable {
    /**
     * Reads must mirror writeToParcel in order and type; one mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ConditionUiState::class.java.classLoader),
        parcel.readString()!!,
        parcel.readParcelable(ConditionUiState::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        ConditionType.valueOf(parcel.readString()!!),
        PaymentResultType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(noBillingPayload, flags)
        parcel.writeString(amount)
        parcel.writeParcelable(selectedMethod, flags)
        // Booleans travel as ints: true writes 1, and reading 1 != 0 gives true again.
        parcel.writeInt(if (enablePay) 1 else 0)
        parcel.writeString(error)
        parcel.writeString(storeId)
        parcel.writeInt(if (loading) 1 else 0)
        // Enums travel by name, so renaming a constant makes valueOf throw on restore.
        parcel.writeString(conditionType.name)
        parcel.writeString(paymentResultType.name)
        parcel.writeString(invoiceId)
        parcel.writeInt(if (navigateToResult) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable lookup needs this companion to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ConditionUiState> {
        override fun createFromParcel(parcel: Parcel): ConditionUiState {
            return ConditionUiState(parcel)
        }

        override fun newArray(size: Int): Array<ConditionUiState?> {
            return arrayOfNulls(size)
        }
    }
}
