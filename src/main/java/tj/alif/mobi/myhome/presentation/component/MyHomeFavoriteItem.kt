/*
 * Renders one row of a favorites list in Compose: an icon or remote image, a title with the payee
 * account, an optional signed balance, and a three-dots button that opens a popup menu. Tapping
 * the row calls onPayAction. Choosing a menu entry hides the popup and passes the chosen
 * PopUpAction to onFavoriteAction. The popup's visibility is local remembered state: the dots
 * button sets it to true, and dismissal or a selection sets it to false. generateItemsPopupMenu
 * builds the menu entries each time the popup is composed.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.core.model.popup.PopUpMenuItem
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.popup.PrimaryPopUpMenu
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R as MyHomeR

@Composable
fun MyHomeFavoriteItem(
    id: Int,
    title: String,
    balance: String,
    imgUrl: String,
    isLoadingBalance: Boolean,
    operationType: String,
    img: String,
    payeeAccount: String,
    onFavoriteAction: (action: PopUpAction) -> Unit,
    onPayAction: () -> Unit
) {
    // The flag is remembered only while this item stays in composition, so a recreated row always
    // starts with the popup closed.
    val isPopUpVisible = remember {
        mutableStateOf(false)
    }
    
    // The whole 64dp row is clickable, but taps on the inner IconButton are consumed by that
    // button, so they open the menu instead of calling onPayAction.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(AlifTheme.colors.background)
            .clickable {
                onPayAction()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        
        Spacer(modifier = Modifier.width(16.dp))
        
        // With no image URL, a built-in drawable is chosen by operationType: "topup" gives the
        // e-wallet icon, "transferToCard" the card-transfer icon, and any other value, including
        // an empty one, the empty-image icon.
        if (img.isEmpty()) {
            Icon(
                painterResource(
                    id = when (operationType) {
                        "topup" -> R.drawable.ic_e_wallets

                        "transferToCard" -> R.drawable.ic_cards_transfer

                        else -> R.drawable.ic_empty_image
                    }
                ),
                modifier = Modifier
                    .size(48.dp),
                contentDescription = null,
                tint = AlifTheme.colors.primary500
            )
        } else {
            // Coil loads img asynchronously, crops it to a circle and crossfades it in. No
            // placeholder is set, so the 48dp slot stays blank until loading finishes.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .transformations(CircleCropTransformation())
                    .data(data = img)
                    .crossfade(enable = true)
                    .build(),
                modifier = Modifier
                    .size(48.dp),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center
            )
        }
        
        Spacer(modifier = Modifier.width(10.dp))
        // This column is the only weighted child of the Row, so it fills whatever width is left
        // after the spacers, the icon and the balance.
        Column(modifier = Modifier.weight(0.8f)) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = payeeAccount,
                style = AlifTheme.typography.body3,
                color = AlifTheme.colors.basic300
            )
        }
        
        // An empty balance string removes the whole balance area, including the loading shimmer.
        if (balance.isNotEmpty()) {
            // The sign is read from the raw string before formatting: "-150" is drawn in the error
            // color and "150" in primary500.
            val textColor = if (balance.startsWith("-")) AlifTheme.colors.error else AlifTheme.colors.primary500
            
            // While loading, a 100x16dp shimmer stands in for the amount. Otherwise the formatted
            // balance is shown, followed by the currency string resource.
            if (isLoadingBalance) ShimmerEffectItem(
                Modifier
                    .width(100.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AlifTheme.colors.backgroundHome)
            )
            else Text(
                text = "${balance.toCurrencyFormat()} ${stringResource(id = R.string.currency_uzs)}",
                modifier = Modifier.wrapContentWidth(),
                style = AlifTheme.typography.body1,
                color = textColor
            )
        }
        
        Spacer(modifier = Modifier.width(12.dp))
        
        // The Popup exists only while the flag is true. Its IntOffset(-15, 40) is in pixels,
        // shifting it left and down from the row's top-end corner.
        if (isPopUpVisible.value)
            Popup(alignment = Alignment.TopEnd,
                offset = IntOffset(-15, 40),
                onDismissRequest = {
                    isPopUpVisible.value = false
                },
                properties = PopupProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                )
            ) {
                PrimaryPopUpMenu(
                    menuItems = generateItemsPopupMenu()
                ) { action ->
                    isPopUpVisible.value = false
                    // The popup is hidden before the action is forwarded, so every selection
                    // closes the menu, whatever the callback then does.
                    onFavoriteAction(action)
                }
            }
        
        IconButton(
            onClick = {
                isPopUpVisible.value = true
            },
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_three_dots),
                contentDescription = "delete"
            )
        }
    }
}

/**
 * Must be composable because stringResource and AlifTheme colors are read from composition. Each
 * call returns a new list holding Rename first, then Delete, in the error color.
 */
@Composable
fun generateItemsPopupMenu(): MutableList<PopUpMenuItem> {
    val list = mutableListOf<PopUpMenuItem>()
    list.add(
        PopUpMenuItem(
            title = stringResource(id = R.string.favorite_edit),
            icon = MyHomeR.drawable.ic_edit_green,
            iconTintColor = AlifTheme.colors.basic500,
            titleColor = AlifTheme.colors.basic500,
            action = PopUpAction.Rename
        )
    )
    list.add(
        PopUpMenuItem(
            title = stringResource(id = R.string.delete),
            icon = MyHomeR.drawable.ic_delete,
            iconTintColor = AlifTheme.colors.error,
            titleColor = AlifTheme.colors.error,
            action = PopUpAction.Delete
        )
    )

    return list
}
