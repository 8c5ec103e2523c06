/*
 * Load and error flags; isSuccess is private, so it is hidden from outside callers.
 */
package tj.alif.mobi.installment.presentation.viewmodels.uistates

data class InstallmentState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorText: String = "",
    private var isSuccess: Boolean = false
)
