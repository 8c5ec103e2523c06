/*
 * Holds one composable lambda that draws a back icon clipped to a circle, created once and reused
 * wherever it is referenced.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.R

/**
 * The lambda is built when this object initializes, so every read of lambda_1 returns the same
 * instance.
 */
internal object `ComposableSingletons$DepositStatusScreenKt` {
    // Back icon clipped to a circle, shared by the deposit status screen
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1 : (Composer, Int) -> Unit = composableLambdaInstance(-103572467, false, @Composable {
        // Tint is Unspecified so the drawable keeps its own colors, and the null content
        // description makes accessibility services skip the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.clip(CircleShape),
            tint = Color.Unspecified
        )
    }) as (Composer, Int) -> Unit
}
