/*
 * Holds the integer resource ids for seventeen strings in this package, the values that Android
 * lookups such as getString take to fetch localized text.
 */
package tj.alif.mobi.remittance;

public final class R$string {

    /**
     * Same value, 0x7f140252, as commission in the requisite package's R$string, so both names
     * resolve to one string resource.
     */
    public static final int commission=0x7f140252;

    public static final int error=0x7f140392;

    /**
     * Shares 0x7f140446 with got_it in the requisite package, so both point at the same string.
     */
    public static final int got_it=0x7f140446;

    public static final int iden_header=0x7f1404be;

    public static final int limit_error=0x7f14051e;

    public static final int myid_subtitle_pass_identification=0x7f1406f7;

    public static final int myid_title_pass_identification=0x7f1406f9;

    public static final int next=0x7f1407d5;

    public static final int receiver_cardNum=0x7f14096c;

    public static final int remittance_card_selected=0x7f140989;

    public static final int remittance_currency_info=0x7f14098a;

    public static final int remittance_income_amount=0x7f14098b;

    public static final int remittance_outcome_amount=0x7f14098c;

    public static final int remittance_transfer_to_uz=0x7f14098e;

    public static final int remittance_transfer_to_uzcard_humo=0x7f14098f;

    public static final int transfer_uz_here_will_be_recent_transfers=0x7f140be1;

    public static final int understооd=0x7f140c02;
}
