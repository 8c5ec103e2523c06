/*
 * Shows the not-found screen, aligned to the top start, as a lazy list item that fills the whole
 * size of the list.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * fillParentMaxSize is only available in LazyItemScope, so this is written as an extension on it.
 */
@Composable
internal fun LazyItemScope.SearchContentItem(navigator: DestinationsNavigator) = Box(
    modifier = Modifier.fillParentMaxSize(),
    contentAlignment = Alignment.TopStart
) {
    NotFoundScreen(navigator = navigator)
}
