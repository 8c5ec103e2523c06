/*
 * Exposes the integer resource ID of one drawable as a constant.
 */
package tj.alif.mobi.core.localstorage;

public final class R$drawable {
    public static final int ic_notification_icon = 2131231925;
}
