/*
 * Builds the closed-credits empty state as a Surface on the theme background, with lambda_2 of the
 * closed-credits singleton object as its content.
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
internal fun LazyItemScope.ClosedCreditsEmptyItem() {
  // The content is a val in an object, so every call passes the same lambda instance.
  Surface(
    modifier = Modifier.fillParentMaxSize(),
    color = AlifTheme.colors.background,
    content = `ComposableSingletons$ClosedCreditsScreenKt`.lambda_2,
  )
}
