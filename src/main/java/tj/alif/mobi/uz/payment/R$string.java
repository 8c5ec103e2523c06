/*
 * Holds the integer resource ids of the strings this module uses, assigned once in a static
 * initializer when the class first loads. Callers pass these ids to Android APIs that resolve the
 * text for the current locale. The ids do not rise with field order: payment_cashback_limit is
 * 2132019343, below payment_cashback_failed_title at 2132019368. So no id should be derived from
 * another by adding an offset. Each one must be used by its field name.
 */
package tj.alif.mobi.uz.payment;

/**
 * Only static fields and a static initializer are declared; the class is used for its constants
 * alone.
 */
public final class R$string {
  public static final int action_search;

  public static final int add_to_fav;

  public static final int all;

  public static final int amount_title;

  public static final int amount_with_commission;

  public static final int cancel;

  public static final int cashback;

  public static final int choose_card_tooltip;

  public static final int commission;

  public static final int currency_uzs;

  public static final int error;

  public static final int error_empty;

  public static final int fav_success_response;

  public static final int favorite;

  public static final int forward;

  public static final int frequent_payments;

  public static final int go_to_payment;

  public static final int got_it;

  public static final int history_operation_type_payment;

  public static final int home_payment;

  public static final int iden_header;

  public static final int limit_error;

  public static final int my_home;

  public static final int my_home_adding_payments;

  public static final int my_home_fav_added;

  public static final int myid_dialog_desc;

  public static final int myid_dialog_title;

  public static final int payment;

  public static final int payment_cashback_failed_desc;

  public static final int payment_cashback_failed_title;

  public static final int payment_cashback_limit;

  public static final int payment_confirmation_title;

  public static final int payment_failed;

  public static final int payment_in_pending;

  public static final int payment_in_pending_desc;

  public static final int payment_in_pending_title;

  public static final int payment_method;

  public static final int payment_payer;

  public static final int payment_withdrawal_amount;

  public static final int prefix;

  public static final int profile_email_confirm;

  public static final int provider_cashback_banner_title;

  public static final int provider_error;

  public static final int provider_error_temp;

  public static final int provider_name_of_payment;

  public static final int provider_not_find_what_searched;

  public static final int provider_not_found;

  public static final int provider_payment_cashback_descr;

  public static final int provider_suggest_payment;

  public static final int provider_suggestion_sended_title;

  public static final int salom_has_no_limit;

  public static final int save;

  public static final int send;

  public static final int september;

  public static final int service_title;

  public static final int total;

  public static final int welcome_page_skip;

  static {
    // Assigning in a static block, not at declaration, keeps these fields from being compile-time
    // constants, so other classes read them at run time instead of copying the numbers in. Every
    // blank final field must be assigned exactly once in this block, or compilation fails.
    action_search = 2132017210;
    add_to_fav = 2132017249;
    all = 2132017310;
    amount_title = 2132017319;
    amount_with_commission = 2132017320;
    cancel = 2132017507;
    cashback = 2132017668;
    choose_card_tooltip = 2132017731;
    commission = 2132017746;
    currency_uzs = 2132017919;
    error = 2132018066;
    error_empty = 2132018070;
    fav_success_response = 2132018159;
    favorite = 2132018160;
    forward = 2132018217;
    frequent_payments = 2132018219;
    go_to_payment = 2132018237;
    got_it = 2132018246;
    history_operation_type_payment = 2132018282;
    home_payment = 2132018345;
    iden_header = 2132018366;
    limit_error = 2132018462;
    my_home = 2132018868;
    my_home_adding_payments = 2132018873;
    my_home_fav_added = 2132018878;
    myid_dialog_desc = 2132018928;
    myid_dialog_title = 2132018929;
    payment = 2132019336;
    payment_cashback_failed_desc = 2132019367;
    payment_cashback_failed_title = 2132019368;
    // Lower than the two fields just above it, an example of ids not following declaration order.
    payment_cashback_limit = 2132019343;
    payment_confirmation_title = 2132019347;
    payment_failed = 2132019371;
    payment_in_pending = 2132019373;
    payment_in_pending_desc = 2132019374;
    payment_in_pending_title = 2132019375;
    payment_method = 2132019351;
    payment_payer = 2132019356;
    payment_withdrawal_amount = 2132019364;
    prefix = 2132019437;
    profile_email_confirm = 2132019451;
    provider_cashback_banner_title = 2132019478;
    provider_error = 2132019483;
    provider_error_temp = 2132019484;
    provider_name_of_payment = 2132019492;
    provider_not_find_what_searched = 2132019493;
    // At 2132019488, this id is below provider_not_find_what_searched (2132019493), which is
    // declared before it.
    provider_not_found = 2132019488;
    provider_payment_cashback_descr = 2132019489;
    provider_suggest_payment = 2132019494;
    provider_suggestion_sended_title = 2132019495;
    salom_has_no_limit = 2132019718;
    save = 2132019757;
    send = 2132019784;
    september = 2132019793;
    service_title = 2132019799;
    total = 2132020095;
    welcome_page_skip = 2132020379;
  }
}
