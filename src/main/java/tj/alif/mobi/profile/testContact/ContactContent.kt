/*
 * Shows a bottom sheet where the user searches device contacts and picks a phone number. A Box
 * takes 90% of the available height and pins a rounded Column to its bottom. The Column stacks a
 * drag handle, a title, a search field, and then either an empty state or a lazy list read
 * directly from the cursor in uiState. Search edits and item taps go out as TestIntentContacts
 * through eventDispatcher, so any filtering of the cursor is left to whatever receives those
 * intents.
 */
package tj.alif.mobi.profile.testContact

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
import tj.alif.mobi.core.ui.components.ContactItem
import tj.alif.mobi.core.ui.components.search.Search
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.screens.InstallmentEmptyScreen

/**
 * searchText comes in from the caller rather than being held locally, so the field only changes
 * when the caller passes back the query that was sent in ContactQuery.
 */
@Composable
fun ContactsContent(
    uiState: TestUiStateContacts,
    searchText: String,
    eventDispatcher: (TestIntentContacts) -> Unit,
    onClickItem: () -> Unit
) {
    // With fillMaxHeight(0.9f) and BottomCenter, the top tenth of the space stays empty and the
    // sheet sits at the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // clip comes before background so the surface colour takes the rounded top corners;
        // 1.dp.times(12) is simply 12 dp.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .fillMaxWidth()
                .background(AlifTheme.colors.surface500)
                .padding(top = 1.dp.times(12)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .width(1.dp.times(35))
                    .height(1.dp.times(5))
                    .background(AlifTheme.colors.surface300, shape = RoundedCornerShape(50))
            )
            Text(
                text = stringResource(R.string.contact_choose),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 1.dp.times(16), vertical = 1.dp.times(20)),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 1.dp.times(16)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Both closing and submitting the search send an empty ContactQuery, so they clear
                // the query rather than run a separate search.
                Search(
                    text = searchText,
                    placeholder = stringResource(R.string.action_search),
                    onTextChange = {
                        eventDispatcher.invoke(TestIntentContacts.ContactQuery(it))
                    },
                    onCloseClicked = {
                        eventDispatcher.invoke(TestIntentContacts.ContactQuery(""))
                    },
                    onSearchClicked = {
                        eventDispatcher.invoke(TestIntentContacts.ContactQuery(""))
                    }

                )


            }
            // A null cursor and a cursor with no rows both fall through to the not-found screen.
            if (uiState.contactsCursor == null || uiState.contactsCursor.count == 0)
                InstallmentEmptyScreen(stringResource(R.string.not_found))
            else{
                LazyColumn {
                    // Each item is addressed by its row index, and moveToPosition(i) moves the one
                    // shared cursor, so the column reads below must come right after it within the
                    // same item.
                    items(uiState.contactsCursor.count){ i ->

                        uiState.contactsCursor.moveToPosition(i)
                        val name =
                            uiState.contactsCursor.getString(uiState.contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        val phone =
                            uiState.contactsCursor.getString(uiState.contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // Spaces and hyphens are stripped, so "+992 93-123-45-67" becomes
                        // "+992931234567".
                        val phoneAfterReplacing =
                            phone.replace(" ", "").replace("-", "")

                        // On tap, onClickItem runs first, and then only the last nine characters
                        // of the number are dispatched, so "+992931234567" is sent as "931234567".
                        ContactItem(name,
                            phoneAfterReplacing,
                            onClick = { _, phoneNumber ->
                                onClickItem.invoke()
                                eventDispatcher.invoke(TestIntentContacts.PhoneNumber(phoneNumber.takeLast(9)))
                            }
                        )
                    }
                }
            }
        }
    }

}
