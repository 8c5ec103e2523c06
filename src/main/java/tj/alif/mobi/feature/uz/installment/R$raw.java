/*
 * Holds one int constant naming a raw resource, inlined wherever it is read.
 */
package tj.alif.mobi.feature.uz.installment;

public final class R$raw {
    public static final int clock_loading_animation = 2131951618;
}
