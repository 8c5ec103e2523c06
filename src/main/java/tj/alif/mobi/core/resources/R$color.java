/*
 * Holds one int constant that other code uses to refer to a color.
 */
package tj.alif.mobi.core.resources;

public final class R$color {
    public static final int Surface500 = 2131099672;
}
