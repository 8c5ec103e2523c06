/*
 * Draws the profile menu from the view model's state: the screen collects the UI state, wraps the
 * menu in a bottom sheet for choosing a language, and turns taps into intents. The rows come from
 * the state's payload, a keyed map of sections in which each entry carries an action string. The
 * first and last sections hold the profile header, the QR limits and the log-out button, and the
 * sections between them are drawn as titled cards. State changes such as log-out or opening the
 * sheet go to the view model's dispatcher, while moves to other screens go to the caller's
 * navigation dispatcher; the scroll position fades the header and brings in a compact app bar.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.findNavController
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.presentation.component.ProfileListItem
import tj.alif.mobi.presentation.screen.viewmodel.ProfileMenuViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent
import tj.alif.mobi.presentation.state.ProfileMenuUiState
import tj.alif.mobi.profile.R

/**
 * Entry composable for the menu. It owns the bottom-sheet state and coroutine scope, which it
 * shares with the menu content so a row can open the sheet. It also handles a language choice by
 * hiding the sheet, dispatching the change with the current context and calling
 * navigateToHomeFragment.
 */
@Composable
fun ProfileMenuScreen(
  navigateToHomeFragment: () -> Unit,
  viewModel: ProfileMenuViewModel,
  navigationDispatcher: (ProfileMenuIntent) -> Unit,
) {
  // collectAsState recomposes the screen each time the view model emits a new state, so every
  // branch below reads the latest snapshot.
  val uiState: ProfileMenuUiState = viewModel.uiState.collectAsState().value
  // The NavController is taken from the hosting Android View, so this composable must sit inside a
  // view hierarchy that has a navigation host; View.findNavController throws otherwise.
  val navController = LocalView.current.findNavController()
  val coroutineScope = rememberCoroutineScope()

  // The sheet starts hidden, and skipping the half-expanded state makes show() open it fully in
  // one step.
  val modalBottomSheetState =
    rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Hidden,
      skipHalfExpanded = true,
    )

  val context = LocalContext.current
  viewModel.onEventDispatcher(ProfileMenuIntent.LoadCurrentTheme)

  // A finished log-out leaves for registration, the screen the app shows with no token.
  LaunchedEffect(uiState.logOutState) {
    if (uiState.logOutState) navController.navigateSafe(R.id.action_global_registration)
  }

  // The menu is passed in as the sheet's content, so it stays on screen behind the sheet and
  // receives the same sheet state that its language row uses to open it.
  ProfileBottomSheet(
    modalBottomSheetState = modalBottomSheetState,
    uiState = uiState,
    content = {
      ProfileMenuContent(
        navController = navController,
        coroutineScope = coroutineScope,
        modalBottomSheetState = modalBottomSheetState,
        uiState = uiState,
        eventDispatcher = viewModel::onEventDispatcher,
        navigationDispatcher = navigationDispatcher
      )
    },
    onClickLanguage = { language ->
      coroutineScope.launch {
        // hide() animates inside its own coroutine, so the language change and
        // navigateToHomeFragment run straight away without waiting for the sheet to close.
        modalBottomSheetState.hide()
      }
      viewModel.onEventDispatcher(ProfileMenuIntent.ChangeLanguage(language, context))
      navigateToHomeFragment()
    },
    onClickLimit = {
      coroutineScope.launch { }
      navController.navigateUp()
    },
    onClickStatus = {
      uiState.profileData?.id
    }
  )
}

/**
 * Lays out the scrolling menu, the log-out dialog, the progress dialog and the app bar that
 * appears on scroll. The same scrollState is read by the header parallax and by the app bar's
 * fade, so both react to one scroll position.
 */
@Composable
private fun ProfileMenuContent(
  navController: NavController,
  coroutineScope: CoroutineScope,
  modalBottomSheetState: ModalBottomSheetState,
  uiState: ProfileMenuUiState,
  eventDispatcher: (ProfileMenuIntent) -> Unit,
  navigationDispatcher: (ProfileMenuIntent) -> Unit,
) {
  // Kept here rather than inside ProfileDefault because the app bar drawn after the column also
  // needs this scroll position.
  val scrollState = rememberScrollState()
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(AlifTheme.colors.backgroundHome)
      .verticalScroll(scrollState)
      .padding(top = (ConstantsUtils.statusBarPadding).dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    if (uiState.logOutDialogState) {
      // Shown only while logOutDialogState is true; confirming dispatches LogOut, and dismissing
      // dispatches CloseLogOutDialog.
      ConfirmAlertDialog(
        title = stringResource(id = R.string.menu_sign_out),
        description = stringResource(id = R.string.menu_sign_out_message),
        positiveButtonText = stringResource(id = R.string.reset_pin_exit),
        negativeButtonText = stringResource(id = R.string.cancel),
        onConfirmClick = { eventDispatcher(ProfileMenuIntent.LogOut) },
        onDismissClick = { eventDispatcher(ProfileMenuIntent.CloseLogOutDialog) }
      )
    }

    // Show or hide is called on every recomposition, following the current loading flag.
    if (uiState.loading) AlifAlert.showProgressDialog(LocalContext.current)
    else AlifAlert.hideProgressDialog()

    // Sections are drawn in the map's key order, and the index decides whether a section gets a
    // card; with a single section, index 0 is also size - 1 and that section is drawn without a
    // card.
    uiState.payload.keys.forEachIndexed { index, key ->
      val data = uiState.payload[key]
      when (index) {
        // The first and last sections are drawn without a card
        0, uiState.payload.size - 1 -> {
          // A null section list draws nothing, and unknown actions fall through to the empty else
          // branch.
          data?.forEach { models ->
            when (models.action) {
              "logOut" -> {
                Box(
                  modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                  contentAlignment = Alignment.TopStart
                ) {
                  // The log-out button only opens the confirmation dialog; the actual LogOut
                  // intent is sent from that dialog's confirm button.
                  ConfirmButtonModalCard(
                    text = stringResource(id = R.string.reset_pin_exit),
                    icon = R.drawable.ic_log_out,
                    backgroundColor = AlifTheme.colors.surface500,
                    textColor = AlifTheme.colors.basic500,
                    iconTintColor = AlifTheme.colors.basic500,
                    clickHandler = { eventDispatcher(ProfileMenuIntent.OpenLogOutDialog) }
                  )
                }
              }

              "myQr_limits" -> {
                MyQRLimits(navigationDispatcher)
              }

              "profileDefault" -> {
                // The header gets the scroll state and a graphicsLayer modifier, so it fades and
                // slides as the menu scrolls. The clickable has no ripple (indication = null), and
                // tapping it sends OpenProfile.
                ProfileDefault(
                  uiState = uiState,
                  eventDispatcher = eventDispatcher,
                  modifier = Modifier
                    .graphicsLayer {
                      // maxValue is clamped to at least 1 so a menu that cannot scroll keeps alpha
                      // 1 instead of dividing by zero. With value 200 and max 600, alpha is 1 -
                      // 0.333 × 1.5 = 0.5, and it reaches 0 at two thirds of the scroll range.
                      alpha = 1f - (scrollState.value.toFloat() / scrollState.maxValue.coerceAtLeast(1)) * 1.5f
                      // Moving the header down by half the scroll distance makes it scroll up at
                      // half speed, a parallax effect.
                      translationY = scrollState.value * .5f
                    }
                    .fillMaxWidth()
                    .clickable(
                      interactionSource = remember { MutableInteractionSource() },
                      indication = null,
                      onClick = { eventDispatcher(ProfileMenuIntent.OpenProfile) },
                    ),
                  scrollState = scrollState,
                  navigateOnlineIdentFragment = {
                    if (uiState.countryCode.lowercase() == "tj") {
                      // Only a country code equal to "tj", in any letter case, opens
                      // identification; for any other code the tap does nothing.
                      navigationDispatcher(ProfileMenuIntent.OpenIdentificationFragment)
                    }
                  },
                  onBackClick = {
                    navController.navigateUp()
                  }
                )
              }

              else -> {}
            }
          }
        }

        else -> {
          // Middle sections are wrapped in a flat, rounded card on the surface colour.
          Card(
            modifier = Modifier
              .padding(horizontal = 16.dp, vertical = 4.dp)
              .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 0.dp
          ) {
            Column(
              modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
            ) {
              // The header text comes from the key's part before the first '_', so "help_2" gives
              // "help" and a key without '_' is used whole. A key that starts with '_' gives a
              // blank title, and then no header is drawn.
              val title = key.takeWhile { it != '_' }

              // Only "general" and "help" have their own strings, so any other non-blank prefix is
              // shown with the appearance title.
              if (title.isNotBlank()) Text(
                text = when (title) {
                  "general" -> stringResource(id = R.string.profile_general)
                  "help" -> stringResource(id = R.string.help)
                  else -> stringResource(id = R.string.menu_appearance)
                },
                modifier = Modifier
                  .fillMaxWidth()
                  .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                style = AlifTheme.typography.subtitle1,
                color = AlifTheme.colors.basic500
              )
              // Each action string maps to one fixed row; an action that is not listed is skipped
              // without drawing anything.
              data?.forEach { models ->
                when (models.action) {
                  "language" -> {
                    // The row appears only when some language is marked selected, and its label is
                    // the first selected language's text.
                    uiState.languages.find { it.isSelected }?.let {
                      // Tapping the row first tells the view model that the sheet is for
                      // languages, then animates the sheet open in the shared scope.
                      ProfileListItem(
                        icon = R.drawable.ic_language,
                        title = stringResource(id = R.string.settings_change_lan),
                        actionKey = "language",
                        identifierText = stringResource(it.languageTextId),
                        onClick = {
                          eventDispatcher(ProfileMenuIntent.OpenBottomSheet(language = true))
                          coroutineScope.launch { modalBottomSheetState.show() }
                        }
                      )
                    }
                  }

                  "theme" -> {
                    // A theme text id of 0 is treated as "no theme text", so an empty label is
                    // shown instead of looking up resource 0, which does not exist.
                    ProfileListItem(
                      icon = R.drawable.ic_theme,
                      title = stringResource(id = R.string.settings_dark_mode),
                      actionKey = "theme",
                      identifierText = if (uiState.currentThemeTextId == 0) "" else
                        stringResource(uiState.currentThemeTextId),
                      onClick = { navigationDispatcher(ProfileMenuIntent.OpenTheme) }
                    )
                  }

                  "notification" -> {
                    ProfileListItem(
                      icon = R.drawable.ic_bell,
                      title = stringResource(id = R.string.news_notification),
                      actionKey = "notification",
                      onClick = { navigationDispatcher(ProfileMenuIntent.OpenNotifications) }
                    )
                  }

                  "privacy" -> {
                    ProfileListItem(
                      icon = R.drawable.ic_lock_with_dot,
                      title = stringResource(id = R.string.safety),
                      actionKey = "privacy",
                      onClick = { navigationDispatcher(ProfileMenuIntent.OpenPrivacy) }
                    )
                  }

                  "aboutApp" -> {
                    // The row only shows the app version in its subtitle: it has no arrow and
                    // cannot be clicked.
                    ProfileListItem(
                      icon = R.drawable.ic_about,
                      title = stringResource(id = R.string.menu_about_app),
                      subtitle = "${stringResource(id = R.string.version)} ${uiState.appVersion}",
                      actionKey = "aboutApp",
                      hasArrow = false,
                      isClickable = false
                    )
                  }

                  "faq" -> {
                    ProfileListItem(
                      icon = R.drawable.ic_faq,
                      title = stringResource(id = R.string.menu_faq),
                      actionKey = "faq",
                      onClick = { navigationDispatcher(ProfileMenuIntent.OpenFaqFragment) }
                    )
                  }

                  "personalInfo" -> {
                    // walletVerifiedStatus is passed straight through as the flag that turns on
                    // the row's warning icon.
                    ProfileListItem(
                      icon = R.drawable.ic_user,
                      title = stringResource(id = R.string.profile_personal_data),
                      actionKey = "personalInfo",
                      warningIconEnable = uiState.walletVerifiedStatus,
                      onClick = { navigationDispatcher(ProfileMenuIntent.OpenProfile) }
                    )
                  }

                  "address" -> {
                    ProfileListItem(
                      icon = R.drawable.ic_map,
                      title = stringResource(id = R.string.menu_map),
                      actionKey = "address",
                      subtitle = stringResource(id = R.string.menu_map_desc),
                      onClick = { navigationDispatcher(ProfileMenuIntent.OpenMapFragment) }
                    )
                  }

                  "documents" -> {
                    ProfileListItem(
                      icon = R.drawable.ic_doc_green,
                      title = stringResource(id = R.string.documents),
                      actionKey = "documents",
                      onClick = { navigationDispatcher(ProfileMenuIntent.OpenProfileDocuments) }
                    )
                  }

                  else -> {}
                }
              }
            }
          }
        }
      }
    }
  }

  // The compact bar is drawn only when profile data is present and the menu has scrolled more than
  // 10 px.
  uiState.profileData?.let { startData ->
    if (scrollState.value > 10f) {
      // Not clamped like the header's alpha, but by this point value is over 10, so maxValue is
      // too and the division is safe. With value 60 and max 600, navAlpha is 0.5; min(1f, …) caps
      // it once the scroll passes one fifth of the range.
      val navAlpha = (scrollState.value.toFloat() / scrollState.maxValue) * 5f
      Box(
        modifier = Modifier
          .alpha(min(1f, navAlpha))
          .fillMaxWidth()
          .background(AlifTheme.colors.surface500)
          .padding(top = (ConstantsUtils.statusBarPadding).dp),
        contentAlignment = Alignment.CenterStart
      ) {
        // The bar's title is the trimmed first and last names joined by one space, so " Ali " and
        // "Karimov" give "Ali Karimov".
        ProfileAppBarView(
          elevation = 0.dp,
          title = "${startData.firstName.trim()} ${startData.lastName.trim()}",
          onBackClick = {
            navController.navigateUp()
          }
        )
      }
    }
  }
}
