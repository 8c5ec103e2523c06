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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.clickableSingle
import tj.alif.mobi.core.ui.utils.getFirstLetters
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.phoneNumberTransformation

/**
 * Composable function to display a single frequent transfer item.
 * It shows details about the account and provides delete functionality with a dropdown menu.
 *
 * @param item The data to be displayed for the transfer item.
 * @param itemClicked A lambda to be invoked when the item is clicked.
 * @param deleteClicked A lambda to be invoked when the delete option is selected.
 */
@Composable
fun FrequentTransferItemMobi(
    item: FrequentTransfersMobiData,
    itemClicked: (FrequentTransfersMobiData) -> Unit,
    deleteClicked: (FrequentTransfersMobiData) -> Unit,
) {
    // Corner shape used for the card representing the icon
    val cornerShape = RoundedCornerShape(70.dp)

    // The whole row opens the item. The menu icon has its own clickable, which takes taps on the
    // icon, so opening the menu does not also trigger itemClicked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // Handles item click event
            .clickableSingle { itemClicked(item) }
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Row to contain the account icon and name
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Display a card with the account initials as the icon
            Card(
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .clip(cornerShape)
                    .size(40.dp),
                shape = cornerShape,
                backgroundColor = item.color!!,
                elevation = 0.dp
            ) {
                // Box to center the text inside the card
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.Center,

                    ) {
                    // Extract first letters from the display name
                    val accountDisplayTwoFirstLetters =
                        item.destAccountDisplayName?.let {
                            // An empty name shows the "**" placeholder instead of going to
                            // getFirstLetters. A null name makes let return null, so the !! below
                            // throws.
                            if (it.isEmpty()) "**"
                            else getFirstLetters(it)
                        }
                    // The !! relies on destAccountDisplayName being non-null, the same rule the
                    // name column enforces.
                    Text(
                        text = accountDisplayTwoFirstLetters!!,
                        color = AlifTheme.colors.former,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.subtitle2,
                    )
                }
            }

            // Column to display the account name and number in a stacked format
            Column(
                modifier = Modifier.padding(start = 5.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                // destAccountDisplayName must be non-null here, or the !! throws. An empty name
                // shows only the formatted phone number, and a non-empty one shows the name above
                // the number. The two branches cover every string, so the when always renders
                // something.
                item.destAccountDisplayName!!.let { it ->
                    when {
                        // If the account display name is empty, use the formatted phone number as display name
                        it.isEmpty() -> {
                            // destAccountName must be non-null in both branches;
                            // phoneNumberTransformation formats it for display only.
                            Text(
                                text = phoneNumberTransformation(item.destAccountName!!),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2
                            )
                        }

                        // If there's a display name, show both the display name and the account number
                        it.isNotEmpty() -> {
                            Text(
                                text = it,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2
                            )

                            Text(
                                text = phoneNumberTransformation(item.destAccountName!!),
                                color = AlifTheme.colors.basic200,
                                style = AlifTheme.typography.body2
                            )
                        }
                    }
                }
            }
        }

        // State to control the expanded state of the dropdown menu
        val menuState = remember { mutableStateOf(false) }
        // Controls visibility of the delete confirmation dialog
        val openDeleteDialog = remember { mutableStateOf(false) }

        // Menu button that shows the dropdown on click
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Tint Color.Unspecified keeps the drawable's own colours rather than the content
            // colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_more_android),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .clickable {
                        // menuState is remembered per item, so each row's menu opens and closes on
                        // its own.
                        menuState.value = true
                    },
                tint = Color.Unspecified
            )


            // Only the menu icon sets expanded to true. A tap outside the menu or back navigation
            // ends in onDismissRequest, which sets it false.
            DropdownMenu(
                expanded = menuState.value,
                onDismissRequest = { menuState.value = false },
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        AlifTheme.colors.surface500,
                        shape = RoundedCornerShape(4.dp)
                    ),
                properties = PopupProperties()
            ) {
                // Gives 16dp of space above the single entry, matched by the spacer below it.
                Spacer(Modifier.height(16.dp))

                // The entry is at least 180dp wide and stretches to the menu's width, so the whole
                // strip is tappable, not just the text.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .defaultMinSize(minWidth = 180.dp)
                        .fillMaxWidth()
                        .clickable {
                            // The menu entry opens the confirmation dialog, and the menu is then
                            // collapsed. Swapping these two lines changes nothing visible, because
                            // both run in the same click.
                            openDeleteDialog.value = true
                            menuState.value = false
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.delete),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
        }
        // The dialog shows only while openDeleteDialog is true. Both its options reset the flag;
        // only confirm passes the item to deleteClicked.
        if (openDeleteDialog.value) {
            ConfirmAlertDialog(
                title = stringResource(tj.alif.mobi.core.resources.R.string.delete_template),
                description = stringResource(tj.alif.mobi.core.resources.R.string.action_completely_delete_saved_template),
                positiveButtonText = stringResource(tj.alif.mobi.core.resources.R.string.yes),
                negativeButtonText = stringResource(tj.alif.mobi.core.resources.R.string.no),
                onConfirmClick = {
                    openDeleteDialog.value = false
                    deleteClicked(item)
                },
                onDismissClick = {
                    openDeleteDialog.value = false
                }
            )
        }
    }
}
