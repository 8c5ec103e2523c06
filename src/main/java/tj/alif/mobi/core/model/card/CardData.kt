/*
 * Describes one card as shown in the app and maps its card type to a two-digit account code.
 * CardData carries many optional fields with defaults and crosses Android Parcels through a
 * hand-written writer and a matching Parcel constructor; both walk the fields in declaration
 * order, so the two must change together. Nullable Int and Boolean fields go through as a presence
 * int followed by the value, strings are written directly, and nested CardAccount, CardColors and
 * config objects delegate to their own parcel code.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

 /**
  * Returns the two-character code for this card's cardType; for example "humouz" and "uzcard" both
  * give "02" and "invoice" gives "15". A null cardType, the default empty string and any unlisted
  * value all give an empty string, so callers must treat "" as having no code.
  */
 fun CardData.mapAccountType(): String {
val cardType: String? = this.cardType
 return if (cardType != null) {

   // Matching is exact and case-sensitive, so "Wallet" falls through to the else branch.
   when (cardType) {
    "wallet" -> {
        "00"
    }
    "bonus" -> {
        "01"
    }
    "uzcard", "humouz" -> {
        "02"
    }
    "installments" -> {
        "04"
    }
    "merchant" -> {
        "05"
    }
    "invoice" -> {
       "15"

     }
     else -> {
       ""
    }
}
 } else {
    ""
    }

 }

/**
 * Every constructor parameter has a default, so callers can build a card from a few values;
 * nullable fields can still be set to null, and the parcel code carries that null separately from
 * the default value.
 */
@Keep
data class CardData(
    val id: String = "",
    val cardID: Int? = 0,
    val maskedNumber: String? = "",
    val isDefault: Boolean? = false,
    val balanceOrigin: String? = "",
    val balance: String? = "",
    val cacheDateAndTime: String? = "",
    val gate: String? = "",
    val isBalanceQueryable: Boolean? = false,
    val cardName: String? = "",
    val isVirtual: Boolean? = false,
    val isInstant: Boolean? = false,
    val isAlifCard: Boolean? = false,
    val supportECom: Boolean? = false,
    val eComStatus: Boolean? = false,
    val currency: String? = "",
    val accounts: List<CardAccount>? = emptyList(),
    val cardType: String? = "",
    val needUpdate: Boolean? = null,
    val includeToTotalBalance: Boolean? = false,
    val positionOrder: Int? = 0,
    val cardDesignImg: String? = "",
    val smallCardDesignImg: String? = "",
    val brandLogoImg: String? = "",
    val cardStatus: String? = "active",
    val local: Boolean? = false,
    val linked: Boolean? = false,
    val isBalanceReliable: Boolean? = false,
    val status: String? = "active",
    val mainScreenCardBackgroundImg: String? = "",
    val mainScreenCardIcon: String? = "",
    val action: Int? = 0,
    val colors: CardColors? = null,
    val needUpdateBalance: Boolean? = false,
    val shortcut: String? = "",
    val isVerified: Boolean? = false,
    val config: CardPayload.CardConfig? = null,
    val notificationType: Int? = 0,
    val qrSecret: String? = "",
    val isMonitoringOn: Boolean = false,
    val monitoringErrorMessage: String = "",
    val system: String? = "",
    val hideMain: Boolean? = false,
    val hidePayment: Boolean? = false,
    val googlePayAdded: Boolean = false,
    val cardHolderName: String? = ""
) : Parcelable {
    // Rebuilds a card by reading values in exactly the order writeToParcel writes them. For each
    // nullable Int or Boolean it first reads the presence int: 0 yields null without reading
    // further, otherwise the next int is the value, and a Boolean is true for any non-zero int. id
    // and monitoringErrorMessage are asserted non-null with !!, so a parcel holding null there
    // throws NullPointerException.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<CardAccount>().apply {
            // The element count follows the presence marker, and each account then reads its own
            // four fields; for example, markers 1 and 2 followed by two account records give a
            // two-element list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(CardAccount.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else CardColors.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else CardPayload.CardConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    // Writes every field in declaration order; adding, removing or reordering a field here without
    // the same change in the Parcel constructor makes every later read take the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nullable numbers are written as a presence marker and then the value: a cardID of 42
        // becomes 1, 42, and null becomes just 0, so the reader can tell null apart from 0.
        if (cardID != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardID!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(maskedNumber)
        // Nullable Booleans use the same marker followed by 1 or 0: an isDefault of false becomes
        // 1, 0, and null becomes 0.
        if (isDefault != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(balanceOrigin)
        parcel.writeString(balance)
        parcel.writeString(cacheDateAndTime)
        parcel.writeString(gate)
        if (isBalanceQueryable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isBalanceQueryable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cardName)
        if (isVirtual != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isVirtual!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isInstant != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isInstant!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isAlifCard != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isAlifCard!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (supportECom != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (supportECom!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (eComStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (eComStatus!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        // Writes the marker, then the count, then each account through CardAccount.writeToParcel,
        // matching the loop in the constructor.
        if (accounts != null) {
            parcel.writeInt(1)
            parcel.writeInt(accounts?.size!!)
            for (account in accounts!!) account.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cardType)
        if (needUpdate != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (needUpdate!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (includeToTotalBalance != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (includeToTotalBalance!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (positionOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(positionOrder!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cardDesignImg)
        parcel.writeString(smallCardDesignImg)
        parcel.writeString(brandLogoImg)
        parcel.writeString(cardStatus)
        if (local != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (local!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (linked != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (linked!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isBalanceReliable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isBalanceReliable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        parcel.writeString(mainScreenCardBackgroundImg)
        parcel.writeString(mainScreenCardIcon)
        if (action != null) {
            parcel.writeInt(1)
            parcel.writeInt(action!!)
        } else {
            parcel.writeInt(0)
        }
        // Nested colours and config write a marker and then delegate to their own writers, which
        // must stay in step with their creators.
        if (colors != null) {
            parcel.writeInt(1)
            colors!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (needUpdateBalance != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (needUpdateBalance!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(shortcut)
        if (isVerified != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isVerified!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (config != null) {
            parcel.writeInt(1)
            config!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (notificationType != null) {
            parcel.writeInt(1)
            parcel.writeInt(notificationType!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(qrSecret)
        // isMonitoringOn and googlePayAdded are non-null, so they go out as a bare 1 or 0 with no
        // presence marker, and the constructor reads each with a single readInt.
        parcel.writeInt(if (isMonitoringOn) 1 else 0)
        // monitoringErrorMessage is non-null here, which matches the !! on its read.
        parcel.writeString(monitoringErrorMessage)
        parcel.writeString(system)
        if (hideMain != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hideMain!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (hidePayment != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hidePayment!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (googlePayAdded) 1 else 0)
        // This is the last value written and the last one the constructor reads.
        parcel.writeString(cardHolderName)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Lets Android create instances and arrays from parcels; createFromParcel hands the parcel to
    // the secondary constructor.
    companion object CREATOR : Parcelable.Creator<CardData> {
        override fun createFromParcel(parcel: Parcel): CardData {
            return CardData(parcel)
        }

        override fun newArray(size: Int): Array<CardData?> {
            return arrayOfNulls(size)
        }
    }
}
