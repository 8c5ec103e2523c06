/*
 * Keeps composable lambdas as vals in an object, so each is built once and reused. One draws the
 * close icon and the other draws nothing.
 */
package tj.alif.mobi.updateapp

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.R

// Composable lambdas shared by the update screen.
object ComposableSingletonsUpdateAppScreenKt {

    internal val lambda1: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_close_dark), contentDescription = "")
    }

    val lambda2: @Composable () -> Unit = {}
}
