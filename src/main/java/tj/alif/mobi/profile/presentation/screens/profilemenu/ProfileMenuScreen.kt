/*
 * Renders the profile menu as one vertically scrolling column and turns user taps into
 * ProfileMenuIntent values or NavController navigation. Each recomposition reads
 * ProfileMenuUiState flags and shows or hides dialogs, progress indicators and popups in response,
 * so the screen depends on the caller clearing those flags through the intents it sends back. Menu
 * content comes from state.payload: the first and last entries are drawn as free-standing blocks
 * and the entries between them as titled cards of rows. A single scroll state links the column,
 * the fading parallax header and a compact app bar that fades in once the column has scrolled.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.R.id as ViewIds
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.presentation.components.ProfileListItem
import tj.alif.mobi.profile.presentation.screens.MenuFragment
import tj.alif.mobi.profile.presentation.screens.profile.ProfileAppBarView
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileMenuUiState
import tj.alif.mobi.registration.MyIdSuccessDialog
import tj.alif.mobi.utils.ProcessDialogType
import kotlin.math.min

/**
 * Needs a host whose LocalContext is a HomeActivity, plus the MenuFragment that owns it. Rows that
 * open a bottom sheet use the given scope and sheet state, because show() is a suspend call and
 * cannot run directly inside a click handler.
 */
@Composable
private fun ProfileMenuContent(
    controller: NavController,
    scope: CoroutineScope,
    fragment: MenuFragment,
    bottomSheetState: ModalBottomSheetState,
    state: ProfileMenuUiState,
    actions: (ProfileMenuIntent) -> Unit
) {

    // The same scroll state drives the column's scrolling, the header alpha and translation in the
    // edge sections, and the compact app bar after the column, so all three stay in step.
    val scrollState = rememberScrollState()
    // The unchecked cast throws ClassCastException if this content is hosted by any other context
    // type. The activity's supportFragmentManager is used to show the success dialog below.
    val context = LocalContext.current as HomeActivity

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome)
            .verticalScroll(scrollState)
            .padding(top = ConstantsUtils.statusBarPadding.dp)
    ) {
        // The dialog is part of composition and stays on screen only while the flag is true, so
        // each button sends an intent that is expected to change the state.
        if (state.logOutDialogState) {
            ConfirmAlertDialog(
                title = stringResource(R.string.menu_sign_out),
                description = stringResource(R.string.menu_sign_out_message),
                positiveText = stringResource(R.string.reset_pin_exit),
                negativeText = stringResource(R.string.cancel),
                onPositiveClick = {
                    actions(ProfileMenuIntent.LogOut)
                },
                onNegativeClick = {
                    actions(ProfileMenuIntent.CloseLogOutDialog)
                }
            )
        }

        // The navigation call runs inside composition, so it is reached again on every
        // recomposition for as long as logOutState stays true.
        if (state.logOutState) {
            controller.navigateSafe(ViewIds.action_global_registration)
        }

        // The country check is case-insensitive, so "UZ" and "uz" both match. The first callback
        // closes the identification prompt and the second opens the MyId screen.
        if (state.myIdState && state.countryCode.lowercase() == "uz") {
            val ctx = LocalContext.current
            Popups.showMyIdFullDialog(
                ctx,
                MyIDType.CARD,
                { actions(ProfileMenuIntent.CloseMyIdIdentification) },
                { controller.navigateSafe(ViewIds.action_global_MyIdFragment) }
            )
        }

        // The message goes through toString() on a nullable chain, so when infoModel or its
        // message is null the dialog text is the four-letter string "null".
        if (state.identificationState) {
            AlifAlert.showProgressDialog(
                cancelable = true,
                parentFragmentManager = fragment.parentFragmentManager,
                dialogType = ProcessDialogType.SUCCESS,
                message = state.infoModel?.message.toString()
            )
            // Sent in the same composition pass that shows the dialog, right after the show call.
            actions(ProfileMenuIntent.ChangeIdentificationState)

        }

        // Uses the fragment's context instead of the activity cast above. The alert is requested
        // on every recomposition while the flag stays true.
        if (state.identificationErrorState) {
            AlifAlert.showAlert(
                context = fragment.requireContext(),
                message = state.message
            )
        }

        // The listener is registered during composition, so it is registered again on each
        // recomposition. FragmentManager keeps one listener per request key, so a later
        // registration replaces the earlier one. A missing "code" entry reaches the intent as the
        // string "null". The MyId popup is dismissed only if one is currently held.
        fragment.setFragmentResultListener("ResultCode") { _, bundle ->
            actions(ProfileMenuIntent.IdentificationMyId(bundle.getString("code").toString()))
            Popups.myIdDialog?.dismiss()
        }
        fragment.getMyIdError()

        if (state.alifState) {
            // The dialog is created and shown once when alifState becomes true.
            // Dismissing it sends CloseAlifMember.
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect runs once while this branch stays composed. If
                // alifState turns false and then true again, the effect leaves and re-enters
                // composition and shows a new dialog.
                val dialog = MyIdSuccessDialog()
                dialog.setData(
                    image = R.drawable.ic_alif_wrapper,
                    title = R.string.menu_identified,
                    description = R.string.menu_identified_desc,
                    primaryBtnText = R.string.understооd
                )
                dialog.setOnDismissListener {
                    actions(ProfileMenuIntent.CloseAlifMember)
                }
                // Uses the activity's fragment manager with a fixed tag, so the dialog belongs to
                // the activity and not to MenuFragment.
                dialog.show(context.supportFragmentManager, "MyIdSuccessDialog")
            }
        }

        // Show or hide is called on every recomposition, so the progress dialog follows the
        // loading flag for as long as this content is composed.
        if (state.loading) {
            AlifAlert.showProgressDialog(context = LocalContext.current)
        } else {
            AlifAlert.hideProgressDialog()
        }

        // The first and the last sections are the header and the footer; the sections between are cards
        state.payload.keys.forEachIndexed { index, key ->
            val value = state.payload[key]
            // For example, with five payload keys, indices 0 and 4 go to the else branch and 1 to
            // 3 become cards. With one or two keys, every entry takes the else branch.
            if (index != 0 && index != state.payload.size - 1) {
                Card(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = AlifTheme.colors.surface500,
                    elevation = 0.dp
                ) {
                    Column(
                        modifier = Modifier.padding(vertical = 4.dp)
                    ) {
                        // The card title is the key's prefix before the first underscore;
                        // "general_1" gives "general". A key with no underscore yields the whole
                        // key. A key starting with "_" yields a blank prefix, so no title is
                        // drawn.
                        val title = key.substringBefore("_")
                        if (title.isNotBlank()) {
                            // Only "general" and "help" have their own strings; any other
                            // non-blank prefix is shown with the appearance title.
                            Text(
                                text = when (title) {
                                    "general" -> stringResource(R.string.profile_general)
                                    "help" -> stringResource(R.string.help)
                                    else -> stringResource(R.string.menu_appearance)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle1
                            )
                        }

                        value?.forEach {
                            // The when has no else branch, so an action string that is not listed
                            // renders nothing and leaves no gap in the card.
                            when (it.action) {
                                "personalInfo" -> ProfileListItem(
                                    icon = 2131232109,
                                    title = stringResource(R.string.profile_personal_data),
                                    action = "personalInfo"
                                ) { actions(ProfileMenuIntent.OpenPersonalInfo) }

                                "privacy" -> ProfileListItem(
                                    icon = 2131231856,
                                    title = stringResource(R.string.safety),
                                    action = "privacy"
                                ) { actions(ProfileMenuIntent.OpenPrivacy) }

                                "documents" -> ProfileListItem(
                                    icon = 2131231680,
                                    title = stringResource(R.string.documents),
                                    action = "documents"
                                ) { actions(ProfileMenuIntent.OpenDocuments) }

                                "allLimits" -> ProfileListItem(
                                    icon = 2131231843,
                                    title = stringResource(R.string.menu_all_limit),
                                    action = "allLimits"
                                ) { controller.navigateSafe(ViewIds.action_global_to_limits) }

                                "faq" -> ProfileListItem(
                                    icon = 2131231727,
                                    title = stringResource(R.string.menu_faq),
                                    action = "faq"
                                ) { controller.navigateSafe(ViewIds.action_global_to_faq) }

                                "language" -> {
                                    // The row is drawn only when some language is marked selected;
                                    // the value shown is that language's string resource. If none
                                    // is selected, the language row is left out.
                                    val languageData =
                                        state.languages.firstOrNull { item -> item.isSelected == true }
                                    if (languageData != null) {
                                        ProfileListItem(
                                            icon = 2131231835,
                                            title = stringResource(R.string.settings_change_lan),
                                            action = "language",
                                            value = "${stringResource(languageData.languageTextId)}"
                                        ) {
                                            // The intent is sent before the sheet opens, and the
                                            // sheet is shown in the caller's scope.
                                            actions(ProfileMenuIntent.OpenLanguage)
                                            scope.launch { bottomSheetState.show() }
                                        }
                                    }
                                }

                                "theme" -> ProfileListItem(
                                    icon = 2131232081,
                                    title = stringResource(R.string.settings_dark_mode),
                                    action = "theme",
                                    value = if (state.currentThemeTextId == 0) "" else stringResource(
                                        state.currentThemeTextId
                                    )
                                ) { actions(ProfileMenuIntent.OpenTheme) }

                                "address" -> ProfileListItem(
                                    icon = 2131231865,
                                    title = stringResource(R.string.menu_map),
                                    action = "address",
                                    subtitle = stringResource(R.string.menu_map_desc)
                                ) { controller.navigateSafe(ViewIds.action_global_to_map) }

                                "notification" -> ProfileListItem(
                                    icon = 2131231566,
                                    title = stringResource(R.string.news_notification),
                                    action = "notification"
                                ) { actions(ProfileMenuIntent.OpenNotification) }

                                "namazTime" -> ProfileListItem(
                                    icon = 2131231826,
                                    title = stringResource(R.string.namaz_time),
                                    action = "namazTime"
                                ) { controller.navigateSafe(ViewIds.action_global_to_namaz) }

                                "settingsWidget" -> ProfileListItem(
                                    icon = 2131232153,
                                    title = stringResource(R.string.main_screen_widget_settings),
                                    action = "settingsWidget"
                                ) {
                                    // Uses the same shared bottom sheet as the language row:
                                    // intent first, then the sheet is shown in the caller's scope.
                                    actions(ProfileMenuIntent.OpenSettingsWidget)
                                    scope.launch { bottomSheetState.show() }
                                }

                                "aboutApp" -> ProfileListItem(
                                    icon = 2131231484,
                                    title = stringResource(R.string.menu_about_app),
                                    action = "aboutApp",
                                    subtitle = stringResource(R.string.version) + " " + state.appVersion,
                                    showArrow = false,
                                    isClickable = false
                                )
                            }
                        }
                    }
                }
            } else {
                // Edge sections are drawn without a card wrapper, and each action picks a
                // full-width block. Unlisted actions draw nothing.
                value?.forEach {
                    when (it.action) {
                        "profileDefault" -> ProfileDefault(
                            state,
                            actions,
                            Modifier
                                .graphicsLayer {
                                    // maxValue is kept at least 1, so the division never hits zero
                                    // when the column cannot scroll. With maxValue 1000 and value
                                    // 400, alpha is 1 − 0.4 × 1.5 = 0.4 and reaches 0 at about
                                    // two-thirds of the range. The header moves down by half the
                                    // scrolled distance, so it scrolls away at half speed.
                                    alpha = 1f - scrollState.value.toFloat() / scrollState.maxValue.coerceAtLeast(1) * 1.5f
                                    translationY = scrollState.value * 0.5f
                                }
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { actions(ProfileMenuIntent.OpenProfile) },
                            scrollState,
                            {
                                // Only a "tj" country code leads to online identification; for
                                // every other code this callback does nothing.
                                if (state.countryCode.lowercase() == "tj") {
                                    controller.navigateSafe(ViewIds.action_global_to_onlineIdentFragment)
                                }
                            },
                            { controller.navigateUp() }
                        )

                        "myQr_limits" -> MyQRLimits(controller)

                        "profileExtended" -> ProfileExtended(
                            scrollState,
                            state,
                            actions,
                            bottomSheetState,
                            scope,
                            Modifier
                                .graphicsLayer {
                                    // Same fade and half-speed shift as the default header, so
                                    // both header types behave the same.
                                    alpha = 1f - scrollState.value.toFloat() / scrollState.maxValue.coerceAtLeast(1) * 1.5f
                                    translationY = scrollState.value * 0.5f
                                }
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { actions(ProfileMenuIntent.OpenProfile) },
                            { controller.navigateUp() }
                        )

                        "nextMonthsLimits" -> {
                            // Needs at least two entries: index 0 is the current month and index 1
                            // the next. Any further entries are ignored. With zero or one entry
                            // the whole block, title included, is skipped.
                            val transactionLimits = state.transactionLimits
                            // Both the current and the next month's limits are shown
                            if (transactionLimits.size > 1) {
                                val currentMonthlyLimit = transactionLimits[0]
                                val nextMonthlyLimit = transactionLimits[1]
                                Column(
                                    modifier = Modifier
                                        .padding(bottom = 4.dp)
                                        .fillMaxWidth()
                                ) {
                                    Text(
                                        text = stringResource(R.string.transfer_free_limit),
                                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                        color = AlifTheme.colors.basic300,
                                        style = AlifTheme.typography.subtitle2
                                    )
                                    // A lazy row with exactly two fixed items; it scrolls
                                    // horizontally when the two cards are wider than the screen.
                                    LazyRow {
                                        item { TransactionLimitItem(currentMonthlyLimit) }
                                        item { TransactionLimitItem(nextMonthlyLimit) }
                                    }
                                }
                            }
                        }

                        "logOut" -> Box(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                        ) {
                            // Tapping only opens the confirmation. The actual log out is sent from
                            // the dialog's positive button at the top of the column.
                            ConfirmButtonModalCard(
                                title = stringResource(R.string.reset_pin_exit),
                                icon = R.drawable.ic_log_out,
                                backgroundColor = AlifTheme.colors.surface500,
                                textColor = AlifTheme.colors.basic500,
                                iconTint = AlifTheme.colors.basic500
                            ) { actions(ProfileMenuIntent.OpenLogOutDialog) }
                        }
                    }
                }
            }
        }
    }

    // Profile Data
    state.profileData?.let { profileData ->
        if (scrollState.value > 10) {
            // This point is reached only once the column has scrolled more than 10 px, so maxValue
            // is above 10 and the division is safe. With maxValue 1000 and value 100, alpha is
            // min(1, 0.1 × 5) = 0.5, and the bar becomes fully opaque at one-fifth of the range.
            val alpha =
                min(1f, scrollState.value / scrollState.maxValue.toFloat() * 5)

            // Emitted after the Column, as its sibling, so where it sits relative to the list
            // depends on the caller's layout. Status bar padding is added so the bar clears the
            // system bar, as the column does.
            Box(
                modifier = Modifier
                    .alpha(alpha)
                    .fillMaxWidth()
                    .background(AlifTheme.colors.surface500)
                    .padding(top = ConstantsUtils.statusBarPadding.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Both name parts are trimmed and joined with one space. If lastName is blank, the
                // name is just the trimmed first name followed by a trailing space.
                ProfileAppBarView(
                    elevation = 0.dp,
                    name = "${profileData.firstName.trim()} ${profileData.lastName.trim()}",
                    onBackClick = {
                        controller.navigateUp()
                    }
                )
            }
        }
    }
}
