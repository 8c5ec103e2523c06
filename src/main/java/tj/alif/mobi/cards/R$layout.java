/*
 * Holds the integer resource id of the custom toast layout.
 */
package tj.alif.mobi.cards;

public final class R$layout {
    public static final int toast_custom = 2131558881;
}
