/*
 * Draws one transfer contact row: a 48 dp circular avatar filled with a brush and holding short
 * text, a title and subtitle each cut to one line, and an optional "more" icon that opens a popup
 * menu. Popup visibility lives in local state, which the icon sets and which dismissal or an item
 * choice clears, while the caller hears of it through moreCLick and popupItemClick.
 * generateItemsPopupMenu fills the menu according to isPinned. Row taps are turned off by the
 * caller's isShowPopup flag, not by the local state.
 */
package tj.alif.mobi.core.ui.components.transfer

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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.core.model.popup.PopUpMenuItem
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.popup.PrimaryPopUpMenu
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PinnedTransferItem(
    title: String,
    avatarTitle: String,
    subtitle: String,
    isPinned: Boolean,
    brush: Brush,
    isShowMoreButton: Boolean = true,
    backgroundColor: Color = AlifTheme.colors.surface500,
    isShowPopup: Boolean,
    moreCLick: (Boolean) -> Unit = {},
    popupItemClick: (PopUpAction) -> Unit = {},
    itemClick: () -> Unit,
) {
    // Local flag that decides whether the Popup is composed; remember keeps it across
    // recompositions, and it is separate from the isShowPopup parameter.
    var isShowPoopUp by remember {
        mutableStateOf(false)
    }
    // Read here in composable scope because generateItemsPopupMenu is a plain function that needs
    // a Context for getString.
    val context = LocalContext.current
    // The row click is gated by the isShowPopup parameter, so taps are blocked only if the caller
    // stores the value passed to moreCLick and passes it back in.
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .clickable(
                enabled = !isShowPopup,
                onClick = itemClick
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding after size shrinks the text area inside the 48 dp circle to 28 x 22 dp (48 minus
        // 2x10, 48 minus 2x13).
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(brush = brush)
                .size(48.dp)
                .padding(horizontal = 10.dp, vertical = 13.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = avatarTitle,
                color = AlifTheme.colors.former,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle1,
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
        // weight(1f) gives the text column all width left after the avatar and spacers, so the
        // more icon stays at the end and long text ends in an ellipsis.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.title3
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.body2
            )
        }
        // The Popup is placed against the Row's top end and shifted by IntOffset(-15, 40), which
        // is in pixels, not dp; dismissing it tells the caller false and clears the local flag.
        if (isShowPoopUp) {
            Popup(
                alignment = Alignment.TopEnd,
                offset = IntOffset(-15, 40),
                onDismissRequest = {
                    moreCLick(false)
                    isShowPoopUp = false
                },
                properties = PopupProperties(
                    focusable = false,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                ),
            ) {
                // Rebuilt on each recomposition of the popup content; theme colours are read here
                // because AlifTheme values are only readable in composable scope.
                val items = generateItemsPopupMenu(
                    context = context,
                    isPinned = isPinned,
                    errorColor = AlifTheme.colors.error,
                    basicColor = AlifTheme.colors.basic500
                )
                // Choosing an item clears the local flag and forwards the action, but does not
                // call moreCLick, so a caller tracking isShowPopup must reset it in
                // popupItemClick.
                PrimaryPopUpMenu(menuItems = items) {
                    isShowPoopUp = false
                    popupItemClick.invoke(it)
                }
            }
        }
        Spacer(modifier = Modifier.size(12.dp))
        // With isShowMoreButton false nothing can set the local flag, so the popup never opens.
        if (isShowMoreButton)
            Icon(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        // The local flag is set first so the Popup appears on the next
                        // recomposition, then the caller is told true.
                        isShowPoopUp = true
                        moreCLick(true)
                    }
                    .padding(4.dp),
                painter = painterResource(id = R.drawable.ic_more_android),
                contentDescription = "more_button",
                tint = AlifTheme.colors.basic500
            )
    }
}

/**
 * A pinned item yields one entry, Unpin in the error colour; an unpinned item yields two, Pin in
 * the basic colour then Delete in the error colour, and add order is menu order.
 */
private fun generateItemsPopupMenu(
    context: Context,
    isPinned: Boolean,
    errorColor: Color,
    basicColor: Color
): List<PopUpMenuItem> {
    val list = arrayListOf<PopUpMenuItem>()
    if (isPinned)
        list.add(
            PopUpMenuItem(
                title = context.getString(R.string.p2p_transfer_unpin),
                icon = R.drawable.ic_unpin,
                action = PopUpAction.Unpin,
                titleColor = errorColor,
                iconTintColor = errorColor
            )
        )
    else {
        list.add(
            PopUpMenuItem(
                title = context.getString(R.string.p2p_transfer_pin),
                icon = R.drawable.ic_pin,
                action = PopUpAction.Pin,
                titleColor = basicColor,
                iconTintColor = basicColor
            )
        )
        list.add(
            PopUpMenuItem(
                title = context.getString(R.string.delete),
                icon = R.drawable.ic_delete,
                action = PopUpAction.Delete,
                titleColor = errorColor,
                iconTintColor = errorColor
            )
        )
    }
    return list
}
