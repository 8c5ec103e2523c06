/*
 * Generic paged screen state whose defaults give no data, no error, page 0, not loading.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep

@Keep
data class RepaymentsScreenUiState<T>(
    val data: T? = null,
    val error: String? = null,
    val isLoading: Boolean = false,
    val page: Int = 0,
    val endReached: Boolean = false
)
