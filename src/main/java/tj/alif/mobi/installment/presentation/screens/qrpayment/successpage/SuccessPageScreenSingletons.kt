/*
 * Holds ready-made composable lambdas for the installment success page: a header row with a
 * gradient background, a title and a check icon, a section label, a divider, and a preview that
 * renders SuccessPageView with placeholder data. The first three are LazyItemScope extensions, so
 * they can only run as item content inside a lazy list. Because they are vals in an object, each
 * lambda is created once and then reused.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.successpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.data.models.invoice.CreditSuccessPageData

object SuccessPageScreenSingletons {
    /**
     * Header item. The gradient starts at Offset(10, 10) and its end is left at the default, so it
     * runs diagonally across the row. TileMode.Mirror reflects the colors in the 10-pixel band
     * before the start point.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        val colors: List<Color> = listOf(Color(35, 141, 32), Color(89, 197, 109))

        val brush = Brush.linearGradient(
            colors, Offset(10f, 10f), tileMode = TileMode.Mirror)
        Row(
            Modifier
                .fillMaxWidth()
                .background(brush = brush)
                .padding(
                    start = 28.dp,
                    top = 64.dp,
                    end = 28.dp,
                    bottom = 36.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title only the width left after the 64dp spacer and the 48dp
            // icon box. A long title then wraps instead of pushing the icon out of the row.
            Text(
                stringResource(id = R.string.salom_installment_arranged),
                Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .weight(1f),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.title1
            )
            // Keeps a fixed gap between the title and the icon, however short the title is.
            Spacer(modifier = Modifier.width(64.dp))
            // RoundedCornerShape(50) is a percentage, so half of 48dp on every corner turns the
            // clip into a circle.
            Box(
                Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(50)), contentAlignment = Alignment.Center
            ) {
                // The tint replaces the drawable's own colors with the theme's primary500.
                Image(
                    painterResource(id = R.drawable.ic_success_check),
                    contentDescription = "SuccessCheck",
                    Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AlifTheme.colors.primary500),
                )
            }
        }
    }


    /**
     * Section label item, set in the muted basic300 color with the 20dp side inset used by the
     * divider.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.nasia_goods),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
    }

    /**
     * Separator item with a 1dp line. The padding keeps it inside the 20dp side margins.
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = AlifTheme.colors.surface300,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }


    // Preview content with placeholder data
    internal val lambda4: @Composable () -> Unit = {
        SuccessPageView(
            CreditSuccessPageData(1, 1, "", 1L, 1L, 1, "", emptyList()),
            mutableStateOf(SuccessPageState()),
            {},
        )
    }
}
