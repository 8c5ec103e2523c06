/*
 * Builds the requirements list as a LazyListScope callback. It emits, in this order, a padded
 * title item, one text item per requirement string, then one RequirementImageItem per
 * caption/image pair.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class RequirementsLazyContent(
    private val requirements: List<String>,
    private val requirementsImages: List<Pair<String, Int>>,
    private val title: String
) : (LazyListScope) -> Unit by {

    it.item {
        Text(
            text = title,
            modifier = Modifier.padding(16.dp),
            style = AlifTheme.typography.body1
        )
    }
    it.items(requirements) { requirement ->
        Text(
            text = requirement,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AlifTheme.typography.body1
        )
    }
    /**
     * The image items are index-based and pass no keys, and the content-type lookup maps every
     * pair to null, so all image rows share one content type.
     */
    it.items(
        requirementsImages.size,
        null,
        RequirementImageContentType({ null }, requirementsImages)
    ) { index ->
        RequirementImageItem(requirementsImages[index])
    }
}
