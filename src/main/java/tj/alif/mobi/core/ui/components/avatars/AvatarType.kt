/*
 * Avatar variants, each keyed by a string that UserAvatarSettings compares to pick badge drawables
 * and sizes.
 */
package tj.alif.mobi.core.ui.components.avatars

enum class AvatarType(val type: String) {
    Photo("photo"),
    Add("add"),
    Online("online"),
    Dismissible("dismissible"),
    VIP("VIP"),
    GOLD("Gold"),
    PREMIUM("Premium"),
    Default("default"),
    Notification("notification")
    ;
}
