/*
 * Adds two chips to a horizontal lazy list: a region header and a chip showing the selected
 * category's name. Both chips work on shared state passed in by the caller: the region picker
 * flag, the category bottom sheet state, and the selected region and category. Tapping the
 * category chip runs in the given coroutine scope because showing a modal bottom sheet suspends
 * while it animates. Because the selected category is read during composition, a new choice
 * redraws the chip with that category's name.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Implements the LazyListScope content function type, so an instance can be passed directly as a
 * lazy row's content block.
 */
internal class RegionAndCategoryItems(
    private val scope: CoroutineScope,
    private val isRegionOpened: MutableState<Boolean>,
    private val categoriesBottomSheetState: ModalBottomSheetState,
    private val regionState: MutableState<Region>,
    private val categoryState: MutableState<MerchantCategory>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Items are added in call order, so the region header always comes before the category
        // chip.
        lazyRow.item {
            RegionHeaderItem(scope, isRegionOpened, categoriesBottomSheetState, regionState)
        }

        lazyRow.item {
            // Clip and background come before clickable, so the ripple stays inside the rounded
            // shape. The 8 dp padding comes after clickable, so the padded area around the text is
            // tappable too.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 8.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AlifTheme.colors.special450)
                    .clickable(
                        onClick = {
                            // Close the region picker and open the category sheet instead
                            scope.launch {
                                // The flag changes at once, before show() suspends, so the region
                                // picker closes while the sheet is still animating open.
                                isRegionOpened.value = false
                                categoriesBottomSheetState.show()
                            }
                        }
                    )
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Reads categoryState.value during composition, so setting a new category
                // recomposes this text.
                Text(
                    text = categoryState.value.name.toString(),
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
                // Size comes before padding, so the box stays 20 dp square while the painter draws
                // in 12 dp by 16 dp. That area is pushed down 4 dp against the row's Top
                // alignment.
                Icon(
                    painter = painterResource(id = R.drawable.vector_filter),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .padding(top = 4.dp, end = 8.dp),
                    tint = AlifTheme.colors.basic500
                )
            }
        }
    }
}
