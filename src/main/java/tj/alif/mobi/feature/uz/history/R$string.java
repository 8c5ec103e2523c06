/*
 * Declares int resource ids for the strings used by the uz history module, one compile-time
 * constant per string name.
 */
package tj.alif.mobi.feature.uz.history;

/**
 * Holds only static final int fields, which Java inlines at each use site, so a changed id takes
 * effect only in code compiled against the new value.
 */
public final class R$string {
  /**
   * The fields hold ids, not text. add, listed first, has the lowest id, 0x7f140057.
   */
  public static final int add = 0x7f140057;

  public static final int add_to_fav = 0x7f140061;

  public static final int alif_nasia = 0x7f140096;

  public static final int amount_title = 0x7f1400a7;

  public static final int atto_subway_station_title = 0x7f1400ce;

  public static final int call = 0x7f140154;

  public static final int cancel = 0x7f140163;

  public static final int chat = 0x7f14022d;

  public static final int comment = 0x7f140251;

  public static final int commission = 0x7f140252;

  public static final int completed = 0x7f14026c;

  public static final int data = 0x7f140304;

  public static final int date_and_time = 0x7f140306;

  /**
   * Ids do not follow name order: deposits_download is 0x7f140361, while
   * deposits_history_empty_description, listed after it, is 0x7f140341. Code must not assume the
   * values are sorted.
   */
  public static final int deposits_download = 0x7f140361;

  public static final int deposits_history_empty_description = 0x7f140341;

  public static final int deposits_history_empty_title = 0x7f140342;

  public static final int download_receipt_notification_title = 0x7f14037a;

  public static final int electronic_payment = 0x7f140380;

  public static final int fav_success_response = 0x7f1403ef;

  public static final int got_it = 0x7f140446;

  public static final int history = 0x7f140453;

  public static final int history_all = 0x7f140454;

  public static final int history_all_methods = 0x7f140455;

  /**
   * Neighbouring ids need not be consecutive: history_all_methods is 0x7f140455 and
   * history_approved is 0x7f14045c.
   */
  public static final int history_approved = 0x7f14045c;

  public static final int history_expense = 0x7f140462;

  public static final int history_id_transaction = 0x7f140465;

  public static final int history_income = 0x7f140466;

  public static final int history_operation_type = 0x7f140468;

  public static final int history_operation_type_payment = 0x7f14046a;

  public static final int history_pay_from_balance = 0x7f14046e;

  public static final int history_pay_from_bonus = 0x7f14046f;

  public static final int history_pay_from_wallet = 0x7f140471;

  public static final int history_payment_method = 0x7f140474;

  public static final int history_payment_qr = 0x7f140477;

  public static final int history_receipt_dest_tr_id = 0x7f14047d;

  public static final int history_receipt_title = 0x7f14047e;

  public static final int history_receiver_account = 0x7f14047f;

  public static final int history_sender = 0x7f140485;

  public static final int history_service = 0x7f140486;

  public static final int history_share_cover = 0x7f140488;

  /**
   * history_status and its four suffixed variants share one prefix but hold separate ids, running
   * in order from 0x7f14048b to 0x7f14048f.
   */
  public static final int history_status = 0x7f14048b;

  public static final int history_status_cancel = 0x7f14048c;

  public static final int history_status_fail = 0x7f14048d;

  public static final int history_status_pending = 0x7f14048e;

  public static final int history_status_success = 0x7f14048f;

  public static final int history_total = 0x7f140492;

  public static final int history_transaction_id = 0x7f140493;

  public static final int history_transfer_to_wallet = 0x7f140495;

  public static final int loading_history_error = 0x7f14053d;

  public static final int monitoring = 0x7f14064d;

  public static final int monitoring_add_cards = 0x7f140652;

  public static final int monitoring_azo_title = 0x7f140653;

  public static final int monitoring_card = 0x7f140654;

  /**
   * The monitoring_ group is out of name order too: monitoring_disable_popUp_descr, at 0x7f14064e,
   * sits below monitoring_add_cards, at 0x7f140652.
   */
  public static final int monitoring_disable_popUp_descr = 0x7f14064e;

  public static final int monitoring_disable_popUp_title = 0x7f14064f;

  public static final int monitoring_enable_popUp_title = 0x7f140650;

  public static final int monitoring_enable_title = 0x7f140655;

  public static final int monitoring_public_offer = 0x7f140657;

  public static final int monitoring_service_cost = 0x7f140658;

  /**
   * monitoring_turn_off (0x7f140651) and monitoring_turn_on (0x7f14065a) are separate ids, so each
   * label must be referenced by its own field.
   */
  public static final int monitoring_turn_off = 0x7f140651;

  public static final int monitoring_turn_on = 0x7f14065a;

  public static final int nasia_rescanning = 0x7f14075e;

  public static final int no_commissions = 0x7f1407d7;

  public static final int payment_method = 0x7f140897;

  public static final int payment_method_currency_rate = 0x7f140899;

  public static final int payment_point = 0x7f14089e;

  public static final int payment_total = 0x7f1408a2;

  public static final int public_offer = 0x7f140929;

  public static final int receipt = 0x7f140966;

  public static final int receipt_tax = 0x7f140968;

  public static final int receiver = 0x7f14096a;

  public static final int receiver_card = 0x7f14096b;

  public static final int repeat = 0x7f140993;

  public static final int service_title = 0x7f140a57;

  public static final int share = 0x7f140a74;

  public static final int support_service = 0x7f140af6;

  public static final int support_telegram = 0x7f140af7;

  public static final int support_uz_working_hours = 0x7f140af8;

  public static final int terminal_name = 0x7f140b25;

  /**
   * transfer_to_card, the last field, has the highest id in the class, 0x7f140bca.
   */
  public static final int transfer_to_card = 0x7f140bca;
}
