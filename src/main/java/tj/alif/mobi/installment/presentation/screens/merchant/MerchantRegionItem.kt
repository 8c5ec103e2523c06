/*
 * Draws a rounded chip in a lazy list that shows the chosen region's text with a down arrow.
 * Tapping it marks the region picker as open and shows a modal bottom sheet. All state comes in
 * through the constructor, so the chip shares its MutableState objects and sheet state with the
 * rest of the screen, and its label follows every change to region.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.R

/**
 * Opted into the experimental Material API because it holds a ModalBottomSheetState; the caller
 * supplies the coroutine scope that animates that sheet.
 */
@ExperimentalMaterialApi
internal class MerchantRegionItem(
    private val scope: CoroutineScope,
    private val isRegionOpened: MutableState<Boolean>,
    private val categoriesBottomSheetState: ModalBottomSheetState,
    private val region: MutableState<Region>
) {
    /**
     * An extension on LazyItemScope, so it can only be invoked inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Modifier order matters: clip precedes background so the fill takes the 20dp rounded
        // shape, and clickable precedes padding so the 8dp inset is part of the tap area.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(AlifTheme.colors.special450)
                .clickable {
                    // show() suspends while the sheet animates, so it must run in a coroutine; the
                    // flag is set first so it already reads true while the sheet opens.
                    scope.launch {
                        isRegionOpened.value = true
                        categoriesBottomSheetState.show()
                    }
                }
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = region.value.body.toString(),
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
            // Padding sits inside the 20dp size, leaving a 12dp-wide by 16dp-tall area for the
            // arrow, pushed down 4dp and kept 8dp from the right edge.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .padding(top = 4.dp, end = 8.dp),
                tint = AlifTheme.colors.basic500

            )
        }
    }
}
