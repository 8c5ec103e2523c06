/*
 * Renders, inside an animated-visibility scope, a padded default button labelled with the
 * return-to-main string that calls the given navigation callback when clicked.
 */
package tj.alif.mobi.core.ui.components.success

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton

@OptIn(ExperimentalAnimationApi::class)
class ReturnHomeButtonContent(
    private val context: Context,
    private val navigateHome: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        DefaultButton(
            title = context.getString(R.string.return_to_main),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
            onClickListener = navigateHome
        )
    }
}
