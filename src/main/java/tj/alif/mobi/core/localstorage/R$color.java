/*
 * Holds one color resource ID as a constant integer.
 */
package tj.alif.mobi.core.localstorage;

public final class R$color {
    public static final int Primary500 = 2131099663;
}
