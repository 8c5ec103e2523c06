/*
 * One style id constant, DialogStyle, held as a compile-time int.
 */
package tj.alif.mobi.feature.tj.history;

public final class R$style {
    public static final int DialogStyle = 2132083075;
}
