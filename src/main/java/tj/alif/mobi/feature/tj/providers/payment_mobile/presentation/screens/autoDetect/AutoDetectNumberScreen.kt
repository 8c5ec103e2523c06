/*
 * Lets the user type or pick a phone number, asks AutoDetectNumberViewModel to detect its mobile
 * provider, and hands the number and the provider on through navigate. The screen reads uiState
 * and searchText from the view model and sends most user actions back as method calls or
 * AutoDetectNumberIntent events. Bottom sheets, the hint card, the loading dialog and the button
 * state are all drawn from that state. The READ_CONTACTS permission decides the lower part of the
 * screen. While it is denied, a prompt leads either to a permission request or to the app
 * settings; once it is granted, ContactList shows the contacts, and tapping one fills the field
 * and starts the lookup.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.autoDetect

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.contacts.GetContactsAccess
import tj.alif.mobi.core.ui.components.contacts.UserContactHeader
import tj.alif.mobi.core.ui.components.contacts.UserContactItem
import tj.alif.mobi.core.ui.components.contacts.checkFirstDigit
import tj.alif.mobi.core.ui.components.empty_screens.FrequentEmptyScreen
import tj.alif.mobi.core.ui.components.text_fields.InputPrimaryNumber
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.components.AutoDetectBottomSheet
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.components.AutoDetectGetPermissionBottomSheet
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.components.ShowAgainPermissionBottomSheet
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent.AutoDetectNumberIntent
import tj.alif.mobi.providers.payment_mobile.R

/**
 * Composes the whole screen: sheets and dialog overlays first, then the app bar, number field,
 * optional hint, contacts area and the forward button pinned to the bottom by a weighted spacer.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AutoDetectNumberScreen(
    title: String,
    viewModel: AutoDetectNumberViewModel = hiltViewModel(),
    navigate: (String, ProvidersPayload?) -> Unit
) {
    // Every change to uiState recomposes the screen, so each of the flags below is checked again
    // on every state update.
    val uiState by viewModel.uiState.collectAsState()
    // The back arrow uses the NavController found from the hosting view, not the navigate
    // callback.
    val controller = LocalView.current.findNavController()

    // The dialog is drawn as long as loading stays true in uiState.
    if (uiState.loading)
        ShowProgressDialog()

    val context = LocalContext.current
    val contactsPermission = rememberPermissionState(
        android.Manifest.permission.READ_CONTACTS,
    )
    val searchText by viewModel.searchText.collectAsState()
    // rememberSaveable keeps this flag across configuration changes. Before the first request the
    // status gives no rationale and is not granted, which is the same as a permanent denial, so
    // this flag is what tells those two cases apart.
    var permissionRequested by rememberSaveable { mutableStateOf(false) }

    // The constant key makes this run once when the screen enters composition, offering the access
    // sheet right away if contacts are not yet allowed.
    LaunchedEffect(true) {
        if (contactsPermission.status is PermissionStatus.Denied) {
            viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowAccessBottomSheet(true))
        }
    }

    // The info sheet is opened by tapping the hint card and closed by its own callback, which
    // clears the flag.
    if (uiState.showBottomSheet) {
        AutoDetectBottomSheet {
            viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowBottomSheet(false))
        }
    }

    // Reached from the contacts prompt when no rationale is due. Both buttons clear the flag, and
    // the access button first opens this app's details page in the system settings.
    if (uiState.showAgainAccessAlert) {
        ShowAgainPermissionBottomSheet(
            cancelClick = {
                viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowAgainAccessAlert(false))
            },
            accessClick = {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + "tj.alif.mobi")
                )
                context.startActivity(intent)
                viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowAgainAccessAlert(false))
            }
        )
    }
    // Each button clears the flag, so the sheet closes whatever the user picks.
    if (uiState.showAccessBottomSheet) {
        AutoDetectGetPermissionBottomSheet(
            accessClick = {
                if (contactsPermission.status.shouldShowRationale) {
                    // Marks that a request has been made, so a later no-rationale denial is
                    // treated as permanent instead of as a first request.
                    permissionRequested = true
                    contactsPermission.launchPermissionRequest()
                } else if (permissionRequested && contactsPermission.status.isPermanentlyDenied()) {
                    // The system dialog will not show again, so send the user to the app settings
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + "tj.alif.mobi")
                    )
                    context.startActivity(intent)
                } else {
                    permissionRequested = true
                    // Covers the first ever request, when no rationale is shown yet and
                    // permissionRequested is still false.
                    contactsPermission.launchPermissionRequest()
                }
                viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowAccessBottomSheet(false))
            },
            cancelClick = {
                viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowAccessBottomSheet(false))
            },
        )
    }

    Column {
        CustomTopAppBar(
            title = title,
            0.dp,
            onBackClicked = {
                controller.navigateUp()
            },
        )
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp
            )
        ) {
            // Input is handled in three steps: overlong text is dropped, the text is filtered, and
            // a provider lookup runs only at full length.
            InputPrimaryNumber(
                textFieldValue = searchText,
                textChanged = {
                    if (it.text.length > 13) {
                        return@InputPrimaryNumber
                    }
                    val success =  it.text.filterIndexed { index, c ->
                        c.isLetterOrDigit() || c == '+' && index == 0
                    }

                    if (searchText.text.isEmpty()){
                        viewModel.onSearchTextChange(TextFieldValue(checkFirstDigit(success.replaceSpace()), TextRange(checkFirstDigit(success.replaceSpace()).length)))
                    } else {
                        viewModel.onSearchTextChange(it)
                    }

                    if (success.length == 13) {
                        viewModel.getMobileProvider(success)
                    } else viewModel.setDefault()
                },
                endIconClicked = {
                    viewModel.setDefault()
                    viewModel.onSearchTextChange(TextFieldValue(""))
                },
                phoneResponse = uiState.responseData,
                label = stringResource(id = R.string.number_or_name),
            )

            // The close icon inside the card calls hideMobileHint, and a tap anywhere else on the
            // row opens the provider info bottom sheet.
            if (uiState.showHint) {
                Card(
                    modifier = Modifier.padding(top = 16.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp)
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFF2DCB85),
                                        Color(0xFF28A08C),
                                    ),
                                    start = Offset(10f, 10f),
                                    end = Offset.Infinite,
                                    tileMode = TileMode.Mirror
                                ),
                            )
                            .clickable {
                                viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowBottomSheet(true))
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the text take the space left over after the fixed 92dp
                        // image and the close icon.
                        Text(
                            text = stringResource(id = R.string.provider_info_title),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 16.dp)
                                .weight(1f),
                            color = AlifTheme.colors.former,
                            style = AlifTheme.typography.body2,
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Image(
                            painter = painterResource(id = R.drawable.ic_mobile_operator),
                            contentDescription = null,
                            modifier = Modifier
                                .size(92.dp),
                            alignment = Alignment.BottomCenter
                        )

                        // Aligned to the top of the row, this small close icon has its own click
                        // handler, separate from the row's.
                        Icon(
                            painter = painterResource(id = R.drawable.close_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable {
                                    viewModel.hideMobileHint()
                                }
                                .align(Alignment.Top)
                                .padding(10.dp)
                                .size(12.dp),
                            tint = AlifTheme.colors.former
                        )
                    }
                }
            }

            // With a rationale due, the prompt reopens the in-app access sheet, which can still
            // launch the system dialog. Without one, it goes to the alert that leads to the app
            // settings.
            if (contactsPermission.status is PermissionStatus.Denied) {
                if (contactsPermission.status.shouldShowRationale) {
                    Box(
                        modifier = Modifier.padding(top = 40.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        GetContactsAccess {
                            viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowAccessBottomSheet(true))
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.padding(top = 40.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        GetContactsAccess {
                            viewModel.onEventDispatcher(AutoDetectNumberIntent.ShowAgainAccessAlert(true))
                        }
                    }
                }
            }

            // Contacts are composed only once the permission is granted, so ContactList and its
            // loading never run without access.
            if (contactsPermission.status is PermissionStatus.Granted) {
                // Picking a contact clears any earlier detection, puts the phone into the field
                // with the cursor at its end, and looks up the provider for it. The phone is not
                // filtered and its length is not checked here.
                ContactList(viewModel) {
                    viewModel.setDefault()
                    viewModel.onSearchTextChange(TextFieldValue(it.phone.toString(), TextRange(it.phone!!.length)))
                    viewModel.getMobileProvider(it.phone)
                }

            }

            // The weighted spacer takes the remaining height, which keeps the forward button at
            // the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            DefaultButton(
                text = stringResource(id = R.string.forward),
                enabled = uiState.buttonEnabled,
                onClick = {
                    navigate(
                        viewModel.searchText.value.text.substringAfter(uiState.provider!!.fields!![0].prefix!!),
                        uiState.provider
                    )

                }
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Shows the contacts from the view model as a list grouped by first character, with sticky
 * headers, and shows an empty-state image over it when contactsState reports empty.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactList(
    viewModel: AutoDetectNumberViewModel,
    contactChosen: (ContactModelData) -> Unit,
) {
    val state1 = viewModel.contactsState.value
    val state = viewModel.contactsData.collectAsState()

    // Loads contacts once on entry, and only when none are held yet, so coming back to the screen
    // reuses the contacts already loaded.
    LaunchedEffect(true) {
        if (state.value.isNullOrEmpty()) {
            viewModel.getAllContacts()
        }
    }

    // groupBy keeps groups in the order their first member appears, so the headers follow the
    // order of the loaded list and are not sorted here.
    val groupedName = state.value.groupBy { it.firstChar }
    Box(
        modifier = Modifier.padding(top = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier.padding(
                horizontal = 0.dp,
                vertical = 0.dp
            )
        ) {
            // Each group adds one sticky header that stays pinned while its contacts scroll
            // beneath it.
            groupedName.forEach { (initial, contactsForInitial) ->
                stickyHeader {
                    UserContactHeader(initial)
                }
                items(contactsForInitial.size) { noteIndex ->
                    val contact = contactsForInitial[noteIndex]
                    UserContactItem(
                        itemClick = {
                            contactChosen(it)
                        },
                        item = contact,
                    )
                }
            }
        }
        // This check uses contactsState, not the emptiness of contactsData, and the empty screen
        // is laid over the list inside the same Box.
        if (state1.isEmpty) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 70.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                FrequentEmptyScreen(
                    emptyFrequentText = stringResource(R.string.contacts_empty_txt),
                    painterResourceId = R.drawable.ic_empty_contacts
                )
            }
        }
    }
}

/**
 * Returns true when no rationale is due and the permission is not granted. This also holds before
 * any request has been made, so callers pair it with their own record of having asked.
 */
@ExperimentalPermissionsApi
fun PermissionStatus.isPermanentlyDenied(): Boolean {
    return !shouldShowRationale && !isGranted
}
