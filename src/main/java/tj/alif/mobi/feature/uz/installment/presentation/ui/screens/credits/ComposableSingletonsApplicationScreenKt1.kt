package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List item shown while applications are loading: a small gap followed by the loading section.
 */
@Composable
internal fun ApplicationLoadingItem() {
  // The 12.dp spacer keeps the loading section from sitting flush against whatever comes before it
  // in the list.
  Spacer(
    modifier = Modifier.height(12.dp),
  )
  LoadingSection()
}
