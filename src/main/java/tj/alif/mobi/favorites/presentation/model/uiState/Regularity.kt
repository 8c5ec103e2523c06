/*
 * Pairs each schedule option with a string code held in value; SINGLE's code is one_time, and
 * EVERY_THIRTY_DAYS and MONTHLY have separate codes.
 */
package tj.alif.mobi.favorites.presentation.model.uiState

enum class Regularity(val value: String) {
    EVERY_THIRTY_DAYS(value = "every_30_days"),
    DAILY(value = "daily"),
    YEARLY(value = "yearly"),
    MONTHLY(value = "monthly"),
    WEEKLY(value = "weekly"),
    QUARTERLY(value = "quarterly"),
    SINGLE(value = "one_time")
}
