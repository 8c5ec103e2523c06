/*
 * Holds one payment card's display, balance and account data, and carries it between Android
 * components through a hand-written Parcelable implementation. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Nullable Booleans and
 * Ints are written as a presence int followed by the value. Strings are written directly, and the
 * nested CardAccount list, CardColors and CardConfig are each handled by their own writer and
 * creator. The helper members derive a display name, an alpha and an Account from the fields, and
 * change flags either in place or on a copy.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CardPayload(
    var id: String,
    val cardID: Int?,
    var maskedNumber: String?,
    var isDefault: Boolean,
    val balanceOrigin: String?,
    var balance: String?,
    var cacheDateAndTime: String?,
    var gate: String?,
    val isBalanceQueryable: Boolean?,
    var cardName: String?,
    var isVirtual: Boolean? = false,
    var isInstant: Boolean? = false,
    var isAlifCard: Boolean?,
    var supportECom: Boolean?,
    var eComStatus: Boolean?,
    var currency: String?,
    var accounts: MutableList<CardAccount>?,
    val cardType: String?,
    var needUpdate: Boolean? = null,
    var includeToTotalBalance: Boolean? = false,
    var positionOrder: Int? = 0,
    val cardDesignImg: String? = "",
    val smallCardDesignImg: String? = "",
    val brandLogoImg: String? = "",
    var cardStatus: String? = "active",
    var status: String? = "active",
    var mainScreenCardBackgroundImg: String? = "",
    var mainScreenCardIcon: String? = "",
    var action: Int = 0,
    val colors: CardColors?,
    var needUpdateBalance: Boolean? = false,
    val shortcut: String,
    var isVerified: Boolean = false,
    val config: CardConfig? = null,
    var local: Boolean? = false,
    var linked: Boolean? = false,
    val system: String? = "",
    val hideMain: Boolean? = false,
    val hidePayment: Boolean? = false,
    val cardHolderName: String? = ""
): Parcelable {
    /**
     * Declared in the body, not the constructor, so these two fields are not written to the
     * parcel. They are also left out of the data class's equals, hashCode, copy and toString, and
     * after a parcel round trip they come back as false and null.
     */
    var disabled: Boolean = false
    var design_type: String? = null
    /**
     * Moshi maps qrSecret to the JSON key qr_secret. In the parcel, a null field costs one int,
     * and a present one costs a 1 followed by its value.
     */
    data class CardConfig(
        val isSecured: Boolean?,
        val notificationPhone: String?,
        val notificationType: Int?,
        @Json(name = "qr_secret") val qrSecret: String?,
        val isMonitoringOn: Boolean?,
        val hideMain: Boolean?,
        val hidePayment: Boolean?,
        val googlePayAdded: Boolean?
    ): Parcelable {
        override fun describeContents() = 0

        /**
         * The write order here must match the argument order in createFromParcel. A field added on
         * one side only shifts every later value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

            // Worked example: isSecured = false writes 1 then 0, and isSecured = null writes a
            // single 0. The reader sees the 0 and does not read a value int.
            if (isSecured == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isSecured) 1 else 0)
            }

            writeString(notificationPhone)

            if (notificationType == null) writeInt(0) else {
                writeInt(1)
                writeInt(notificationType)
            }

            writeString(qrSecret)

            if (isMonitoringOn == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isMonitoringOn) 1 else 0)
            }
            if (hideMain == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (hideMain) 1 else 0)
            }
            if (hidePayment == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (hidePayment) 1 else 0)
            }
            if (googlePayAdded == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (googlePayAdded) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardConfig?> =
                object : Parcelable.Creator<CardConfig?> {
                    // Kotlin evaluates arguments left to right, so each read lands on the
                    // constructor parameter in the same position.
                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        return@with CardConfig(
                            if (readInt() == 0) null else readInt() != 0,
                            readString(),
                            if (readInt() == 0) null else readInt(),
                            readString(),
                            if (readInt() == 0) null else readInt() != 0,
                            if (readInt() == 0) null else readInt() != 0,
                            if (readInt() == 0) null else readInt() != 0,
                            if (readInt() == 0) null else readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<CardConfig?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun describeContents() = 0
    /**
     * The positionOrder parameter shadows the property of that name. A null includeToTotalBalance
     * is passed as false.
     */
    fun getAccount(positionOrder: Int): Account = Account(
        id,
        includeToTotalBalance ?: false,
        positionOrder,
        cardType
    )

    /**
     * Any other value, including a null cardType, gives full opacity.
     */
    val alpha: Float get() = when (cardType) {
        "Gold", "Classic", "kortiMilli", "Platinum" -> 0.7f
        else -> 1.0f
    }
    /**
     * True when needUpdate is null or true. The setter writes needUpdate directly, so after
     * setting false, reading gives false.
     */
    var balanceNullOrExpired: Boolean
        get() = needUpdate == null || needUpdate == true
        set(value) {
            needUpdate = value
        }
    /**
     * Returns a new CardPayload and leaves the receiver unchanged. When config is null, the copy's
     * config stays null and the value is dropped.
     */
    fun setRiskConfig(value: Boolean) = copy(config = config?.copy(isSecured = value))
    /**
     * Examples: cardName "Salary card" (11 chars) gives "Salary...". A name of exactly 8 chars is
     * shortened too, and "Visa" is kept as is. An empty or null name falls back to the last five
     * chars of maskedNumber, so "1234****5678" gives "*5678", and a null maskedNumber gives "".
     */
    val name: String get() {
        var name = this.cardName ?: ""
        name = if (name.isNotEmpty()) {
            if (name.length >= 8) {
                this.cardName?.take(6) + "..."
            } else name
        } else {
            this.maskedNumber?.takeLast(5).orEmpty()
        }
        return name
    }

    /**
     * Changes this instance and returns it, unlike setRiskConfig, which returns a copy.
     */
    fun setECommerce(value: Boolean): CardPayload {
        this.eComStatus = value
        return this
    }

    /**
     * The field order here must match the argument order in CREATOR.createFromParcel. id and
     * shortcut are non-null and are read back with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        writeString(id)

        // Nullable Int uses the same scheme: 0 for null, or 1 then the value.
        if (cardID == null) writeInt(0) else {
            writeInt(1)
            writeInt(cardID)
        }
        writeString(maskedNumber)
        // isDefault is non-null, so it is written as one int with no presence flag.
        writeInt(if (isDefault) 1 else 0)
        writeString(balanceOrigin)
        writeString(balance)
        writeString(cacheDateAndTime)
        writeString(gate)

        if (isBalanceQueryable == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isBalanceQueryable) 1 else 0)
        }

        writeString(cardName)

        // These are var properties, which Kotlin cannot smart-cast after the null check, hence the
        // !!.
        if (isVirtual == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isVirtual!!) 1 else 0)
        }

        if (isInstant == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isInstant!!) 1 else 0)
        }

        if (isAlifCard == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isAlifCard!!) 1 else 0)
        }

        if (supportECom == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (supportECom!!) 1 else 0)
        }

        if (eComStatus == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (eComStatus!!) 1 else 0)
        }

        writeString(currency)

        // Layout is flag, count, then each CardAccount's own data. For two accounts that is 1, 2,
        // account one, account two. The reader rebuilds an ArrayList from the count.
        if (accounts == null) writeInt(0) else {
            writeInt(1)
            writeInt(accounts!!.size)
            accounts!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        writeString(cardType)

        if (needUpdate == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (needUpdate!!) 1 else 0)
        }

        if (includeToTotalBalance == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (includeToTotalBalance!!) 1 else 0)
        }

        if (positionOrder == null) writeInt(0) else {
            writeInt(1)
            writeInt(positionOrder!!)
        }

        writeString(cardDesignImg)
        writeString(smallCardDesignImg)
        writeString(brandLogoImg)
        writeString(cardStatus)
        writeString(status)
        writeString(mainScreenCardBackgroundImg)
        writeString(mainScreenCardIcon)
        // action is a non-null Int, so no presence flag is written.
        writeInt(action)

        // colors is a val, so the smart cast works without !!. Its bytes come from CardColors' own
        // writer and are read back by CardColors.CREATOR.
        if (colors == null) writeInt(0) else {
            writeInt(1)
            colors.writeToParcel(parcel, flags)
        }
        if (needUpdateBalance == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (needUpdateBalance!!) 1 else 0)
        }
        writeString(shortcut)
        writeInt(if(isVerified) 1 else 0)
        // The nested config uses the same flag-then-data layout and is read by CardConfig.CREATOR.
        if (config == null) writeInt(0) else {
            writeInt(1)
            config.writeToParcel(parcel, flags)
        }
        if (local == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (local!!) 1 else 0)
        }
        if (linked == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (linked!!) 1 else 0)
        }
        writeString(system)

        // These card-level hideMain and hidePayment flags are separate from the ones inside
        // CardConfig, and both are written.
        if (hideMain == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (hideMain) 1 else 0)
        }
        if (hidePayment == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (hidePayment) 1 else 0)
        }
        writeString(cardHolderName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardPayload?> =
            object : Parcelable.Creator<CardPayload?> {
                // Each positional argument consumes the next value from the parcel, so a single
                // misplaced read corrupts every field after it.
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    return@with CardPayload(
                        readString()!!,
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        readInt() != 0,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        readString(),
                        if (readInt() == 0) null else ArrayList<CardAccount>().apply {
                            // The range 0 until readInt() is built once, so the count is read
                            // before any account, and the loop then calls CardAccount.CREATOR that
                            // many times.
                            for (it in 0 until readInt()) {
                                add(CardAccount.CREATOR.createFromParcel(parcel))
                            }
                        },
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt(),
                        if (readInt() == 0) null else CardColors.CREATOR.createFromParcel(parcel),
                        if (readInt() == 0) null else readInt() != 0,
                        readString()!!,
                        readInt() != 0,
                        if (readInt() == 0) null else CardConfig.CREATOR.createFromParcel(parcel),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        readString(),

                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        readString(),
                    )
                }

                // Returns an array of nulls of the requested size for the platform to fill.
                override fun newArray(size: Int): Array<CardPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
