/*
 * Holds a MyId retry count, its limit, a button text resource and an error message.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.R

/**
 * Tries start at zero against a default limit of three.
 */
data class MyIdErrorUiState(
    val myIdTryCount: Int = 0,
    val maxTryCount: Int = 3,
    val btnTextId: Int = R.string.repeat,
    val errorMessage: String = "",
)
