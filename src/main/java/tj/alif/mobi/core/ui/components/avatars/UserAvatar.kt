package tj.alif.mobi.core.ui.components.avatars

/**
 * DefaultAvatar is drawn at Large size with no icon or border.
 */
sealed class UserAvatar {
    object DefaultAvatar : UserAvatar()
    data class Avatar(
        val size: AvatarSize,
        val type: AvatarType
    ) : UserAvatar()
}
