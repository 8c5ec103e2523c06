/*
 * Draws a two-tab bar for switching between a scanner tab and a "show my QR" tab. The caller owns
 * the selection: it passes two flags and two click callbacks, and this code only turns them into
 * colors and a highlight. QrBottomSwitcher lays out a fixed-height rounded row with two equal
 * clickable halves. Each half wraps SwitcherItem, which paints the highlight pill and tints the
 * icon and label with one color.
 */
package tj.alif.mobi.showqr.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.R

@Composable
fun QrBottomSwitcher(
    isScannerSelected: Boolean,
    isShowSelected: Boolean,
    backGroundColor: Color,
    onScannerClick: () -> Unit,
    onQrClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(62.dp)
            .background(color = backGroundColor, shape = RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(10.dp))

        // The color comes from three cases: scanner selected gives black; the other tab selected
        // gives basic300; neither selected gives former. With both flags true, the first case wins
        // and both labels turn black.
        val scannerTextColor = when {
            isScannerSelected -> Color.Black
            isShowSelected -> AlifTheme.colors.basic300
            else -> AlifTheme.colors.former
        }
        // Each half gets weight 0.5f, so the two share equally the width left after the 10/8/10 dp
        // spacers. The clip comes before clickable, so the click ripple stays inside the rounded
        // corners.
        Surface(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(10.dp))
                .weight(0.5f)
                .clickable(onClick = onScannerClick),
            color = Color.Transparent
        ) {
            SwitcherItem(
                isScannerSelected,
                scannerTextColor,
                R.string.show_qr_scanner,
                R.drawable.scan
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // This has only two cases, so with neither tab selected both labels use former.
        val myQrTextColor = when {
            isShowSelected -> Color.Black
            else -> AlifTheme.colors.former
        }
        Surface(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(10.dp))
                .weight(0.5f)
                .clickable(onClick = onQrClick),
            color = Color.Transparent
        ) {
            SwitcherItem(
                isShowSelected,
                myQrTextColor,
                R.string.show_qr_show_my_qr,
                R.drawable.ic_qr_white
            )
        }

        Spacer(modifier = Modifier.width(10.dp))
    }
}

@Composable
fun SwitcherItem(isSelected: Boolean, textColor: Color, title: Int, icon: Int) {
    // A selected item shows a former-colored pill behind its black content. An unselected item
    // stays transparent, so the bar's own background shows through.
    val backgroundColor = if (isSelected) {
        AlifTheme.colors.former
    } else {
        Color.Transparent
    }
    // The 0.dp shape on unselected items draws nothing visible, because their background is
    // transparent.
    val shape = if (isSelected) RoundedCornerShape(14.dp) else RoundedCornerShape(0.dp)

    Row(
        modifier = Modifier
            .clip(shape)
            .background(color = backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The icon is tinted with the label's color, so it follows the same three-case selection
        // color.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "imageIcon",
            colorFilter = ColorFilter.tint(textColor),
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The 16.dp vertical padding sets the item's height inside the bar's fixed 62.dp row.
        Text(
            modifier = Modifier
                .padding(vertical = 16.dp),
            text = stringResource(title),
            color = textColor,
            style = AlifTheme.typography.body1
        )
    }
}
