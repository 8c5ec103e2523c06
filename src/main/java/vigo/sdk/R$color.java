/*
 * Integer resource identifier for the color of the location body text.
 */
package vigo.sdk;

public final class R$color {
    public static final int location_body_text_color_dark = 2131099867;
}
