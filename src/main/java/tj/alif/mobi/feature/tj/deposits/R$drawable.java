/*
 * Drawable resource ids used by the deposits module, each a public static final int. The values
 * rise down the list, so no two names share an id.
 */
package tj.alif.mobi.feature.tj.deposits;

public final class R$drawable {
  public static final int alif_mobi_text = 2131231211;

  public static final int ic_add_account_deposits = 2131231492;

  public static final int ic_alert_modal_card_deposits = 2131231499;

  public static final int ic_alif = 2131231501;

  public static final int ic_alif_mobi_name_deposits = 2131231506;

  public static final int ic_alif_modal_card_deposits = 2131231507;

  /**
   * ic_arrow_down_deposits and ic_arrow_down_filter_deposits differ by one, 2131231527 and
   * 2131231528; the longer name has the higher id.
   */
  public static final int ic_arrow_down_deposits = 2131231527;

  public static final int ic_arrow_down_filter_deposits = 2131231528;

  public static final int ic_back_deposits = 2131231550;

  public static final int ic_bank_account_deposits = 2131231554;

  public static final int ic_clear_filter_deposits = 2131231634;

  public static final int ic_deposit_account_deposits = 2131231672;

  /**
   * The four _history_detail icons are failed 2131231726, pending 2131231947, refresh 2131231991
   * and success 2131232068; they are far apart, so none can be derived from another by an offset.
   */
  public static final int ic_failed_history_detail = 2131231726;

  public static final int ic_forward_icon_deposits = 2131231740;

  public static final int ic_history_empty_deposits = 2131231764;

  public static final int ic_operations_alif_installment_deposits = 2131231927;

  public static final int ic_operations_pop_up_account_deposits = 2131231930;

  public static final int ic_operations_transactions_deposits = 2131231931;

  public static final int ic_pending_history_detail = 2131231947;

  public static final int ic_refresh_history_detail = 2131231991;

  public static final int ic_rename_account_deposits = 2131231998;

  public static final int ic_requisites_empty_deposits = 2131232001;

  public static final int ic_share_receipt_deposits = 2131232031;

  public static final int ic_show_list_burger = 2131232034;

  public static final int ic_success_history_detail = 2131232068;

  /**
   * ic_unknown_home and ic_unknown_visa are adjacent ids, 2131232103 and 2131232104.
   */
  public static final int ic_unknown_home = 2131232103;

  public static final int ic_unknown_visa = 2131232104;

  /**
   * The three banner images take consecutive ids from 2131232173 to 2131232175: heart, then safe,
   * then open.
   */
  public static final int img_has_deposit_heart_banner_deposits = 2131232173;

  public static final int img_has_deposit_safe_banner_deposits = 2131232174;

  public static final int img_open_deposit_banner_deposits = 2131232175;

  public static final int loading_img_24 = 2131232261;

  public static final int master_card_small_platinium = 2131232307;

  public static final int small_card_background_black = 2131232567;

  public static final int top_up_one_account_icon = 2131232590;
}
