/*
 * Shows a bottom sheet that lists either regions or merchant categories, depending on the type in
 * the view model's state, and sends the tapped entry back to the previous screen.
 * FilterBottomSheet collects the view model's state and passes it to FilterBottomSheetContent. On
 * first composition it also sends two intents, each carrying one extra entry built from string
 * resources. A tap gives an id, which is paired with the current filter type into a SelectedFilter
 * and returned through the result navigator.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.FilterType
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.SelectedFilter
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.form.ActivityAreaItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.FilterViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.FilterViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.FilterIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FilterUiState

@Composable
fun FilterBottomSheet(
    model: FilterViewModel = hiltViewModel<FilterViewModelImpl>(),
    resultNavigator: ResultBackNavigator<SelectedFilter>,
) {
    val context = LocalContext.current
    // This keeps the State object rather than its value, so the click lambda reads uiState.value
    // at tap time and gets the type that is current then.
    val uiState = model.uiState.collectAsState()
    FilterBottomSheetContent(
        uiState = uiState,
        onSelectActivity = {
            resultNavigator.navigateBack(
                SelectedFilter(
                    id = it,
                    type = uiState.value.type
                )
            )
        }
    )
    // Keyed on Unit, the effect runs once when the sheet enters composition and is not restarted
    // on recomposition or on state changes.
    LaunchedEffect(Unit) {
        // The region entry has id -1. If it appears in the list, tapping it returns -1 with the
        // current type.
        model.eventDispatcher(
            FilterIntent.AddAllRegion(
                region = RegionData(
                    -1,
                    "",
                    context.getString(R.string.settings_region_cities)
                )
            )
        )
        model.eventDispatcher(
            FilterIntent.AddAllCategory(
                categoryData = MerchantCategoryData(
                    0,
                    0,
                    context.getString(R.string.home_setup),
                    ""
                )
            )
        )
    }
}

/**
 * This is a stateless body that draws a handle over a lazy list and reports the tapped id through
 * onSelectActivity. It never navigates by itself.
 */
@Composable
private fun FilterBottomSheetContent(
    uiState: State<FilterUiState>,
    onSelectActivity: (Int) -> Unit,
) {
    // The sheet may take up to 95% of the screen height
    val height = (LocalConfiguration.current.screenHeightDp * 0.95)
    // heightIn sets only an upper bound, so a short list lets the sheet shrink to its content. For
    // example, an 800dp-tall screen gives a 760dp cap.
    Column(
        modifier = Modifier
            .background(color = AlifTheme.colors.background)
            .fillMaxWidth()
            .heightIn(
                max = height.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.size(12.dp))

        // This is a 36 by 5 dp rounded bar drawn as a handle. It has no gesture of its own.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = RoundedCornerShape(20.dp)
                )
        )

        Spacer(modifier = Modifier.size(12.dp))

        LazyColumn {
            // Any type other than REGION falls through to the category branch.
            if (uiState.value.type == FilterType.REGION) {
                // A region with a null body shows as blank text. An item is marked selected when
                // its id equals selectedId.
                items(uiState.value.region) { data ->
                    ActivityAreaItem(
                        text = data.body ?: "",
                        isSelected = data.id == uiState.value.selectedId,
                        onClick = {
                            onSelectActivity(data.id)
                        }
                    )
                }
            } else {
                // A category with a null id is reported as 0, so it returns the same id as a
                // category whose id is 0.
                items(uiState.value.categories) { data ->
                    ActivityAreaItem(
                        text = data.name,
                        isSelected = data.id == uiState.value.selectedId,
                        onClick = {
                            onSelectActivity(data.id ?: 0)
                        }
                    )
                }
            }

        }
    }
}
