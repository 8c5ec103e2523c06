/*
 * Draws a 24 dp wallet-plus icon, tinted with the theme's former color, in the middle of a
 * transparent box.
 */
package tj.alif.frequenttransfers.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.frequenttransfers.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun OwnWalletItemIcon() {
    // The box fills the caller's maximum constraints, so the caller decides the area, and the
    // fixed-size icon stays centered within it whatever that size is.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_wallet_plus),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = AlifTheme.colors.former
        )
    }
}
