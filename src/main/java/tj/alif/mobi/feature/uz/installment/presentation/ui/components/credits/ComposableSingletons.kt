/*
 * Holds a composable lambda that draws the copy icon as one stored value, so the same instance can
 * be passed wherever that content is needed instead of building a new lambda each time.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/**
 * Because this is internal, the value is visible only inside this module.
 */
internal object ComposableSingletons {

    /**
     * As a Kotlin object, it is initialised once on first access, and its lambda property is
     * created at that point.
     */
    object CreditMoreInfoItemKt {

        // Copy icon tinted with the primary colour
        internal val `lambda-1`: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_copy_icon),
                contentDescription = "empty",
                modifier = Modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500),
            )
        }
    }
}
