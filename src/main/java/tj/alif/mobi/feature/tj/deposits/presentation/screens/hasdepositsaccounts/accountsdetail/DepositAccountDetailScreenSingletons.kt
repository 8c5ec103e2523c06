/*
 * Two composable lambdas for the deposit account detail screen, held as top-level values so each
 * is created once. One draws the back icon clipped to rounded corners. The other draws a fixed
 * square filled with one account type's colour.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.getColorByAccountType

/**
 * A tint of Color.Unspecified keeps the drawable's own colours instead of recolouring it with the
 * content colour.
 */
internal val depositAccountDetailLambda1: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.clip(RoundedCornerShape(12.dp)),
        painter = painterResource(id = R.drawable.ic_back_deposits),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * This is a 100 by 100 dp square coloured by getColorByAccountType for "on_demand_deposit". The
 * box has no children, so TopStart alignment has nothing to place.
 */
internal val depositAccountDetailLambda2: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .size(100.dp, 100.dp)
            .background(
                getColorByAccountType(
                    "on_demand_deposit"
                )
            ), contentAlignment = Alignment.TopStart
    ) {}
}
