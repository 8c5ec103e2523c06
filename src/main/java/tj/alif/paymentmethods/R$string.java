/*
 * Holds integer IDs for six string resources; code should reference these names rather than copy
 * the raw numbers.
 */
package tj.alif.paymentmethods;

public final class R$string {
    public static final int cards_add = 2132017570;

    public static final int commission = 2132017746;

    public static final int payment_method_currency_rate = 2132019353;

    public static final int payment_payer = 2132019356;

    public static final int payment_total = 2132019362;

    public static final int total = 2132020095;
}
