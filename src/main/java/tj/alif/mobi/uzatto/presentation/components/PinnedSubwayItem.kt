/*
 * Renders one subway-station row: a colored circle with a subway icon, a one-line title and
 * subtitle, optional pinned and frequent markers, and a "more" button that opens a pin or unpin
 * popup menu. The row owns an expanded flag. Tapping the more button sets it and reports true
 * through moreCLick. Dismissing the popup clears it and reports false. Picking a menu item clears
 * it and passes the chosen PopUpAction to popupItemClick. GenerateItemsPopupMenu supplies the menu
 * contents from the two pinned inputs.
 */
package tj.alif.mobi.uzatto.presentation.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.graphics.toColorInt
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.core.model.popup.PopUpMenuItem
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.popup.PrimaryPopUpMenu
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Returns a list with exactly one entry, passing the same color for both color arguments of
 * PopUpMenuItem.
 */
private fun GenerateItemsPopupMenu(isPinned:Boolean, context: Context, color:Color,isStationPinned:Int):List<PopUpMenuItem>{
    val list = mutableListOf<PopUpMenuItem>()

    // Either signal is enough to offer Unpin. For example, isPinned=false with isStationPinned=1
    // gives Unpin, while isPinned=false with any other Int (0, 2, -1) gives Pin.
    if (isPinned || isStationPinned == 1) {
        list.add(PopUpMenuItem(
            context.getString(R.string.p2p_transfer_unpin),
            R.drawable.ic_unpin,
            PopUpAction.Unpin,
            color,
            color
        )
        )

    } else {
        list.add(PopUpMenuItem(
            context.getString(R.string.p2p_transfer_pin),
            R.drawable.ic_pin,
            PopUpAction.Pin,
            color,
            color
        )
        )

    }
    return list
}

/**
 * color is a color string parsed with toColorInt, and an empty string falls back to a fixed
 * default. itemClick is the only required callback, since the others default to no-ops.
 */
@Composable
fun PinnedSubwayItem(
    title: String,
    subtitle: String,
    isPinned: Boolean = false,
    isShowMoreButton: Boolean = true,
    backgroundColor: Color = AlifTheme.colors.background,
    isShowPopup: Boolean = false,
    isTopStation: Boolean = false,
    isFrequents: Boolean = false,
    isStationPinned:Int = 0,
    color:String,
    moreCLick: (Boolean) -> Unit = {},
    popupItemClick: (PopUpAction) -> Unit = {},
    itemClick: () -> Unit,
) {
    // Plain remember keeps the popup state across recompositions of this row. Callers learn of
    // changes only through moreCLick.
    var expanded by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The row's own click is disabled while the caller passes isShowPopup=true, so itemClick does
    // not fire then. The more icon has its own clickable and is not affected by this flag.
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .clickable(enabled = !isShowPopup, onClick = itemClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before background, so the fill is circular. The 8dp padding inside the 40dp
        // size leaves 40 - 2*8 = 24dp, exactly the icon's size.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    Color(
                        if (color.isNotEmpty()) {
                            color.toColorInt()
                        } else {
                            "#ED435D".toColorInt()
                        }
                    )
                )
                .size(40.dp)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_subway),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp),
                tint = AlifTheme.colors.former
            )
        }

        Spacer(Modifier.size(12.dp))

        // weight(1f) gives the texts all width left over by the fixed-size parts. Long titles are
        // then cut to one line with an ellipsis instead of pushing the trailing icons off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.title3
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = subtitle,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.body2
            )
        }

        // The popup aligns to the top-end corner of this row. IntOffset is in pixels, so (-15, 40)
        // moves it 15px left and 40px down from there, regardless of screen density.
        if (expanded) {
            Popup(
                alignment = Alignment.TopEnd,
                offset = IntOffset(-15, 40),
                onDismissRequest = {
                    moreCLick(false)
                    expanded = false
                },
                properties = PopupProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                ),
            ) {
                // The menu is rebuilt whenever the popup content recomposes, so it reflects the
                // current isPinned and isStationPinned. A selection calls popupItemClick but not
                // moreCLick(false), which is sent only from onDismissRequest.
                PrimaryPopUpMenu(
                    menuItems = GenerateItemsPopupMenu(
                        isPinned = isPinned,
                        context = context,
                        color = AlifTheme.colors.basic500,
                        isStationPinned = isStationPinned
                    ),
                    onItemSelectClick = { action ->
                        expanded = false
                        popupItemClick(action)
                    }
                )
            }
        }

        // These spacers are unconditional. A row with both markers hidden still keeps 3 × 12 =
        // 36dp between the texts and the more button.
        Spacer(Modifier.size(12.dp))

        // isTopStation alone decides this filled-pin marker, independently of isPinned and
        // isStationPinned.
        if (isTopStation) {
            Icon(
                painter = painterResource(R.drawable.ic_pin_filled),
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(4.dp),
                tint = AlifTheme.colors.primary500
            )
        }

        Spacer(Modifier.size(12.dp))

        // isFrequents alone decides this clock marker, drawn in a lighter tint than the more
        // button.
        if (isFrequents) {
            Icon(
                painter = painterResource(R.drawable.ic_clock),
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(4.dp),
                tint = AlifTheme.colors.basic200
            )
        }

        Spacer(Modifier.size(12.dp))

        // Clipping before clickable bounds the ripple to a circle. The click sets expanded before
        // calling moreCLick(true), so the popup opens even if the callback does nothing.
        if (isShowMoreButton) {
            Icon(
                painter = painterResource(R.drawable.ic_more_android),
                contentDescription = "more_button",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        onClick = {
                            expanded = true
                            moreCLick(true)
                        }
                    )
                    .padding(4.dp),
                tint = AlifTheme.colors.basic500
            )
        }
    }
}
