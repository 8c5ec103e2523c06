package tj.alif.mobi.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tj.alif.mobi.transfer.cardProfile.TransferToCardProfile

// Content of the card profile destination in the navigation graph.
internal object `ComposableSingletons$NavigationKt` {
    /**
     * The back stack entry is received but never read, so this destination takes no route
     * arguments.
     */
    internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransferToCardProfile()
    }
}
