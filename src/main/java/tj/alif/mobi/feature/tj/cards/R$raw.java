/*
 * Holds a single int constant, inlined by javac into referring classes.
 */
package tj.alif.mobi.feature.tj.cards;

public final class R$raw {
    public static final int circle_loader = 2131951617;
}
