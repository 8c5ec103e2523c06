/*
 * Shows a bottom sheet for choosing the payment method that filters history, and returns the
 * chosen id to the previous screen. The public composable collects the view model's UI state and
 * passes it, still wrapped as a State, to the private content composable. It also passes a
 * callback that navigates back with the tapped id. The content draws a drag handle, a title and a
 * lazy list: first a fixed "all methods" row, then one PaymentTypeItem per method in the state.
 * The sheet keeps no selection of its own, so the highlighted row always follows selectedMethod
 * from the view model.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.presentation.ui.component.PaymentTypeItem
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.PaymentMethodFilterViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl.PaymentMethodFilterViewModelImpl
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.PaymentMethodFilterUiState

/**
 * The caller gets back a String id, or an empty string for "all methods". By default the view
 * model comes from Hilt as PaymentMethodFilterViewModelImpl, and tests can pass another one in.
 */
@Composable
internal fun FilterPaymentMethodBottomSheet(
    resultNavigator: ResultBackNavigator<String>,
    viewModel: PaymentMethodFilterViewModel = hiltViewModel<PaymentMethodFilterViewModelImpl>(),
) {
    // Collection follows the lifecycle, so state updates stop while the screen is not at least
    // started.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Any tap closes the sheet at once with the id as the result, with no separate confirm step.
    MainContent(
        uiState = state,
        onSelectItem = { resultNavigator.navigateBack(result = it) },
    )
}


/**
 * It takes State instead of its value, so .value is only read inside the list rows that use it.
 */
@Composable
private fun MainContent(
    uiState: State<PaymentMethodFilterUiState>,
    onSelectItem: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // This is a 36x5 dp drag handle. Its 20 dp corner radius is more than half its height, so
        // both ends are fully rounded.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = RoundedCornerShape(20.dp),
                )
        )
        Spacer(modifier = Modifier.size(20.dp))
        Text(
            text = stringResource(R.string.history_payment_method),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
        )
        Spacer(modifier = Modifier.height(16.dp))
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
        ) {
            // An empty id stands for "all methods"
            item {
                // The row is highlighted only when selectedMethod is non-null and empty. A null
                // selectedMethod leaves this row plain.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .wrapContentHeight()
                        .clip(shape = RoundedCornerShape(12.dp))
                        .background(
                            color = if (
                                uiState.value.selectedMethod != null
                                && uiState.value.selectedMethod!!.isEmpty()
                            ) {
                                // This color marks the selected row, and the else branch blends an
                                // unselected row into the sheet background.
                                AlifTheme.colors.primary400
                            } else {
                                AlifTheme.colors.background
                            }
                        )
                        .clickable { onSelectItem("") },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(10.dp))
                    // This text is the row's only weighted child, so it fills all the width left
                    // after the spacers and the optional icon.
                    Text(
                        text = stringResource(R.string.history_all_methods),
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .weight(0.7f),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3,
                    )
                    // This repeats the background condition, so the check icon and its trailing
                    // spacer appear together with the highlight. The !! runs only after the null
                    // check on the same line.
                    if (uiState.value.selectedMethod != null && uiState.value.selectedMethod!!.isEmpty()) {
                        Image(
                            painter = painterResource(R.drawable.ic_check_circle),
                            contentDescription = "selectedIcon",
                            modifier = Modifier
                                .size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
            // Items are keyed by id, so the ids must be unique. LazyColumn throws if a key is used
            // twice.
            items(uiState.value.methods, key = { it.id }) {
                // The row is selected when its id equals selectedMethod. Tapping it returns that
                // id through the same navigate-back callback.
                PaymentTypeItem(
                    cardData = it,
                    isSelected = it.id == uiState.value.selectedMethod,
                    onSelectItem = { onSelectItem(it.id) }
                )
            }
        }
    }
}
