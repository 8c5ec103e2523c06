/*
 * Draws a top bar row with a tappable profile area on the left and a tappable notification bell
 * with a count badge on the right. The caller supplies all data and callbacks. The only state kept
 * here is the two remembered interaction sources. The walletConfirmStatus flag picks the avatar:
 * false draws a coloured circle with a letter under an authorised network image, and true hands
 * the avatar to ProfileAvatar. When avatarUrl and firstname are both empty, the profile area shows
 * only EmptyAvatar, with no name or arrow.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import tj.alif.mobi.core.ui.components.avatars.AvatarSize
import tj.alif.mobi.core.ui.components.avatars.AvatarType
import tj.alif.mobi.core.ui.components.avatars.ProfileAvatar
import tj.alif.mobi.core.ui.components.avatars.UserAvatar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.R

/**
 * authToken is sent unchanged as the Authorization header of the avatar image request. badgeCount
 * is shown as given, so the caller formats it.
 */
@Composable
fun MainAppBar(
    firstname: String,
    avatarUrl: String,
    authToken: String,
    badgeCount: String,
    walletConfirmStatus: Boolean = false,
    @DrawableRes searchIcon: Int = R.drawable.ic_search_last,
    @DrawableRes notificationIcon: Int = R.drawable.ic_bell,
    avatarBackgroundColor:Color,
    letter:String = "",
    avatarType: AvatarType = AvatarType.Default,
    onProfileClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onNotificationClick: () -> Unit = {}
) {
    // The profile row is given width 0 plus weight 1f, so it fills whatever space the bell and the
    // 32dp spacer leave. That pushes the bell to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side - Profile section
        Row(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onProfileClick
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both values must be empty to get the placeholder. A name with no URL still takes the
            // branch below, where the letter or ProfileAvatar fills the avatar slot.
            if (avatarUrl.isEmpty() && firstname.isEmpty()){
                EmptyAvatar()
            }
            else {

                if (!walletConfirmStatus) {
                    // RoundedCornerShape(50) means 50 percent corners, so the 40dp box becomes a
                    // circle. The Text is drawn first and the AsyncImage on top of it. The letter
                    // therefore shows only where no image is drawn, such as while loading or after
                    // a failed request.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .background(avatarBackgroundColor, RoundedCornerShape(50)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = letter,
                            style = AlifTheme.typography.subtitle2,
                            color = AlifTheme.colors.former
                        )
                        // The image is cropped to a circle and crossfades in when it loads. It
                        // uses the same 40dp size as the letter background so the two line up
                        // exactly.
                        AsyncImage(
                            modifier = Modifier.size(40.dp),
                            model = ImageRequest.Builder(LocalContext.current)
                                .addHeader("Authorization", authToken)
                                .transformations(CircleCropTransformation())
                                .data(avatarUrl)
                                .crossfade(true).build(),
                            contentDescription = null,
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                        )
                    }
                } else if (walletConfirmStatus) {
                    // onProfileClick is also passed to the avatar, so a tap on it leads to the
                    // same profile callback as a tap on the rest of the row.
                    ProfileAvatar(
                        avatar = UserAvatar.Avatar(
                            size = AvatarSize.Medium,
                            type = AvatarType.Notification
                        ),
                        imageUrl = avatarUrl,
                        authToken,
                        "",
                        onClick = { onProfileClick() }
                    )
                }

                Spacer(Modifier.size(8.dp))

                // Only the first character is title-cased after lowercasing the whole name, so
                // "mARIA" becomes "Maria" and "ANNA LEE" becomes "Anna lee". The name stays on one
                // line and ends with an ellipsis if it overflows.
                Text(
                    text = firstname.lowercase().replaceFirstChar { it.titlecase() },
                    color = AlifTheme.colors.basic500,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = AlifTheme.typography.subtitle2
                )
                Spacer(Modifier.size(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right_basic),
                    contentDescription = "",
                    modifier = Modifier
                        .size(13.dp)
                        .fillMaxWidth(),
                    tint = AlifTheme.colors.basic300
                )
            }

        }

        // This is a fixed gap between the profile area and the bell, so a long name cannot push up
        // against the icon.
        Spacer(Modifier.size(32.dp))

        // The clickable has no indication, so tapping the bell shows no ripple, matching the
        // profile row.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onNotificationClick
                ),
            contentAlignment = Alignment.TopStart
        ) {
            BadgedBox(badge =  {
                if(!(badgeCount.isEmpty() || badgeCount == "0")){
                    // Shifting left by 8dp together with the inner 8dp end padding moves the red
                    // circle toward the bell rather than letting it sit past the icon's corner.
                    Box(modifier = Modifier.offset(-(8.dp) ), contentAlignment = Alignment.TopStart) {
                        // The 20dp circle minus 2.5dp of padding on each side leaves 15dp for the
                        // count text, which is centred inside it.
                        Box(modifier = Modifier.padding(end = 8.dp).clip(CircleShape).background(AlifTheme.colors.error).size(20.dp).padding(2.5.dp).align(Alignment.Center), contentAlignment = Alignment.Center) {
                            Text(
                                text = badgeCount,
                                style = AlifTheme.typography.tiny2,
                                color = AlifTheme.colors.former,
                            )
                        }
                    }

                }
            }) {
                // The icon comes from the notificationIcon parameter, which defaults to the bell
                // drawable, at a fixed 24dp.
                Icon(
                    painter = painterResource(notificationIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.basic500
                )
            }

        }
    }
}
