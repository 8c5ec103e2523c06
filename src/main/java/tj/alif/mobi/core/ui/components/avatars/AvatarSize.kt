/*
 * Three avatar diameters, each backed by a size constant from UserAvatar.kt.
 */
package tj.alif.mobi.core.ui.components.avatars

import androidx.compose.ui.unit.Dp

enum class AvatarSize(val size: Dp) {
    Large(UserAvatarLSize),
    Medium(UserAvatarMSize),
    Small(UserAvatarSSize)
}
