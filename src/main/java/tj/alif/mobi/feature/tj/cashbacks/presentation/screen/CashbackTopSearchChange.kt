/*
 * Each text change stores the new query, resets offset to 0 so loading starts from the beginning
 * again, and reloads with that query.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.runtime.MutableState
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

internal class CashbackTopSearchChange(
    private val viewModel: CashbackMainViewModel,
    private val searchText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(search: String) {
        searchText.value = search
        viewModel.offset = 0
        viewModel.launch(search = search)
    }
}
