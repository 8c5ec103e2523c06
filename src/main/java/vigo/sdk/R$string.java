/*
 * String resource identifiers for the permission prompt and its buttons, the close and send
 * labels, and a closing rating phrase.
 */
package vigo.sdk;

public final class R$string {
    public static final int askPermission = 2132017329;
    public static final int askPermissionAgree = 2132017330;
    public static final int askPermissionClose = 2132017331;
    public static final int close = 2132017736;
    public static final int end_rate_phrase = 2132018054;
    public static final int send = 2132019784;
}
