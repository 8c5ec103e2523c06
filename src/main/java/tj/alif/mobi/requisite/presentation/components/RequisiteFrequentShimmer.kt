package tj.alif.mobi.requisite.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of placeholder chips shown while the frequent requisites load (the chip is the lambda of
 * ComposableSingletonsRequisiteFrequentShimmerKt).
 */
@Composable
internal fun RequisiteFrequentShimmer() {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false
    ) {
        items(3, itemContent = ComposableSingletonsRequisiteFrequentShimmerKt.lambda1)
    }
}
