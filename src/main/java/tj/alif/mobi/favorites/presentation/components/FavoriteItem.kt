/*
 * Renders one saved favorite as a card: a round image, the title, the payee account, a formatted
 * amount, and a menu icon that opens a dropdown of actions. Tapping the left part hands the whole
 * FavoriteData to itemClicked, while each menu choice reports back through optionClicked with the
 * item's uuid and an action string. Two remembered flags drive the UI: expanded shows or hides the
 * dropdown, and showAlert shows a confirmation dialog that must be accepted before "del" is sent.
 * displacementOffset moves the whole card up or down when it is drawn, leaving its layout slot in
 * place.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.resources.R as ResourcesR
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The caller's modifier is applied to the inner Box, not to the outer Column, so size or padding
 * passed in acts inside the card's background rather than on the card itself. optionClicked
 * receives (uuid, action), where action is "edit", "del" or "autoPayment". A null
 * displacementOffset means no shift.
 */
@Composable
fun FavoriteItem(
    modifier: Modifier = Modifier,
    data: FavoriteData,
    itemClicked: (FavoriteData) -> Unit = {},
    optionClicked: (String, String) -> Unit = { _, _ -> },
    displacementOffset: Float?
) {
    // True while the dropdown is open; only the menu icon sets it, and dismissal or any option
    // click clears it.
    var expanded by remember { mutableStateOf(false) }
    // Set only by the delete option, and cleared by either dialog callback.
    var showAlert by remember {
        mutableStateOf(false)
    }
    // Delete runs through this dialog, so "del" reaches optionClicked only after the positive
    // button. The flag is cleared before the callback, so the dialog is gone on the next
    // recomposition whatever the caller does with the item.
    if (showAlert) {
        ConfirmAlertDialog(
            title = stringResource(id = ResourcesR.string.delete_template),
            description = stringResource(id = ResourcesR.string.action_completely_delete_saved_template),
            positiveButtonText = stringResource(id = ResourcesR.string.yes),
            negativeButtonText = stringResource(id = ResourcesR.string.no),
            onConfirmClick = {
                showAlert = false
                optionClicked(data.uuid, "del")
            }
        ) {
            // This trailing lambda only hides the dialog, so this path never calls optionClicked
            // and the item stays.
            showAlert = false
        }
    }

    // Read once here for the amount formatting below; the image request reads LocalContext.current
    // on its own.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .graphicsLayer {
                // translationY is in pixels and only affects drawing, so a value of 40f paints the
                // card 40 px lower while its measured position and its neighbours stay put.
                // Because the background comes after this layer, it moves with the content.
                translationY = displacementOffset ?: 0f
            }
            .background(
                color = AlifTheme.colors.surface500,
                shape = RoundedCornerShape(4.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Vertical padding of 8 dp gives the row its top and bottom spacing inside the surface
        // background.
        Box(
            modifier = modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // weight(1f) gives this clickable area all the width left after the menu icon, so
                // a tap on the image, the texts or the amount triggers itemClicked, but a tap on
                // the icon does not.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .clickable { itemClicked(data) },
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The circle crop makes the image round. Placeholder and error use the
                        // same drawable, so a loading image and a failed one look the same.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .transformations(CircleCropTransformation())
                                .data(data.img)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            placeholder = painterResource(id = R.drawable.fav_deafult),
                            error = painterResource(id = R.drawable.fav_deafult),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        // weight(1f) here takes the width left after the 48 dp image and the 12 dp
                        // spacer.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .align(Alignment.CenterVertically),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With weight(1f) on the text column, the Row measures the amount Text
                            // first at its natural width and gives the column what remains. A long
                            // title or account is therefore cut at one line, while the amount is
                            // not squeezed.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    text = data.title, style = AlifTheme.typography.subtitle3,
                                    color = AlifTheme.colors.basic500,
                                    maxLines = 1
                                )
                                Spacer(
                                    modifier = Modifier.height(
                                        4.dp
                                    )
                                )
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    text = data.payeeAccount, style = AlifTheme.typography.body3,
                                    color = AlifTheme.colors.basic300,
                                    maxLines = 1
                                )
                            }
                            // The amount is passed as its string form, and a null currency becomes
                            // an empty string before Utils.diramToSomoni formats it with the
                            // context.
                            Text(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 12.dp),
                                text = Utils.diramToSomoni(
                                    context,
                                    data.amount.toString(),
                                    data.currency ?: ""
                                ),
                                style = AlifTheme.typography.body1,
                                color = AlifTheme.colors.primary500,
                                maxLines = 1,
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_more_android),
                        contentDescription = null,
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clickable {
                                expanded = true
                            },
                        tint = Color.Unspecified
                    )
                    // The menu is attached to this Row. onDismissRequest closes it without calling
                    // optionClicked.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest =
                        {
                            expanded = false
                        },
                        modifier = Modifier
                            .wrapContentSize()
                            .background(
                                color = AlifTheme.colors.surface500,
                                shape = RoundedCornerShape(4.dp),
                            ),
                        properties = PopupProperties()
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // Each option closes the menu before acting, so the menu is already gone
                        // when the caller reacts to the action. Edit sends its action right away.
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .defaultMinSize(minWidth = 180.dp)
                                .clickable {
                                    expanded = false
                                    optionClicked(
                                        data.uuid,
                                        "edit"
                                    )
                                },
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(id = R.string.edit),
                                style = AlifTheme.typography.subtitle2,
                                color = AlifTheme.colors.basic500,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // Delete does not call optionClicked. It only swaps the menu for the
                        // confirmation dialog.
                        Box(
                            modifier = Modifier
                                .wrapContentHeight()
                                .defaultMinSize(minWidth = 180.dp)
                                .fillMaxWidth()
                                .clickable {
                                    expanded = false
                                    showAlert = true
                                },
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(id = R.string.delete),
                                style = AlifTheme.typography.subtitle2,
                                color = AlifTheme.colors.basic500,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // The third option appears only when operationType equals "payment"
                        // exactly. The comparison is case-sensitive, so any other value, or null,
                        // leaves a two-entry menu.
                        if (data.operationType == "payment") {
                            Box(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .defaultMinSize(minWidth = 180.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        expanded = false
                                        optionClicked(
                                            data.uuid,
                                            "autoPayment"
                                        )
                                    },
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = stringResource(id = R.string.autopayments_create),
                                    style = AlifTheme.typography.subtitle2,
                                    color = AlifTheme.colors.basic500,
                                    modifier = Modifier.padding(horizontal = 16.dp)
                                )
                            }
                            // This trailing spacer lives inside the condition, so the bottom gap
                            // under the last entry stays 16 dp whether the menu has two entries or
                            // three.
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
}
