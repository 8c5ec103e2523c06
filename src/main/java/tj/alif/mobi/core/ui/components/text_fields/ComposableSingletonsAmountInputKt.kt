/*
 * Holds one shared composable that draws the clear-text-field icon with the theme's basic500 tint
 * and no content description. It is built once through composableLambdaInstance, so every read of
 * lambda_1 or getLambda_1 returns the same instance.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object `ComposableSingletons$AmountInputKt` {
    @JvmField
    val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -1549317191,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.ic_clear_text_field),
                    contentDescription = null,
                    tint = AlifTheme.colors.basic500,
                )
            },
        ) as @Composable () -> Unit

    internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}
