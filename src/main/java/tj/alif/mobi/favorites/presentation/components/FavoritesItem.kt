/*
 * Renders one saved favorite as a tappable row with a circular image, a trimmed title, a secondary
 * account line, a signed balance and a "more" icon that opens an edit/delete popup. The popup's
 * visibility comes from the local expanded flag, and every open and close is also reported to the
 * caller through moreCLick. The caller's isShowPopup is used only to disable row taps while a menu
 * is shown. Each popup action closes the menu and clears the caller's flag before running its own
 * callback.
 */
package tj.alif.mobi.favorites.presentation.components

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
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.R

@Composable
fun FavoritesItem(
    favorite: FavoriteData,
    isShowPopup: Boolean,
    moreCLick: (Boolean) -> Unit,
    editClick: () -> Unit,
    deleteClick: () -> Unit,
    itemClick: (FavoriteData) -> Unit
) {
    // Local remembered state decides whether the popup is shown; isShowPopup does not open or
    // close it.
    var expanded by remember { mutableStateOf(false) }

    // Card transfers show payeeAccountName on the second line, and every other operation type
    // shows the raw payeeAccount. Either value may be null, so it is rendered through orEmpty
    // below.
    val payeeAccountName = if (favorite.operationType == OperationType.TRANSFER_TO_CARD.value) {
        favorite.payeeAccountName
    } else {
        favorite.payeeAccount
    }
    val context = LocalContext.current
    // A null or empty balance gives an empty string, which also selects the primary colour below.
    // The sign passed to removeDiram is always the UZS one, whatever the favorite holds.
    val balance = if (favorite.balance.isNotNullOrEmpty()) {
        val coins = favorite.balance
        Utils.removeDiram(coins.orEmpty(), Utils.getCurrencySign(context, Currency.UZS.code))
    } else ""

    // Any "-" in the formatted text, for example "-1 500", selects the error colour, and otherwise
    // primary500 is used.
    val greenColor = if (balance.contains("-")) AlifTheme.colors.error else AlifTheme.colors.primary500

    // The row click is disabled while the caller reports an open menu, so tapping the row to
    // dismiss the popup does not also fire itemClick.
    Row(
        modifier = Modifier
            .clickable(onClick = {
                itemClick.invoke(favorite)
            }, enabled = !isShowPopup)
            .background(
                AlifTheme.colors.background,
            )
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(Modifier.width(16.dp))
        // Clipping the 56dp box to a circle makes the image round. FillBounds stretches the image
        // to fill it without keeping its aspect ratio.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = favorite.img,
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.size(56.dp)
            )
        }
        Spacer(Modifier.width(12.dp))
        // The text block takes weight 1f and the balance 0.8f, so the width left after the fixed
        // spacers and icon is split in a 1 : 0.8 ratio.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                // The title is trimmed and kept to one ellipsized line, so long names never push
                // the balance out of the row.
                Text(
                    text = favorite.title.trim(),
                    style = AlifTheme.typography.subtitle3,
                    color = AlifTheme.colors.basic500,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = payeeAccountName.orEmpty(),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Text(
            text = balance,
            modifier = Modifier.weight(0.8f),
            style = AlifTheme.typography.body1,
            color = greenColor,
            textAlign = TextAlign.End,
            maxLines = 1
        )
        if (expanded) {
            // The popup is anchored to the top end of the row. IntOffset is in pixels, so it moves
            // 20px left and 40px down on every screen density.
            Popup(
                alignment = Alignment.TopEnd,
                offset = IntOffset(-20, 40),
                onDismissRequest = {
                    moreCLick.invoke(false)
                    expanded = false
                },
                properties = PopupProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                )
            ) {
                // Each action hides the menu before invoking its callback, so the callback runs
                // with the popup already closed.
                FavoritePopupMenuContent(
                    editClick = {
                        moreCLick.invoke(false)
                        expanded = false
                        editClick.invoke()
                    },
                    deleteClick = {
                        moreCLick.invoke(false)
                        expanded = false
                        deleteClick.invoke()
                    }
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_more_android),
            contentDescription = "more_button",
            tint = AlifTheme.colors.basic300,
            modifier = Modifier
                .clip(CircleShape)
                .clickable {
                    // The local flag is set before the caller is told, and the padding comes after
                    // clickable so the circular touch area includes it.
                    expanded = true
                    moreCLick.invoke(true)
                }
                .padding(4.dp)
        )
        Spacer(Modifier.width(12.dp))
    }
}
