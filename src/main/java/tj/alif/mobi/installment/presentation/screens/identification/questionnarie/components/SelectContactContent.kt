package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val headerSlot: @Composable () -> Unit = {}

/**
 * The 14.dp corner radius is half of the 28.dp size, so the grey background is drawn as a circle.
 */
internal val actionsSlot: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(color = Color(0xFFEFF0F2), shape = RoundedCornerShape(14.dp))
            .size(28.dp),
        contentAlignment = Alignment.Center
    ) {
        // padding comes after size, so it shrinks the space inside the 18.dp bounds: the glyph
        // draws in 18 − 2×4 = 10.dp.
        Icon(
            painter = painterResource(R.drawable.ic_close_button),
            contentDescription = "Close Button",
            modifier = Modifier
                .size(18.dp)
                .padding(4.dp)
        )
    }
}

/**
 * The LazyItemScope receiver limits this to lazy list item content. Padding precedes fillMaxWidth,
 * so the text fills the width left inside the 16.dp side margins.
 */
internal val sectionHeaderSlot: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.contacts),
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
        style = AlifTheme.typography.display3,
        color = AlifTheme.colors.basic500,
        textAlign = TextAlign.Start
    )
}
