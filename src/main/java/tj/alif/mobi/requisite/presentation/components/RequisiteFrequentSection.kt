/*
 * Shows a horizontal strip of frequently used numbers above a requisite form, or a shimmer
 * placeholder while they load. Each tap returns the unformatted string to onItemClick.
 */
package tj.alif.mobi.requisite.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.accountFormatter
import tj.alif.mobi.core.ui.components.transfer.AttoFrequentItem
import tj.alif.mobi.requisite.presentation.arguments.FrequentsData

@Composable
internal fun RequisiteFrequentSection(
    data: FrequentsData?,
    enable: Boolean,
    hasMask: Boolean = false,
    positionSpaces: Int = 1,
    isLoading: Boolean,
    onItemClick: (String) -> Unit
) {
    // Loading takes priority over everything else, so the shimmer shows even when enable is false
    // or data is null.
    if (isLoading) {
        Spacer(modifier = Modifier.height(8.dp))
        RequisiteFrequentShimmer()
    } else {
        // When the section is disabled, data is null, or frequents is null or empty, nothing is
        // emitted, not even the top spacer, so the section takes no height.
        if (enable) {
            data?.let { freq ->
                val frequents = freq.frequents
                if (!frequents.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Items have no key, so they are tracked by position. Duplicate numbers
                        // are allowed and each one gets its own chip.
                        items(frequents) { obj ->
                            // Masked numbers are shown grouped, but the raw value is passed on click
                            AttoFrequentItem(
                                if (hasMask) obj.accountFormatter(positionSpaces) else obj
                            ) {
                                onItemClick.invoke(obj)
                            }
                        }
                    }
                }
            }
        }
    }
}
