/*
 * Holds an amount check result: validity, limits, error type and a message string resource.
 */
package tj.alif.mobi.uz.payment.presentation.components

import tj.alif.mobi.core.ui.R

data class ValidAmount(
    private val message: Int = R.string.salom_has_no_limit,
    val isValid: Boolean = true,
    val minLimit: Double = 0.0,
    val maxLimit: Double = 0.0,
    val errorType: ErrorType = ErrorType.BALANCE
)
