/*
 * Draws a circular, clickable profile avatar with an optional corner badge. ProfileAvatar wraps
 * the UserAvatar in a UserAvatarSettings, reads the diameter, border, badge and text style from
 * it, and lays out two children in a ConstraintLayout. The first child is a Card holding either a
 * remotely loaded photo or placeholder text, and the second is a badge box pinned to a corner. The
 * size constants below are shared with AvatarSize and with UserAvatarSettings, which compares
 * against them to choose badge sizes.
 */
package tj.alif.mobi.core.ui.components.avatars

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme


/**
 * Either the fixed default look or an explicit size and type pair. The default renders like a
 * Large avatar with no border and no badge drawable.
 */
sealed class UserAvatar {
    object DefaultAvatar : UserAvatar()
    data class Avatar(
        val size: AvatarSize,
        val type: AvatarType
    ) : UserAvatar()
}

/**
 * iconSize matches avatar diameters by equality with these values, so AvatarSize and the badge
 * lookup stay in step through them.
 */
val UserAvatarLSize = 72.dp
val UserAvatarMSize = 48.dp
val UserAvatarSSize = 40.dp

/**
 * Badge sizes per avatar diameter. Add reuses the Photo set, and Online, Default, VIP, GOLD,
 * PREMIUM and Notification share the Online set.
 */
val LPhotoIconSize = 28.dp
val MPhotoIconSize = 22.dp
val SPhotoIconSize = 20.dp

val LOnlineIconSize = 20.dp
val MOnlineIconSize = 16.dp
val SOnlineIconSize = 12.dp

val LDismissibleIconSize = 26.dp
val MDismissibleIconSize = 20.dp
val SDismissibleIconSize = 16.dp

@Composable
fun ProfileAvatar(
    avatar: UserAvatar = UserAvatar.DefaultAvatar,
    imageUrl: String?,
    authToken: String,
    placeHolderText: String,
    onClick: () -> Unit
) {
    val avatarSettings = UserAvatarSettings(avatar)
    val avatarSize = avatarSettings.avatarSize()
    val iconSize = avatarSettings.iconSize()
    val iconDrawable = avatarSettings.icon()
    val borderSize = avatarSettings.borderSize
    val borderGradColors = avatarSettings.borderColors
    ConstraintLayout(
        modifier = Modifier
            .size(avatarSize)
            .clickable(onClick = onClick)
    ) {
        val (avatarRef, iconRef) = createRefs()

        Card(
            modifier = Modifier
                .size(avatarSize)
                .constrainAs(avatarRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = CircleShape,
            backgroundColor = AlifTheme.colors.special200,
            border = BorderStroke(borderSize.dp, brush = Brush.horizontalGradient(borderGradColors))
        ) {
            // A null or empty URL falls back to the centred placeholder text, whose style
            // typography() picks per size.
            if (!imageUrl.isNullOrEmpty()) {
                // The photo is inset by twice the border width so it sits inside the gradient
                // ring. For example, a Large VIP avatar has a border of 2, giving 4.dp padding and
                // a requested size of 70.dp.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .addHeader("Authorization", authToken)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(borderSize.times(2).dp)
                        .size(avatarSize - borderSize.dp)
                        .clip(CircleShape),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = Modifier.size(avatarSize),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = placeHolderText,
                        color = AlifTheme.colors.surface500,
                        textAlign = TextAlign.Center,
                        style = avatarSettings.typography()
                    )
                }
            }
        }

        val isDismissible = avatarSettings.isDismissible()
        // zIndex keeps the badge drawn above the card. Dismissible badges sit at the top-end
        // corner and all others at the bottom-end.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .size(iconSize)
                .constrainAs(iconRef) {
                    if (isDismissible) top.linkTo(parent.top) else bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        ) {
            // A null drawable, as for the Default type, leaves the sized box empty.
            // Color.Unspecified keeps the drawable's own colours.
            if (iconDrawable != null) {
                Icon(
                    painter = painterResource(id = iconDrawable),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.Unspecified
                )
            }
        }

    }
}
