/*
 * Int constants naming the drawables of the history package, one per field; because they are
 * static final, their values are copied into the code that reads them at build time, so changing
 * one here needs those readers rebuilt.
 */
package tj.alif.mobi.feature.tj.history;

/**
 * Final, so it cannot be subclassed; it holds no instance state, only constants.
 */
public final class R$drawable {
    public static final int alif_mobi_text = 2131231211;
    public static final int allcards = 2131231212;
    public static final int history_default_payment = 2131231471;
    public static final int history_default_qr = 2131231472;
    public static final int history_ic_cashback = 2131231473;
    public static final int history_transfer_from = 2131231475;
    public static final int history_transfer_to = 2131231476;
    public static final int history_transfer_to_card = 2131231477;
    public static final int ic_alif = 2131231501;
    public static final int ic_back_search = 2131231551;
    public static final int ic_check_new = 2131231619;
    public static final int ic_clear_filter = 2131231633;
    public static final int ic_clear_search = 2131231635;
    public static final int ic_down_history = 2131231686;
    public static final int ic_empty_data_history = 2131231708;
    public static final int ic_failed_history_detail = 2131231726;
    public static final int ic_pending_history_detail = 2131231947;
    public static final int ic_pending_icon = 2131231948;
    public static final int ic_refresh_history_detail = 2131231991;
    public static final int ic_salom_icon = 2131232012;
    public static final int ic_search_history = 2131232019;
    public static final int ic_selected_sheet_item = 2131232025;
    public static final int ic_share_light_grey_20 = 2131232029;
    public static final int ic_success_history_detail = 2131232068;
    public static final int ic_wallet_income = 2131232141;
    /**
     * Each value is distinct and the list runs in ascending numeric order, which follows the
     * alphabetical order of the names.
     */
    public static final int loading_img_24 = 2131232261;
}
