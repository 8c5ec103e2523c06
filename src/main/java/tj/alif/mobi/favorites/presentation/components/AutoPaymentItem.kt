/*
 * Draws one row for an auto-payment entry: an icon, the payment name, the destination account, an
 * optional regularity line, the amount and a "more" menu with edit and delete entries. Tapping the
 * left area passes the whole data object to itemClicked. The menu reports choices through
 * optionClicked with the entry's id and a string tag: "edit" right away, and "del" only after the
 * confirmation dialog is accepted. Two remembered flags drive this flow. `expanded` opens the
 * menu, and `showAlert` shows the dialog. Choosing delete clears the first flag and sets the
 * second, so the menu is replaced by the dialog.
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
import androidx.compose.material.Icon
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import androidx.compose.ui.layout.ContentScale

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData
import tj.alif.mobi.favorites.presentation.uiHelper.getRegularity
import tj.alif.mobi.favorites.presentation.uiHelper.getRegularityUiText

/**
 * The caller's modifier is applied to the inner Box, not to the outer Column. Caller padding or
 * sizing therefore takes effect inside the surface-coloured background. itemClicked and
 * optionClicked default to no-ops, so the row can be shown without any callbacks.
 */
@Composable
fun AutoPaymentItem(
    modifier: Modifier = Modifier,
    data: AutoPaymentUiData,
    itemClicked: (AutoPaymentUiData) -> Unit = {},
    optionClicked: (Int, String) -> Unit = { _, _ -> }
) {

    // The flag lives in remember, so it survives recomposition but starts as false again whenever
    // this item leaves and re-enters the composition.
    val expanded = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val showAlert = remember { mutableStateOf(false) }

    // The dialog is composed only while the flag is true. Both buttons clear the flag, so it
    // disappears on the next recomposition. On confirm, the flag is cleared before optionClicked
    // runs, so the dialog closes even if the callback removes this entry from the list. This is
    // the only place that sends the "del" tag.
    if (showAlert.value) {
        ConfirmAlertDialog(title = stringResource(R.string.delete_template),
            description = stringResource(R.string.action_completely_delete_saved_template),
            positiveButtonText = stringResource(R.string.yes),
            negativeButtonText = stringResource(R.string.no),
            onConfirmClick = {
                showAlert.value = false
                optionClicked(data.id, "del")
            }, onDismissClick = {
                showAlert.value = false
            })
    }

    // The outer column fills the width and paints the surface colour behind the row, including the
    // 8dp vertical padding added by the Box below.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .background(AlifTheme.colors.surface500)) {
        Box(modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 8.dp)) {

            Row(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)) {

                // weight(1f) gives this clickable area all the width left after the 24dp menu icon
                // and the 12dp gap. Taps on the icon therefore open the menu and never reach
                // itemClicked.
                Box(modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .clickable { itemClicked(data) }) {

                    Row(horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        // Coil loads data.icon, crops it to a circle and crossfades it in. The
                        // same default drawable is used as the placeholder while loading and as
                        // the error image. The 48dp slot is never empty, even when loading fails.
                        AsyncImage(model = ImageRequest.Builder(LocalContext.current)
                            .transformations(CircleCropTransformation())
                            .data(data.icon)
                            .crossfade(true)
                            .build(),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            placeholder = painterResource(R.drawable.fav_deafult),
                            error = painterResource(R.drawable.fav_deafult),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop)

                        Spacer(modifier = Modifier.width(12.dp))
                        // SpaceBetween together with the weighted text column pushes the amount to
                        // the right edge. The texts then take whatever width the amount does not
                        // need.
                        Row(modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .align(Alignment.CenterVertically),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,) {
                            Column(modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start) {
                                Text(text = data.paymentName,
                                    color = AlifTheme.colors.basic500,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    maxLines = 1,
                                    style = AlifTheme.typography.subtitle3)

                                Spacer(modifier = Modifier.height(4.dp))
                                Text(data.destAccount,
                                    color = AlifTheme.colors.basic300,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    maxLines = 1,
                                    style = AlifTheme.typography.body3
                                )
                                // The regularity line and its 4dp spacer appear only when
                                // frequency is non-null and non-empty. For example, an empty
                                // string skips the whole block, so no extra gap is left under the
                                // account text.
                                if (data.frequency.isNullOrEmpty().not()) {
                                    // The frequency string is first mapped to a regularity value
                                    // and then to UI text. That text is resolved to a String with
                                    // the composition's context.
                                    val regularity = data.frequency.getRegularity()
                                    val regularityStr = regularity.getRegularityUiText()
                                    Spacer(modifier = Modifier.height(4.dp))
                                    Text(regularityStr.asString(context),
                                        color = AlifTheme.colors.basic500,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight(),
                                        maxLines = 1,
                                        style = AlifTheme.typography.body3
                                    )
                                }
                            }
                            // The numeric amount is turned into a string and passed to
                            // Utils.diramToSomoni together with the currency code. The formatted
                            // result is drawn in the primary colour. Its start padding of 12dp
                            // keeps it apart from the texts, and wrapContentSize keeps its natural
                            // width.
                            Text(Utils.diramToSomoni(context = context,
                                diram = data.amount.toString(), currencyCode = data.currency),
                                color = AlifTheme.colors.primary500,
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 12.dp),
                                maxLines = 1,
                                style = AlifTheme.typography.body1
                            )
                        }
                    }
                }

                Row(horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Tapping this icon only sets `expanded`. tint = Color.Unspecified keeps the
                    // drawable's own colours instead of applying the content tint.
                    Icon(painter = painterResource(R.drawable.ic_more_android),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                expanded.value = true
                            },
                        tint = Color.Unspecified
                    )

                    // The menu is anchored to this Row. onDismissRequest handles an outside tap or
                    // back press by clearing the flag, so the menu can be reopened later.
                    DropdownMenu(expanded = expanded.value,
                        modifier = Modifier
                            .wrapContentSize()
                            .background(AlifTheme.colors.surface500, RoundedCornerShape(4.dp)),
                        onDismissRequest = { expanded.value = false },
                        properties = PopupProperties()) {
                        // The 16dp spacers before, between and after the two entries provide the
                        // menu's vertical padding. The entries themselves only carry horizontal
                        // padding.
                        Spacer(modifier = Modifier.height(16.dp))
                        // The edit entry closes the menu before reporting "edit" with the entry's
                        // id. No confirmation is asked. The 180dp minimum width keeps the menu
                        // from shrinking to the width of the short label.
                        Box(modifier = Modifier
                            .wrapContentSize()
                            .defaultMinSize(minWidth = 180.dp)
                            .clickable {
                                expanded.value = false
                                optionClicked(data.id, "edit")
                            }) {
                            Text(stringResource(R.string.edit),
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle2
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))
                        // Unlike edit, the delete entry does not call optionClicked itself. It
                        // closes the menu and raises `showAlert`, and the dialog above sends "del"
                        // only if the user confirms.
                        Box(modifier = Modifier
                            .wrapContentHeight()
                            .defaultMinSize(minWidth = 180.dp)
                            .fillMaxWidth()
                            .clickable {
                                expanded.value = false
                                showAlert.value = true
                            }) {
                            // The label uses the same padding and style as the edit entry, so both
                            // rows line up inside the menu.
                            Text(stringResource(R.string.delete),
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle2
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                    }
                }
            }
        }
    }
}
