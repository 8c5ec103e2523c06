/*
 * Holds integer ids for the string resources this package uses, one public static final int per
 * text, so callers pass a field such as R$string.cancel instead of a raw number. The values are
 * compile-time constants and are copied into each using class when it compiles, so a changed value
 * only takes effect in code rebuilt against it.
 */
package tj.alif.mobi.myhome;

public final class R$string {
  public static final int action_completely_delete_saved_template=0x7f140039;
  
  public static final int amount_title=0x7f1400a7;
  
  public static final int cancel=0x7f140163;
  
  public static final int cashback=0x7f140204;
  
  public static final int commission=0x7f140252;
  
  public static final int currency_uzs=0x7f1402ff;
  
  public static final int delete=0x7f140316;
  
  public static final int done=0x7f140377;
  
  public static final int error=0x7f140392;
  
  public static final int fav_balance=0x7f1403ea;
  
  public static final int favorite_delete_text=0x7f1403f1;
  
  public static final int favorite_deleted_successfully=0x7f1403f6;
  
  public static final int favorite_edited_successfully=0x7f1403f7;
  
  public static final int got_it=0x7f140446;
  
  public static final int history_total=0x7f140492;
  
  public static final int home_add_payment=0x7f1404af;
  
  public static final int home_all_payments=0x7f1404b1;
  
  /**
   * home_payment holds a smaller value than home_all_payments just above it, so the listing order
   * says nothing about numeric order.
   */
  public static final int home_payment=0x7f1404a9;
  
  public static final int int_transfer_name=0x7f1404ef;
  
  public static final int limit_error=0x7f14051e;
  
  /**
   * myHome_enter_amount, with its capital H, is listed before the my_home_ fields yet holds a
   * larger value than any of them; the two spellings are separate fields.
   */
  public static final int myHome_enter_amount=0x7f1406d1;
  
  public static final int my_home_add_from_favorites=0x7f1406b6;
  
  public static final int my_home_add_only=0x7f1406b7;
  
  public static final int my_home_add_payment=0x7f1406b8;
  
  public static final int my_home_adding_payments=0x7f1406b9;
  
  public static final int my_home_all_payments_deleted=0x7f1406ba;
  
  public static final int my_home_delete=0x7f1406bc;
  
  public static final int my_home_happy=0x7f1406bf;
  
  public static final int my_home_how_name=0x7f1406c0;
  
  public static final int my_home_pay_all=0x7f1406c8;
  
  public static final int my_home_rename=0x7f1406ca;
  
  public static final int my_home_service_my_home=0x7f1406cc;
  
  public static final int myhome_added_successfully_payments=0x7f1406da;
  
  public static final int myhome_balances_shown=0x7f1406de;
  
  public static final int myhome_cashback_free_transfers=0x7f1406df;
  
  public static final int myhome_electricity=0x7f1406e2;
  
  public static final int myhome_manage_one_place=0x7f1406e6;
  
  public static final int myhome_natural_gaz=0x7f1406e8;
  
  public static final int myhome_pay_all_bills=0x7f1406e9;
  
  public static final int myhome_renamed_successfully=0x7f1406eb;
  
  public static final int myid_dialog_desc=0x7f1406f0;
  
  public static final int nasia_back_to_home_screen=0x7f140710;
  
  public static final int payment=0x7f140888;
  
  public static final int payment_confirmation_title=0x7f140893;
  
  public static final int payment_method=0x7f140897;
  
  public static final int payment_min_limit=0x7f14089a;
  
  public static final int payment_payer=0x7f14089c;
  
  public static final int profile_email_confirm=0x7f1408fb;
  
  public static final int provider_not_found=0x7f140920;
  
  public static final int save=0x7f140a2d;
  
  public static final int september=0x7f140a51;
  
  /**
   * Every value in this class is distinct, so no two fields name the same string.
   */
  public static final int transfer_uz_not_enough_money=0x7f140be6;
}
