/*
 * Resource identifier of a transparent theme style.
 */
package vigo.sdk;

public final class R$style {
    public static final int TransparentTheme = 2132083664;
}
