/*
 * Shows the phone's contacts in a bottom sheet and returns the chosen phone number to the previous
 * screen as a string result. ContactsBottomSheet collects the view model's UI state and search
 * text as Compose State and passes them, together with the model's event dispatcher, to
 * ContactsBottomSheetContent. Every change in the search field goes back to the model as a
 * ContactQuery intent. Each list row reads its name and number directly from the cursor held in
 * the UI state, and tapping a row navigates back with that number.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import android.provider.ContactsContract
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.search.Search
import tj.alif.mobi.core.ui.components.transfer.PinnedTransferItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.presentation.components.RecentTransfersEmptyItem
import tj.alif.mobi.transfer.presentation.components.SearchEmptyItem
import tj.alif.mobi.transfer.presentation.viewmodels.contacts.ContactsIntent
import tj.alif.mobi.transfer.presentation.viewmodels.contacts.ContactsUIState
import tj.alif.mobi.transfer.presentation.viewmodels.contacts.ContactsViewModel
import tj.alif.mobi.transfer.utils.defaultColor

/**
 * The view model defaults to a Hilt-provided instance. collectAsState makes this sheet recompose
 * each time uiState or searchTextState emits.
 */
@Composable
fun ContactsBottomSheet(
    model: ContactsViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<String>
) {
    ContactsBottomSheetContent(
        model.uiState.collectAsState(),
        model.searchTextState.collectAsState(),
        model::onEventDispatcher,
        navController,
        resultBackNavigator
    )
}

/**
 * Takes State holders rather than plain values, so every read of .value below is tracked by
 * Compose and triggers recomposition when the model changes.
 */
@Composable
fun ContactsBottomSheetContent(
    uiState: State<ContactsUIState>,
    searchState: State<String>,
    eventDispatcher: (ContactsIntent) -> Unit,
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<String>
) {
    // Вычисляем максимум через конфигурацию экрана
    val maxHeight = (LocalConfiguration.current.screenHeightDp * 0.95).dp

    // heightIn caps the sheet at 95% of the screen height, so an 800dp screen gives at most 760dp.
    // imePadding lifts the content above the keyboard while the search field has focus.
    Column(
        modifier = Modifier
            .heightIn(max = maxHeight)
            .fillMaxWidth()
            .background(color = AlifTheme.colors.surface500)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // Small rounded 36x5dp bar drawn above the title as the sheet's handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = CircleShape
                )
        )

        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 0.dp),
            text = stringResource(R.string.contacts),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The search field stays visible while a query is typed, even when emptyContact is true.
        // Without the second condition, a search that matched nothing would hide the field, and
        // the query could no longer be edited.
        if (!uiState.value.emptyContact || (searchState.value.isNotEmpty())) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 0.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Each callback sends a ContactQuery. Typing sends the new text, closing sends an
                // empty query, and the search action resends the current text.
                Search(
                    text = searchState.value,
                    placeholder = stringResource(R.string.action_search),
                    onTextChange = {
                        eventDispatcher.invoke(
                            ContactsIntent.ContactQuery(it)
                        )
                    },
                    onCloseClicked = {
                        eventDispatcher.invoke(
                            ContactsIntent.ContactQuery("")
                        )
                    },
                    onSearchClicked = {
                        eventDispatcher.invoke(
                            ContactsIntent.ContactQuery(searchState.value)
                        )
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // emptyContact is checked before loading, so an empty result is shown in place of the
        // spinner. With an empty query it means the phone has no contacts; with a typed query it
        // means nothing matched.
        if (uiState.value.emptyContact) {
            if (searchState.value.isEmpty()) {
                RecentTransfersEmptyItem(
                    title = stringResource(R.string.contacts),
                    message = "К сожалению, на вашем телефоне нет ни одного контакта",
                    icon = R.drawable.ic_sad_empty
                )
            } else {
                SearchEmptyItem()
            }
        } else if (uiState.value.loading) {
            // Fixed 45dp gaps above and below keep the spinner roughly where the list would start.
            Spacer(modifier = Modifier.height(45.dp))

            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = AlifTheme.colors.primary500,
                strokeWidth = 3.dp
            )

            Spacer(modifier = Modifier.height(45.dp))
        } else {
            LazyColumn {
                // The row count is the cursor's count, or 0 when there is no cursor. Each item
                // moves the shared cursor to its own index before reading, so its reads must
                // follow this moveToPosition call and come from the row it just selected.
                items(uiState.value.contactsCursor?.count ?: 0) {
                    uiState.value.contactsCursor?.moveToPosition(it)
                    // Reads the display-name column of the current row.
                    val name = uiState.value.contactsCursor?.getString(
                        uiState.value.contactsCursor?.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        ) ?: 1
                    )

                    // Reads the number column and strips spaces and hyphens, so "90 123-45"
                    // becomes "9012345".
                    val phone = uiState.value.contactsCursor?.getString(
                        uiState.value.contactsCursor?.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DATA
                        ) ?: 1
                    )?.replace(" ", "")?.replace("-", "")

                    // The row is never pinned and has no menu or popup. A tap returns the stripped
                    // number through resultBackNavigator, or an empty string when the number is
                    // null.
                    PinnedTransferItem(
                        title = name.toString(),
                        avatarTitle = name.toString().getInitialName(),
                        subtitle = phone.toString(),
                        isPinned = false,
                        brush = Brush.linearGradient(defaultColor()),
                        isShowMoreButton = false,
                        backgroundColor = AlifTheme.colors.surface500,
                        isShowPopup = false,
                        itemClick = {
                            resultBackNavigator.navigateBack(phone ?: "")
                        }
                    )
                }
            }
        }
    }
}
