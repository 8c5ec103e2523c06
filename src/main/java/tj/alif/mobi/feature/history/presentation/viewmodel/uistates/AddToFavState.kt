/*
 * Holds loading, error and success flags for an add-to-favourites request.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.uistates

data class AddToFavState(
    val isLoading: Boolean = false,
    val error: String? = "",
    val isSuccess: Boolean = false,
)
