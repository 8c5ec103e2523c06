/*
 * Shows a bottom panel for picking a phone contact, with a drag handle, a title, a search field
 * and a scrollable list read row by row from the cursor in the UI state. The composable keeps no
 * state of its own: the caller supplies the search text, and every user action goes out as an
 * intent through the dispatcher. Typing or clearing the search sends a query intent, and the list
 * shows whatever cursor the state holds. Choosing a contact sends three intents in a fixed order:
 * the owner name, the formatted number, then closing the sheet.
 */
package tj.alif.mobi.installment.presentation.dialogs

import android.provider.ContactsContract
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.toUzFullPhone
import tj.alif.mobi.core.ui.components.ContactItem
import tj.alif.mobi.core.ui.components.search.Search
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.screens.InstallmentEmptyScreen
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent.CloseContactBottomSheet
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent.ContactQuery
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent.PhoneNumber
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent.PhoneOwner
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentAddContactUiState

@Composable
fun ContactsContent(
    uiState: InstallmentAddContactUiState,
    searchText: String,
    eventDispatcher: (InstallmentAddContactIntent) -> Unit,
) {
    // The outer box is capped at 90 percent of the available height and pins the column to its
    // bottom edge, so a short list still sits at the bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = 0.9f),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The clip comes before the background so the surface colour is cut to the rounded top
        // corners. Putting the background first would paint square corners.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                    ),
                )
                .fillMaxWidth()
                .background(AlifTheme.colors.surface500)
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The pill-shaped handle is 35 by 5 dp, and RoundedCornerShape(50) means a 50 percent
            // corner radius, which makes both ends fully round.
            Box(
                modifier = Modifier
                    .width(35.dp)
                    .height(5.dp)
                    .background(
                        color = AlifTheme.colors.surface300,
                        shape = RoundedCornerShape(50),
                    ),
            )

            Text(
                text = stringResource(R.string.contact_choose),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Closing sends an empty query, which clears the filter the same way as erasing
                // the text.
                Search(
                    text = searchText,
                    placeholder = stringResource(R.string.action_search),
                    onTextChange = { eventDispatcher(ContactQuery(it)) },
                    onCloseClicked = { eventDispatcher(ContactQuery("")) },
                    onSearchClicked = { eventDispatcher(ContactQuery(it)) }
                )
            }

            // A null cursor and an empty cursor both show the not-found screen, so count is read
            // only when the cursor exists.
            if (uiState.contactsCursor == null || uiState.contactsCursor.count == 0) {
                InstallmentEmptyScreen(stringResource(R.string.not_found))
            } else {
                LazyColumn {
                    // Every row moves the one shared cursor to its own index before reading, so
                    // the reads must stay right after the move inside the same item block.
                    items(uiState.contactsCursor.count) { index ->
                        uiState.contactsCursor.moveToPosition(index)
                        // getColumnIndex returns -1 if the column is not in the cursor, and the
                        // name may be null; either way it is passed on unchanged.
                        val displayName =
                            uiState.contactsCursor.getString(
                                uiState.contactsCursor.getColumnIndex(
                                    ContactsContract.Contacts.DISPLAY_NAME
                                )
                            )

                        // A null number becomes an empty string, then spaces and hyphens are
                        // removed, so "12 34-56" becomes "123456".
                        val phoneNumber =
                            uiState.contactsCursor.getString(
                                uiState.contactsCursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                                )
                            )
                                .orEmpty()
                                .replace(" ", "")
                                .replace("-", "")

                        // The click lambda's phoneNumber parameter shadows the outer one, so the
                        // dispatched values are whatever ContactItem passes back. The number goes
                        // through toUzFullPhone first, and the close intent is sent last.
                        ContactItem(
                            name = displayName,
                            phoneNumber = phoneNumber,
                            onClick = { phoneOwner, phoneNumber ->
                                eventDispatcher(PhoneOwner(phoneOwner))
                                eventDispatcher(PhoneNumber(phoneNumber.toUzFullPhone()))
                                eventDispatcher(CloseContactBottomSheet)
                            })
                    }
                }
            }
        }
    }
}
