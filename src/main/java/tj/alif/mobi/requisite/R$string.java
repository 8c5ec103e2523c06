/*
 * Holds integer resource ids for twenty-eight strings in this package, covering payment, history,
 * requisite field labels and amount limits. Android lookups such as getString take these values to
 * load localized text, and several ids match those in the remittance package.
 */
package tj.alif.mobi.requisite;

public final class R$string {

    /**
     * Same 0x7f140252 as commission in the remittance package's R$string, so both names refer to
     * one resource.
     */
    public static final int commission=0x7f140252;

    public static final int deposits_confirm_payment_total_for_withdrawal=0x7f140336;

    public static final int fav_success_response=0x7f1403ef;

    public static final int forward=0x7f140429;

    /**
     * Matches got_it in the remittance package, 0x7f140446.
     */
    public static final int got_it=0x7f140446;

    public static final int history=0x7f140453;

    public static final int history_amountFilter_incorrectFields=0x7f140457;

    public static final int nasia_step_from_to=0x7f140768;

    /**
     * p2p_max_amount and p2p_min_amount hold adjacent ids, 0x7f140861 and 0x7f140862, yet they are
     * separate strings.
     */
    public static final int p2p_max_amount=0x7f140861;

    public static final int p2p_min_amount=0x7f140862;

    public static final int payment_confirmation_title=0x7f140893;

    public static final int payment_payer=0x7f14089c;

    public static final int profile_email_confirm=0x7f1408fb;

    public static final int requisites_account_name=0x7f1409ad;

    public static final int requisites_account_of_budget=0x7f1409ae;

    public static final int requisites_confirm_paymentInfo=0x7f1409c6;

    public static final int requisites_detail_payersName=0x7f1409c7;

    public static final int requisites_history_noPaymentDescription=0x7f1409c9;

    public static final int requisites_history_noPaymentTitle=0x7f1409ca;

    /**
     * Constants are ordered by name, not value, so requisites_mfo at 0x7f1409bb follows larger ids
     * such as 0x7f1409c7, and code must not assume the values ascend.
     */
    public static final int requisites_mfo=0x7f1409bb;

    public static final int requisites_payment_to_account=0x7f1409bd;

    public static final int requisites_payment_to_state_budget=0x7f1409be;

    public static final int requisites_payments_detail=0x7f1409bf;

    public static final int requisites_receiver_account=0x7f1409c0;

    public static final int requisites_recipient_account=0x7f1409c2;

    public static final int requisites_required_field=0x7f1409c3;

    public static final int requisites_tin_pinp=0x7f1409c5;

    public static final int salom_has_no_limit=0x7f140a06;
}
