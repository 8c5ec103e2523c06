/*
 * Holds one required name string for each of the language keys ru, en, uz and tg.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class CountriesTranslationForChangeNumber(

    val ru: String,
    val en: String,
    val uz: String,
    val tg: String
){
}
