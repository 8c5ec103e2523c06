/*
 * Picks the CountryNames entry for a language code case-insensitively, with English for any other
 * code.
 */
@file:JvmName("CountryCodesPayloadKt")

package tj.alif.mobi.core.model.config

import java.util.Locale

fun CountryNames.getByFiltered(langCode: String): String {
    return when (langCode.lowercase(Locale.ROOT)) {
        "en" -> en
        "uz" -> uz
        "ru" -> ru
        "tg" -> tg
        else -> en
    }
}
