/*
 * Builds the active-credits empty state as a Surface on the theme background. Its content is
 * lambda_2, which calls CreditsActiveEmptyContent, and that draws nothing, so only the background
 * colour shows.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Empty-state item filling the list's viewport on the theme background.
 */
@Composable
internal fun LazyItemScope.CreditsActiveEmptyItem() {
  Surface(
    modifier = Modifier.fillParentMaxSize(),
    color = AlifTheme.colors.background,
    content = `ComposableSingletons$CreditsActiveScreenKt`.lambda_2,
  )
}
