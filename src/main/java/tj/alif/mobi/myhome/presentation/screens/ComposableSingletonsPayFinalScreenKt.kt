/*
 * Holds reusable content for the final payment screen. It has a payer label for a single lazy list
 * slot, a shimmering card placeholder for indexed slots, and a warning row whose receiver ties it
 * to an AnimatedVisibility block. The label and the warning text come from string resources, so
 * they follow the app's locale. Colours and type styles come from the theme, and the warning icon
 * and its text share the theme's error colour.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

internal object `ComposableSingletons$PayFinalScreenKt` {
    /**
     * Stacks the label and a spacer vertically inside one list item, aligned to the top and start.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is inset 16 dp on each side and 20 dp from the top, with no bottom
                // padding, so the 10 dp spacer below provides the gap to the next item.
                val value = stringResource(R.string.payment_payer)
                Text(
                    text = value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 16.dp
                        ),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
                Spacer(
                    modifier = Modifier.height(10.dp)
                )
            }
        }

    /**
     * The index is not read, so each slot gets an identical 184 by 120 dp shimmer card. The clip
     * comes before the background so that the surface colour is drawn inside the 12 dp rounded
     * corners; in the other order the fill would keep square corners.
     */
    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = {
        ShimmerEffectItem(
            modifier = Modifier
                .width(184.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AlifTheme.colors.surface300)
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means this row is the content of an AnimatedVisibility
     * call, which animates it in and out.
     */
    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 16 dp spacer gives the icon the same 16 dp start inset that the payer label
                // uses.
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
                // The icon and the text both carry 8 dp of top padding, so under centred vertical
                // alignment they sit level. The icon's drawn area is fixed at 20 dp.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = "Arrow Back",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(20.dp),
                    tint = AlifTheme.colors.error
                )
                val value = stringResource(R.string.transfer_uz_not_enough_money)
                Text(
                    text = value,
                    modifier = Modifier.padding(start = 10.dp, top = 8.dp),
                    color = AlifTheme.colors.error,
                    style = AlifTheme.typography.body1
                )
            }
        }
}
