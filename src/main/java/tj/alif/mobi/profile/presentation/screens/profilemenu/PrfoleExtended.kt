/*
 * Draws the profile header of the profile menu from ProfileMenuUiState: an 88 dp round avatar (a
 * remote image or the user's initials), the full name, the formatted phone, a status item picked
 * by limitsProfileId, and, when nasiyaAzoState is false, an AzoItemView. Nothing is drawn while
 * profileData is null. User actions leave only through eventDispatcher: tapping the header
 * dispatches OpenProfile by default, and tapping the AzoItemView dispatches OpenBottomSheet and
 * then shows the modal bottom sheet in coroutineScope. scrollState is read only to set the app
 * bar's alpha.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale as AppLocale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.components.AzoItemView
import tj.alif.mobi.profile.presentation.components.StatusIdentificationItem
import tj.alif.mobi.profile.presentation.screens.profile.ProfileAppBarView
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileMenuUiState

@Composable
fun ProfileExtended(
    scrollState: ScrollState,
    uiState: ProfileMenuUiState,
    eventDispatcher: (ProfileMenuIntent) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            // The default modifier carries the OpenProfile click with no ripple, because
            // indication is null; a caller that passes its own modifier replaces this click along
            // with the width.
            eventDispatcher.invoke(ProfileMenuIntent.OpenProfile)
        },
    onBackClick: () -> Unit = {},
) {
    // With a null profileData the composable emits no UI at all, not even the app bar.
    uiState.profileData?.let { profileData ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caller's modifier, with its click, goes only on this inner column, so the tap
            // area covers the app bar, avatar, name and phone but not the status item or the
            // AzoItemView below.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ProfileAppBarView(
                    elevation = 0.dp,
                    backgroundColor = AlifTheme.colors.backgroundHome,
                    title = "",
                    alphaState = if (scrollState.value == 0) 1f else 0f,
                    onBackClick = onBackClick,
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.Center
                ) {
                    // When imageUrl passes isNotNullOrEmpty the avatar is loaded over the network;
                    // otherwise a tinted circle with initials is drawn in the same 88 dp size.
                    if (isNotNullOrEmpty(profileData.imageUrl)) {
                        // The image request sends profileData.authToken as the Authorization
                        // header, and crossfade animates the switch from blank to the loaded
                        // bitmap.
                        val requestBuilder = ImageRequest.Builder(LocalContext.current)
                            .addHeader("Authorization", "${profileData.authToken}")
                            .data(profileData.imageUrl)
                            .crossfade(enable = true)
                            .build()
                        AsyncImage(
                            model = requestBuilder,
                            modifier = Modifier
                                .size(88.dp)
                                .clip(shape = CircleShape),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            alignment = Alignment.Center
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .size(88.dp)
                                .clip(CircleShape)
                                .background(AlifTheme.colors.icon),
                            contentAlignment = Alignment.Center
                        ) {
                            // Both names must be non-blank after trimming, which also keeps
                            // first() from throwing on an empty string; if either is blank the
                            // circle stays empty, e.g. firstName " anna " and lastName "Ivanova"
                            // give "AI", while lastName "  " gives no text.
                            if (profileData.firstName.trim().isNotEmpty()
                                && profileData.lastName.trim().isNotEmpty()
                            ) {
                                Text(
                                    text = ("${profileData.firstName.trim().first()}" +
                                            "${profileData.lastName.trim().first()}")
                                        .uppercase(),
                                    color = AlifTheme.colors.surface500,
                                    textAlign = TextAlign.Center,
                                    style = AlifTheme.typography.display3
                                )
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The trimmed names are joined by one space and cut with an ellipsis to one
                    // line, so a blank lastName leaves a trailing space after the first name.
                    Text(
                        text = "${profileData.firstName.trim()} " +
                                profileData.lastName.trim(),
                        color = AlifTheme.colors.basic500,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AlifTheme.typography.title1,
                    )
                }
                // The phone is formatted with the language code of the current Compose locale,
                // such as "ru", passed to toPhoneNumber.
                Text(
                    text = profileData.phone.toPhoneNumber(AppLocale.current.language),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 4.dp
                        ),
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body2,
                )
            }
            // This when has no else branch, so any limitsProfileId other than 5, 6 or 7 shows no
            // status item.
            when (profileData.limitsProfileId) {
                5 -> StatusIdentificationItem(
                    title = stringResource(R.string.status_verified),
                    onClickItem = {}
                )
                // Both 6 and 7 show the same bordered item titled by nasia_azo; the trailing empty
                // lambda is its click handler, so taps do nothing.
                6, 7 -> StatusIdentificationItem(
                    title = stringResource(R.string.nasia_azo),
                    borderState = true,
                    borderColor = AlifTheme.colors.primary400,
                    textColor = AlifTheme.colors.primary500
                ) {}
            }
            // The AzoItemView and its bottom-sheet action appear only while nasiyaAzoState is
            // false.
            if (!uiState.nasiyaAzoState) {
                AzoItemView(uiState = uiState) {
                    // The intent is dispatched synchronously before the sheet is asked to open, so
                    // the view model receives the dismiss flag first.
                    eventDispatcher(
                        ProfileMenuIntent.OpenBottomSheet(
                            openBottomSheetDismissAzo = true
                        )
                    )
                    // show() is a suspend function that runs the sheet's opening animation, so it
                    // has to be launched in the caller's coroutine scope and cannot be called from
                    // the click lambda directly.
                    coroutineScope.launch {
                        modalBottomSheetState.show()
                    }
                }
            }
        }
    }
}
