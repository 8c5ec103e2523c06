/*
 * Closed set of three intents, so a when over them needs no else branch; PassportID also gets
 * value equality.
 */
package tj.alif.mobi.installment.presentation.viewmodels.intents

sealed interface CustomPassportIntent {
    data class PassportID(val passportId: String) : CustomPassportIntent
    object Close : CustomPassportIntent
    object Authorize : CustomPassportIntent
}
