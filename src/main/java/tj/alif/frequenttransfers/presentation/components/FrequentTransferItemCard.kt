/*
 * Draws one saved-transfer row: a colored circular badge with initials, one or two name lines, and
 * a trailing menu icon whose single Delete entry asks for confirmation before anything is removed.
 * Tapping the row passes the item to itemClicked, while deleteClicked runs only after the user
 * confirms in the dialog. Two remembered flags drive the flow in order: expand opens the menu,
 * choosing Delete swaps it for showAlert, and confirming or dismissing clears showAlert.
 */
package tj.alif.frequenttransfers.presentation.components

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
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.clickableSingle
import tj.alif.mobi.core.ui.utils.getFirstLetters

/**
 * Preconditions: item.color, item.destAccountDisplayName and item.destAccountName must be
 * non-null, since each is read with !! and a null throws NullPointerException during composition.
 * Both callbacks receive the same item passed in.
 */
@Composable
fun FrequentTransferItemCard(
    item: FrequentTransfersData,
    itemClicked: (FrequentTransfersData) -> Unit,
    deleteClicked: (FrequentTransfersData) -> Unit
) {
    // The 70.dp radius is larger than half of the 40.dp card, so the corners meet and the badge
    // renders as a full circle.
    val cornerRadius = 70.dp

    // Whole-row taps go through clickableSingle; the menu icon has its own clickable, which
    // handles taps on the icon itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSingle { itemClicked(item) }
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // weight(1f) gives this block whatever width remains after the wrap-content menu row, so
        // long names take up the free space instead of pushing the icon off the row.
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Padding comes before clip and size, so the 8.dp top, end and bottom gaps sit outside
            // the circle and the row is about 56.dp tall. The same shape is set on both clip and
            // the Card so content and background share the circle.
            Card(
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .clip(shape = RoundedCornerShape(cornerRadius))
                    .size(40.dp)
                ,
                shape = RoundedCornerShape(cornerRadius),
                backgroundColor = item.color!!,
                elevation = 0.dp
            ) {
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                    // Initials of the display name, or a placeholder when there is none
                    Text(
                        text = if (item.destAccountDisplayName!!.isEmpty()) {
                            "**"
                        } else {
                            getFirstLetters(item.destAccountDisplayName)
                        },
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.subtitle2,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Column(
                modifier = Modifier.padding(start = 5.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // With an empty display name, only the account name is shown in the primary text
                // color. Otherwise the display name comes first in that color, with the account
                // name below in the dimmer basic200 color.
                if (item.destAccountDisplayName!!.isEmpty()) {
                    Text(
                        text = item.destAccountName!!,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                } else if (item.destAccountDisplayName.isNotEmpty()) {

                    Text(
                        text = item.destAccountDisplayName,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                    Text(
                        text = item.destAccountName!!,
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body2
                    )
                }

            }
        }

        // Both flags live only as long as this card stays in composition and start false. Flow:
        // icon tap sets expand; Delete sets showAlert and clears expand; Yes clears showAlert and
        // calls deleteClicked(item); No or dismiss only clears showAlert.
        val expand = remember { mutableStateOf(false) }
        val showAlert = remember { mutableStateOf(false) }

        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // tint = Color.Unspecified draws the drawable in its own colors instead of tinting it.
            // With contentDescription null, the icon has no label for accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.ic_more_android),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .clickable(
                        onClick = { expand.value = true }
                    ),
                tint = Color.Unspecified


                )
            // onDismissRequest fires on an outside tap or back press and closes the menu without
            // opening the dialog.
            DropdownMenu(
                expanded = expand.value,
                onDismissRequest = { expand.value = false },
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = AlifTheme.colors.surface500,
                        shape = RoundedCornerShape(4.dp)
                    ),
                offset = DpOffset.Zero,
                properties = PopupProperties()
            ) {
                // Together with the spacer after the entry, this adds 16.dp above and below the
                // only menu item.
                Spacer(modifier = Modifier.height(16.dp))
                // Opens the confirmation dialog, then collapses the menu. defaultMinSize
                // keeps the entry at least 180.dp wide.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .defaultMinSize(minWidth = 180.dp)
                        .fillMaxWidth()
                        .clickable(onClick = {
                            showAlert.value = true
                            expand.value = false
                        }),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.delete),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // The dialog is composed only while showAlert is true. In the confirm handler, the flag is
        // cleared before deleteClicked runs, so the dialog closes even if the item stays in the
        // list.
        if (showAlert.value)
            ConfirmAlertDialog(
                title = stringResource(id = tj.alif.mobi.core.resources.R.string.delete_template),
                description = stringResource(id = tj.alif.mobi.core.resources.R.string.action_completely_delete_saved_template),
                positiveButtonText = stringResource(id = tj.alif.mobi.core.resources.R.string.yes), //Да
                negativeButtonText = stringResource(id = tj.alif.mobi.core.resources.R.string.no), //Нет
                onConfirmClick = {
                    showAlert.value = false
                    deleteClicked(item)
                },
                onDismissClick = { showAlert.value = false }
            )

    }
}
