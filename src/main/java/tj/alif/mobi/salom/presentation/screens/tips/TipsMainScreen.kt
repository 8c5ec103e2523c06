/*
 * Extension helpers that map a TipsCard's cardType and panNumber to display values; card types
 * other than visa_card and mastercard fall to the else branch.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import android.content.Context
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.salom.R

fun TipsCard.getBackground(): Int =
  when (cardType) {
    "visa_card" -> R.drawable.ic_unknown_visa
    "mastercard" -> R.drawable.master_card_small_platinium
    else -> R.drawable.small_card_background_black
  }

/**
 * For panNumber 4111222233334444 the result is "4111 ***** 4444".
 */
fun TipsCard.getMaskedNumber(): String {
  return buildString {
    append(panNumber?.take(4))
    append(" ***** ")
    append(panNumber?.takeLast(4))
  }
}

fun TipsCard.getName(context: Context): String {
  return when (cardType) {
    "visa_card" -> "Visa"
    "mastercard" -> "Mastercard"
    else -> context.getString(R.string.cards_korti_milli)
  }
}
