/*
 * Lists the string resource ids visible to this package as int constants, one for each resource
 * name, in name order. Each is a compile-time constant, so Java copies its value into every class
 * that reads it, and any class that uses an id must be recompiled when that id changes.
 */
package tj.alif.mobi.bml;

public final class R$string {
    public static final int alif_nasia = 2132017302;
    public static final int amount_title = 2132017319;
    public static final int bml_installment_daily_duration = 2132017462;
    public static final int bml_installment_months_duration = 2132017465;
    public static final int commission = 2132017746;
    public static final int home_payment = 2132018345;
    public static final int limit_error = 2132018462;
    public static final int payment_confirmation_title = 2132019347;
    public static final int payment_method = 2132019351;
    public static final int payment_payer = 2132019356;
    public static final int profile_email_confirm = 2132019451;
    public static final int provider = 2132019476;
    public static final int salom_conditions_total_amount = 2132019703;
    public static final int salom_duration = 2132019706;
    public static final int salom_has_no_limit = 2132019718;
    public static final int salom_label_2 = 2132019723;
    public static final int total = 2132020095;
}
