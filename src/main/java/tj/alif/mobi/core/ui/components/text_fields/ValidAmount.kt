/*
 * Holds an amount check's result: whether it is valid, its min and max limits, the error type and
 * a message string resource.
 */
package tj.alif.mobi.core.ui.components.text_fields

import tj.alif.mobi.core.ui.R

data class ValidAmount (
    private val message: Int = R.string.salom_has_no_limit,
    val isValid: Boolean = true,
    val minLimit: Double = 0.0,
    val maxLimit: Double = 0.0,
    val errorType: ErrorType = ErrorType.BALANCE
)
