/*
 * Immutable main-screen state with a loading flag, error text, and home data that stays null until
 * set.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.myhome.data.model.response.MyHomeData

data class MainUiState constructor(
    val loading: Boolean = false,
    val errorMessage: String = "",
    val data: MyHomeData? = null
)
