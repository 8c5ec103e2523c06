/*
 * Holds the integer resource ID of one style, MyIdSheetAnimation.
 */
package uz.myid.android.sdk;

public final class R$style {
    public static final int MyIdSheetAnimation = 2132083174;
}
