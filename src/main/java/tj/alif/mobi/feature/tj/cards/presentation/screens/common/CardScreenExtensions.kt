/*
 * Extension helpers turn card and order data into values that card screens display. Card or order
 * type strings become image URLs under a base the caller supplies. A card's non-empty document
 * links become titled pairs built from string resources. Order status icon keys become drawables,
 * and a Context is unwrapped to find its Activity.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.util.Locale
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.core.model.card.VisaInfo
import tj.alif.mobi.feature.tj.cards.R

/**
 * The type is matched after lowercasing, so "GOLD" gives base + visa_gold.png, and any
 * unrecognised type also falls back to the gold image. The base is joined with no separator added.
 */
fun VisaInfo.cardUrl(cardBaseUrl: String): String {
    return when (cardType.lowercase()) {
        "gold" -> "${cardBaseUrl}visa_gold.png"
        "classic" -> "${cardBaseUrl}visa_classic.png"
        "infinite" -> "${cardBaseUrl}visa_infinite.png"
        "platinum" -> "${cardBaseUrl}visa_platinum.png"
        "mc_platinum" -> "${cardBaseUrl}mastercard_mc_platinum.png"
        "mc_platinum_digital" -> "${cardBaseUrl}mastercard_mc_platinum_digital.png"
        else -> "${cardBaseUrl}visa_gold.png"
    }
}

/**
 * Builds (title, link) pairs in a fixed order: limits, tariff, benefits, recommendations,
 * restrictions. An empty link leaves its entry out, so the result may be empty.
 */
fun VisaInfo.docs(context: Context): List<Pair<String, String>> {
    val docs = mutableListOf<Pair<String, String>>()

    if (limitDocument.isNotEmpty()) {
        docs += Pair(
            context.getString(R.string.visa_onboarding_docs_limitsDocument),
            limitDocument
        )
    }
    if (tariffDocument.isNotEmpty()) {
        docs += Pair(
            context.getString(R.string.visa_onboarding_docs_tariffDocument),
            tariffDocument
        )
    }
    if (benefitDocument.isNotEmpty()) {
        docs += Pair(
            context.getString(R.string.visa_onboarding_docs_benefitDocument) + " " + "Visa " + cardType.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            },
            benefitDocument
        )
    }
    if (recommendationDocument.isNotEmpty()) {
        docs += Pair(
            context.getString(R.string.visa_onboarding_docs_recDocument),
            recommendationDocument
        )
    }
    if (restrictDocument.isNotEmpty()) {
        docs += Pair(
            context.getString(R.string.visa_onboarding_docs_restrictDocument),
            restrictDocument
        )
    }
    return docs
}

/**
 * Follows baseContext through the wrapper layers. Reaching a non-wrapper context means no Activity
 * was found, so it throws.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

fun VisaOrder.getCardImage(cardBaseUrl: String): String {
    // Uses the same mapping as cardUrl, applied to the order type. A null type takes the else
    // branch and yields the gold image.
    val cardType = when (orderType?.lowercase()) {
        "gold" -> "${cardBaseUrl}visa_gold.png"
        "classic" -> "${cardBaseUrl}visa_classic.png"
        "infinite" -> "${cardBaseUrl}visa_infinite.png"
        "platinum" -> "${cardBaseUrl}visa_platinum.png"
        "mc_platinum" -> "${cardBaseUrl}mastercard_mc_platinum.png"
        "mc_platinum_digital" -> "${cardBaseUrl}mastercard_mc_platinum_digital.png"
        else -> "${cardBaseUrl}visa_gold.png"
    }

    return cardType
}

internal fun OrderStatusPayload.Info.toCorrectedInfo(): OrderStatusPayload.CorrectedInfo {
    // Any icon key other than the three listed gets the plain check-circle drawable.
    return OrderStatusPayload.CorrectedInfo(
        icon = when (icon) {
            "okGray" -> R.drawable.ic_check_circle_gray
            "alert" -> R.drawable.ic_info_circle_red
            "warning" -> R.drawable.ic_info_circle_yellow
            else -> R.drawable.ic_check_circle
        },
        title = title,
        subtitle = subtitle.toString(),
        extraInfo = extraInfo.toString(),
    )
}
