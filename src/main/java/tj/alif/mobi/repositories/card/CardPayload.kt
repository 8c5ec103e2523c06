/*
 * Holds one card's data for the app and turns it into display values and back and forth through an
 * Android Parcel. The name, background, alpha and textColor getters are worked out from cardName,
 * maskedNumber and cardType each time they are read, so they follow any later change to the var
 * fields. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order for a card to survive the round trip.
 */
package tj.alif.mobi.repositories.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.R

@Keep
data class CardPayload(

	var id: String,

	var maskedNumber: String,

	var isDefault: Boolean,

	val balanceOrigin: String?,

	var balance: String?,

	var cacheDateAndTime: String?,

	var gate: String,

	val isBalanceQueryable: Boolean,

	var cardName: String,

	var isVirtual: Boolean? = false,

	var isInstant: Boolean? = false,

	var isAlifCard: Boolean?,

	var supportECom: Boolean?,

	var eComStatus: Boolean?,

	var currency: String?,

	var accounts: List<CardAccount>?,

	val cardType: String?,

	var needUpdate: Boolean? = null,
) : Parcelable {

	// Card name shortened for display, or the tail of the masked number when no name is set
	val name
		get() = if (cardName.isNotEmpty()) {
			// A name of 8 or more characters is cut to its first 6 plus "...", so "Salary Card"
			// becomes "Salary..." and a 7-character name stays whole.
			if (cardName.length >= 8)
				(cardName.take(6) + "...")
			else
				cardName
		} else {
			// With an empty cardName, "****1234" shows as "*1234".
			maskedNumber.takeLast(5)
		}

	/**
	 * A null or true needUpdate counts as expired, so the balance is treated as stale until
	 * needUpdate is set to false.
	 */
	var balanceNullOrExpired
		get() = needUpdate == null || needUpdate == true
		set(value) {
			needUpdate = value
		}

	/**
	 * For cardType "kortiMilli" this getter dereferences isAlifCard with !!, so isAlifCard must be
	 * non-null for those cards.
	 */
	val background
		get() = when (cardType) {
			"masterCard" -> R.drawable.ic_mastercard_home
			"visa" -> R.drawable.ic_visaother_home
			"mir" -> R.drawable.ic_mir_home
			"humouz" -> R.drawable.ic_humouz_home
			"uzcard" -> R.drawable.ic_uzcard_home
			"kortiMilli" -> if (isAlifCard!!) R.drawable.ic_kortimillialif_home else R.drawable.ic_kortimilliother_home
			"Infinite" -> R.drawable.ic_infinit_home
			"Platinum" -> R.drawable.ic_platinum_home
			"Gold" -> R.drawable.ic_gold_home
			else -> R.drawable.ic_unknown_home
		}

	val alpha
		get() = when (cardType) {
			"kortiMilli", "Classic", "Gold", "Platinum" -> 0.7f
			else -> 1.0f
		}

	val textColor
		get() = when (cardType) {
			"kortiMilli", "Classic", "humouz", "uzcard" -> R.color.alwaysWhite
			else -> R.color.alwaysBlack
		}

	/**
	 * Returns this same object, so the call can be chained or passed on directly.
	 */
	fun setECommerce(status: Boolean): CardPayload {
		eComStatus = status
		return this
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each nullable Boolean is written as a flag 1 followed by its value, or as a lone 0 when
	 * null, so false and null stay distinct.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(maskedNumber)
		parcel.writeInt(if (isDefault) 1 else 0)
		parcel.writeString(balanceOrigin)
		parcel.writeString(balance)
		parcel.writeString(cacheDateAndTime)
		parcel.writeString(gate)
		parcel.writeInt(if (isBalanceQueryable) 1 else 0)
		parcel.writeString(cardName)

		if (null != isVirtual) {
			parcel.writeInt(1)
			parcel.writeInt(if (isVirtual!!) 1 else 0)
		} else
			parcel.writeInt(0)

		if (null != isInstant) {
			parcel.writeInt(1)
			parcel.writeInt(if (isInstant!!) 1 else 0)
		} else
			parcel.writeInt(0)

		if (null != isAlifCard) {
			parcel.writeInt(1)
			parcel.writeInt(if (isAlifCard!!) 1 else 0)
		} else
			parcel.writeInt(0)

		if (null != supportECom) {
			parcel.writeInt(1)
			parcel.writeInt(if (supportECom!!) 1 else 0)
		} else
			parcel.writeInt(0)

		if (null != eComStatus) {
			parcel.writeInt(1)
			parcel.writeInt(if (eComStatus!!) 1 else 0)
		} else
			parcel.writeInt(0)

		parcel.writeString(currency)

		// The accounts list is written as a flag, then its size, then each CardAccount in order,
		// and the reader relies on that size.
		if (null != accounts) {
			parcel.writeInt(1)
			parcel.writeInt(accounts!!.size)
			accounts!!.forEach {
				it.writeToParcel(parcel, 0)
			}
		} else
			parcel.writeInt(0)

		parcel.writeString(cardType)

		if (null != needUpdate) {
			parcel.writeInt(1)
			parcel.writeInt(if (needUpdate!!) 1 else 0)
		} else
			parcel.writeInt(0)
	}

	companion object CREATOR : Parcelable.Creator<CardPayload> {
		override fun createFromParcel(parcel: Parcel): CardPayload {
			// The values are read in the order writeToParcel writes them, and the !! casts expect
			// id, maskedNumber, gate and cardName to be present.
			return CardPayload(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString()!!,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				parcel.readString(),
				if (parcel.readInt() != 0) {
					// The list is rebuilt by reading the stored count and then that many
					// CardAccount entries.
					mutableListOf<CardAccount>().also { list ->
						repeat(parcel.readInt()) {
							list.add(CardAccount.CREATOR.createFromParcel(parcel))
						}
					}
				} else null,
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
			)
		}


		override fun newArray(size: Int): Array<CardPayload?> {
			return arrayOfNulls(size)
		}
	}
}
