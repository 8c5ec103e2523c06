/*
 * Shows a clear icon button only while the search text is non-empty. Pressing it empties the text
 * and calls launch() with no search argument. Unlike CashbackTopSearchReset, it leaves offset,
 * category and pager untouched.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashbackMainViewModel

internal class CashbackTopSearchClearButton(
    private val searchText: MutableState<String>,
    private val viewModel: CashbackMainViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading searchText.value here makes the button appear or disappear as the text changes.
        if (searchText.value.isNotEmpty()) IconButton(
            onClick = {
                searchText.value = ""
                viewModel.launch()
            },
            content = { Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear") })
    }
}
