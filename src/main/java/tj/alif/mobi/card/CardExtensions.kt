/*
 * Turns card models into what the screens show: card-face images, selectable cash-out icons,
 * display names, a weekly working-hours text and map coordinates for a pickup point. Two
 * converters build CashAccount objects from different card models. Each one takes an icon pair
 * from its own private lookup table and falls back to the wallet icons when the type is not found.
 * CardPayload picks between cashIcons and masterCashIcons by its system field, while Card uses
 * cashIconsForWithdrawals, whose keys follow a different naming scheme. Every lookup is an exact,
 * case-sensitive string match.
 */
package tj.alif.mobi.card

import android.content.Context

import org.osmdroid.util.GeoPoint

import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.core.model.cashout.CashAccount
import tj.alif.mobi.core.model.withdrawalscash.Card

/**
 * Matches cardType exactly to choose the home-screen image; a null or unlisted type gets the
 * unknown image.
 */
val CardPayload.background: Int
    get() = when (cardType) {
        "kortiMilli" -> {
            // For kortiMilli cards isAlifCard must be non-null, because the !! throws a
            // NullPointerException otherwise.
            if (isAlifCard!!) R.drawable.ic_kortimillialif_home
            else R.drawable.ic_kortimilliother_home
        }
        "Platinum" -> R.drawable.ic_platinum_home
        "masterCard" -> R.drawable.ic_mastercard_home
        "Gold" -> R.drawable.ic_gold_home
        "Infinite" -> R.drawable.ic_infinit_home
        "Classic" -> R.drawable.ic_visa_digital_home
        "mir" -> R.drawable.ic_mir_home
        "bonus" -> R.drawable.ic_bonus_card
        "uzcard" -> R.drawable.ic_uzcard_home
        "wallet" -> R.drawable.ic_wallet_card
        "visa" -> R.drawable.ic_visaother_home
        "humouz" -> R.drawable.ic_humouz_home
        else -> R.drawable.ic_unknown_home
    }

// Falls back to fixed coordinates when latitude or longitude is missing or not a number
fun OrderStatusPayload.PickupPoint.getGeoPoint(): GeoPoint = GeoPoint(
    latitude?.toDoubleOrNull() ?: 38.5809177,
    longitude?.toDoubleOrNull() ?: 68.7934628
)

/**
 * Builds seven newline-separated lines, Monday first, each as "localized day : value", with no
 * trailing newline; a null day value is printed as the text "null" by string concatenation.
 */
fun OrderStatusPayload.WorkingHours.getWorkTime(context: Context): String =
    context.getString(R.string.calendar_monday) + " : " + monday + "\n" +
            context.getString(R.string.calendar_tuesday) + " : " + tuesday + "\n" +
            context.getString(R.string.calendar_wednesday) + " : " + wednesday + "\n" +
            context.getString(R.string.calendar_thursday) + " : " + thursday + "\n" +
            context.getString(R.string.calendar_friday) + " : " + friday + "\n" +
            context.getString(R.string.calendar_saturday) + " : " + saturday + "\n" +
            context.getString(R.string.calendar_sunday) + " : " + sunday


/**
 * Selected/unselected icon pairs for CardPayload types outside Mastercard, used by toCashAccount;
 * Classic and Digital share one pair.
 */
private val cashIcons =
    hashMapOf(
        "kortiMilli" to Pair(R.drawable.ic_km_selected, R.drawable.ic_km_unselected),
        "Platinum" to Pair(R.drawable.ic_platinum_selected, R.drawable.ic_platinum_unselected),
        "Gold" to Pair(R.drawable.ic_gold_selected, R.drawable.ic_gold_unselected),
        "Infinite" to Pair(R.drawable.ic_infinite_selected, R.drawable.ic_infinite_unselected),
        "Classic" to Pair(R.drawable.ic_digital_selected, R.drawable.ic_digital_unselected),
        "Digital" to Pair(R.drawable.ic_digital_selected, R.drawable.ic_digital_unselected)
    )

/**
 * Keyed by the same cardType strings as cashIcons but consulted only when system is exactly
 * "master_card", so Mastercard Digital and Gold show the same icons.
 */
private val masterCashIcons =
    hashMapOf(
        "Digital" to Pair(
            R.drawable.master_card_small_gold,
            R.drawable.master_card_small_gold_unselected
        ),
        "Gold" to Pair(
            R.drawable.master_card_small_gold,
            R.drawable.master_card_small_gold_unselected
        ),
        "Platinum" to Pair(
            R.drawable.master_card_small_platinum,
            R.drawable.master_card_small_platinum_unselected
        ),
        "World Elite" to Pair(
            R.drawable.master_card_small_world_elite,
            R.drawable.master_card_small_platinum_unselected
        )
    )

/**
 * Icon pairs for the withdrawal Card model, whose cardType joins network and tier in snake_case,
 * for example visa_gold; both Mastercard digital spellings map to the gold icons.
 */
private val cashIconsForWithdrawals =
    hashMapOf(
        "national_card" to Pair(R.drawable.ic_km_selected, R.drawable.ic_km_unselected),
        "visa_platinum" to Pair(R.drawable.ic_platinum_selected, R.drawable.ic_platinum_unselected),
        "visa_gold" to Pair(R.drawable.ic_gold_selected, R.drawable.ic_gold_unselected),
        "visa_infinite" to Pair(R.drawable.ic_infinite_selected, R.drawable.ic_infinite_unselected),
        "visa_classic" to Pair(R.drawable.ic_digital_selected, R.drawable.ic_digital_unselected),
        "visa_digital" to Pair(R.drawable.ic_digital_selected, R.drawable.ic_digital_unselected),
        "mastercard_mc_platinum" to Pair(
            R.drawable.master_card_small_platinum,
            R.drawable.master_card_small_platinum_unselected
        ),
        "mastercard_mc_platinum_digital" to Pair(
            R.drawable.master_card_small_gold,
            R.drawable.master_card_small_gold_unselected
        ),
        "mc_platinum_digital" to Pair(
            R.drawable.master_card_small_gold,
            R.drawable.master_card_small_gold_unselected
        )
    )

/**
 * Builds a cash-out source from a home-screen card; gate and cardName go through toString, so a
 * null value becomes the text "null", and a missing currency defaults to the TJS code.
 */
fun CardPayload.toCashAccount(isBalanceVisible: Boolean): CashAccount {
    // A hidden balance is sent as an empty string, and a null balance also becomes empty.
    val cardBalance = if (isBalanceVisible) balance.orEmpty() else ""
    // A Mastercard type that is missing from masterCashIcons gives null here, even when cashIcons
    // has it, and then falls back to the wallet icons below.
    val icons = if (system == "master_card") masterCashIcons[cardType] else cashIcons[cardType]

    return CashAccount(
        withdrawalsType = "cash_out",
        sourceAccount = id,
        sourceAccountType = "card",
        sourceAccountGate = gate.toString(),
        balance = cardBalance,
        name = cardName.toString(),
        maskedNumber = maskedNumber?.takeLast(6).orEmpty(),
        currency = currency ?: Currency.TJS.code,
        selected = icons?.first ?: R.drawable.ic_wallet_selected,
        unselected = icons?.second ?: R.drawable.ic_wallet_unselected
    )
}

/**
 * Display name for a withdrawal card type; mc_platinum_digital, despite having icons, falls
 * through to "Alif Card" like any unknown type.
 */
private fun changeName(type: String): String {
    return when (type) {
        "national_card" -> "Korti Milli"
        "mastercard_mc_platinum" -> "Mastercard Platinum"
        "visa_platinum" -> "Visa Platinum"
        "visa_gold" -> "Visa Gold"
        "visa_infinite" -> "Visa Infinite"
        "visa_classic" -> "Visa Digital"
        "visa_digital" -> "Visa Digital"
        "mastercard_mc_platinum_digital" -> "Mastercard Digital"
        else -> "Alif Card"
    }
}

/**
 * Builds a cash-register source from a withdrawal Card; unlike toCashAccount the balance is always
 * passed and visibility travels in isBalanceVisible, while the gate is left empty.
 */
fun Card.toWithdrawalsAccount(isBalanceVisible: Boolean): CashAccount {
    val cardBalance = balance.orEmpty()
    val icons = cashIconsForWithdrawals[cardType]
    // Keeps only the last four digits behind "**", for example "1234567890123456" becomes
    // "**3456"; a null panNumber gives "**null".
    val getCardNumber = "**" + panNumber?.takeLast(4)

    return CashAccount(
        withdrawalsType = "cash_register",
        sourceAccount = accountNumber.orEmpty(),
        isBalanceVisible = isBalanceVisible,
        sourceAccountType = cardType.orEmpty(),
        sourceAccountGate = "",
        balance = cardBalance,
        name = changeName(cardType.orEmpty()),
        maskedNumber = getCardNumber,
        currency = currencyCode ?: Currency.TJS.code,
        selected = icons?.first ?: R.drawable.ic_wallet_selected,
        unselected = icons?.second ?: R.drawable.ic_wallet_unselected
    )
}
