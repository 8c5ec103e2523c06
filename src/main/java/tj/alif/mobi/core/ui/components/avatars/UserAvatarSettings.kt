/*
 * Derives every visual parameter of a UserAvatar: diameter, border width and gradient, badge
 * drawable and size, badge corner and text style. Each member is a when over the sealed
 * UserAvatar. DefaultAvatar returns fixed values, while Avatar branches on its size and type.
 * ProfileAvatar creates one instance per composition and reads all members, and the border, icon
 * and typography members are @Composable, so they must be read during composition.
 */
package tj.alif.mobi.core.ui.components.avatars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color

/**
 * Holds no state beyond the wrapped avatar, so every result depends only on it.
 */
internal class UserAvatarSettings(private val avatar: UserAvatar) {
    fun avatarSize(): Dp =
        when (avatar) {
            is UserAvatar.DefaultAvatar -> UserAvatarLSize
            is UserAvatar.Avatar -> avatar.size.size
        }

    /**
     * Two gradient stops for the border brush. Types without a border get two transparent stops so
     * Brush.horizontalGradient still receives a list. Notification uses two equal stops, which
     * gives a solid ring.
     */
    val borderColors: List<Color>
        @Composable get() =
            if (avatar is UserAvatar.Avatar)
                when (avatar.type) {
                    AvatarType.Notification -> listOf(
                        Color(238, 128, 66, 1.0f),
                        Color(238, 128, 66, 1.0f),
                    )
                    AvatarType.VIP -> listOf(
                        Color(0xFF2F58E8),
                        Color(0xFF221742),
                    )
                    AvatarType.PREMIUM -> listOf(
                        Color(0xFF9149EC),
                        Color(0xFF1D0E46),
                    )
                    AvatarType.GOLD -> listOf(
                        Color(0xFFE3C986),
                        Color(0xFF5E3D2E),
                    )
                    else -> listOf(Color.Transparent, Color.Transparent)
                }
            else listOf(Color.Transparent, Color.Transparent)

    /**
     * Border width in dp as an Int: 2 for the four types that have coloured borders, and 0
     * otherwise. ProfileAvatar also uses this value to inset the photo.
     */
    val borderSize: Int
        @Composable get() =
            if (avatar is UserAvatar.Avatar)
                when (avatar.type) {
                    AvatarType.VIP,
                    AvatarType.PREMIUM,
                    AvatarType.GOLD,
                    AvatarType.Notification -> 2
                    else -> 0
                } else 0

    /**
     * Matches on the type string rather than the enum, so Default falls to else and gets no badge
     * drawable.
     */
    @Composable
    fun icon(): Int? =
        when (avatar) {
            is UserAvatar.DefaultAvatar -> null
            is UserAvatar.Avatar -> when(avatar.type.type) {
                AvatarType.Photo.type -> R.drawable.ic_avatar_photo
                AvatarType.Add.type -> R.drawable.ic_avatar_add
                AvatarType.Online.type -> R.drawable.ic_avatar_online
                AvatarType.Dismissible.type -> R.drawable.ic_avatar_dimissible
                AvatarType.VIP.type -> R.drawable.ic_subscription_user_vip
                AvatarType.GOLD.type -> R.drawable.ic_subscription_user_gold
                AvatarType.PREMIUM.type -> R.drawable.ic_subscription_user_premium
                AvatarType.Notification.type -> R.drawable.ic_warning_orange
                else -> null
            }
        }

    /**
     * Badge side length is chosen by comparing the Dp diameter and the type string against the
     * constants. For example, a Medium Dismissible avatar yields MDismissibleIconSize, 20.dp, and
     * a Small Online one yields 12.dp. DefaultAvatar gets 20.dp.
     */
    fun iconSize(): Dp =
        when(avatar) {
            is UserAvatar.DefaultAvatar -> 20.dp
            is UserAvatar.Avatar -> {
                // Comparison is by Dp value, so an Avatar's size matches the constant its
                // AvatarSize entry was built from.
                val size = avatar.size.size
                val type = avatar.type.type
                when {
                    size == UserAvatarLSize && type == AvatarType.Photo.type -> LPhotoIconSize
                    size == UserAvatarMSize && type == AvatarType.Photo.type -> MPhotoIconSize
                    size == UserAvatarSSize && type == AvatarType.Photo.type -> SPhotoIconSize
                    size == UserAvatarLSize && type == AvatarType.Add.type -> LPhotoIconSize
                    size == UserAvatarMSize && type == AvatarType.Add.type -> MPhotoIconSize
                    size == UserAvatarSSize && type == AvatarType.Add.type -> SPhotoIconSize
                    size == UserAvatarLSize && type == AvatarType.Online.type -> LOnlineIconSize
                    size == UserAvatarMSize && type == AvatarType.Online.type -> MOnlineIconSize
                    size == UserAvatarSSize && type == AvatarType.Online.type -> SOnlineIconSize
                    size == UserAvatarLSize && type == AvatarType.Default.type -> LOnlineIconSize
                    size == UserAvatarMSize && type == AvatarType.Default.type -> MOnlineIconSize
                    size == UserAvatarSSize && type == AvatarType.Default.type -> SOnlineIconSize
                    size == UserAvatarLSize && type == AvatarType.VIP.type -> LOnlineIconSize
                    size == UserAvatarMSize && type == AvatarType.VIP.type -> MOnlineIconSize
                    size == UserAvatarSSize && type == AvatarType.VIP.type -> SOnlineIconSize
                    size == UserAvatarLSize && type == AvatarType.Notification.type -> LOnlineIconSize
                    size == UserAvatarMSize && type == AvatarType.Notification.type -> MOnlineIconSize
                    size == UserAvatarSSize && type == AvatarType.Notification.type -> SOnlineIconSize
                    size == UserAvatarLSize && type == AvatarType.PREMIUM.type -> LOnlineIconSize
                    size == UserAvatarMSize && type == AvatarType.PREMIUM.type -> MOnlineIconSize
                    size == UserAvatarSSize && type == AvatarType.PREMIUM.type -> SOnlineIconSize
                    size == UserAvatarLSize && type == AvatarType.GOLD.type -> LOnlineIconSize
                    size == UserAvatarMSize && type == AvatarType.GOLD.type -> MOnlineIconSize
                    size == UserAvatarSSize && type == AvatarType.GOLD.type -> SOnlineIconSize
                    size == UserAvatarLSize && type == AvatarType.Dismissible.type -> LDismissibleIconSize
                    size == UserAvatarMSize && type == AvatarType.Dismissible.type -> MDismissibleIconSize
                    size == UserAvatarSSize && type == AvatarType.Dismissible.type -> SDismissibleIconSize
                    else -> LPhotoIconSize
                }
            }
        }

    /**
     * Only Dismissible avatars answer true, which moves the badge to the top-end corner in
     * ProfileAvatar.
     */
    fun isDismissible(): Boolean =
        when (avatar) {
            is UserAvatar.DefaultAvatar -> false
            is UserAvatar.Avatar -> avatar.type.type == AvatarType.Dismissible.type
        }

    /**
     * Placeholder text style scales with the diameter: display3 for Large and DefaultAvatar,
     * subtitle1 for Medium, and subtitle2 for Small.
     */
    @Composable
    fun typography(): TextStyle =
        when(avatar) {
            is UserAvatar.DefaultAvatar -> AlifTheme.typography.display3
            is UserAvatar.Avatar -> when (avatar.size) {
                AvatarSize.Large -> AlifTheme.typography.display3
                AvatarSize.Medium -> AlifTheme.typography.subtitle1
                AvatarSize.Small -> AlifTheme.typography.subtitle2
            }
        }
}
