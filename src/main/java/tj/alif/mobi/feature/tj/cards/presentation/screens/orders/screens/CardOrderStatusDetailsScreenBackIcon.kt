/*
 * Keeps the back icon as a parameterless composable lambda for use in an icon slot.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.feature.tj.cards.R

/**
 * The null content description gives the icon no accessibility label; Color.Unspecified leaves the
 * drawable in its own colors, and the clip rounds what it draws to 12 dp corners.
 */
internal val cardOrderStatusDetailsScreenBackIcon: @Composable () -> Unit =
    {
        Icon(
            painterResource(id = R.drawable.ic_back),
            null,
            modifier = Modifier.clip(RoundedCornerShape(12.dp)),
            tint = Color.Unspecified
        )
    }
