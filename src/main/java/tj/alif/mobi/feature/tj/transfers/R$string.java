/*
 * Integer resource ids for the strings of the transfers module. They cover titles and labels for
 * sender and receiver identity, passport and address data, contacts and invitations, amounts,
 * commission, currency rates, card entry, and error or warning texts. Code passes each one to
 * Android calls that take a string resource id, such as getString.
 */
package tj.alif.mobi.feature.tj.transfers;

/**
 * Every field is static final with a distinct value, so the ids are compile-time constants.
 * Callers inline them, and they may serve as case labels in a switch over a resource id.
 */
public final class R$string {
  public static final int address_registration = 2132017264;

  public static final int amount_title = 2132017319;

  public static final int basic_data = 2132017451;

  public static final int card_number_is_correct = 2132017548;

  public static final int cards_error_data = 2132017601;

  public static final int city = 2132017732;

  public static final int city_birth = 2132017733;

  public static final int city_registration = 2132017734;

  public static final int close = 2132017736;

  public static final int comment = 2132017745;

  public static final int commission = 2132017746;

  public static final int contact_found = 2132017785;

  public static final int contact_invite = 2132017788;

  public static final int contact_invite_to_install = 2132017789;

  public static final int contacts = 2132017799;

  public static final int contacts_empty_txt = 2132017800;

  public static final int country_birth = 2132017814;

  public static final int currency_rate_now = 2132017914;

  public static final int data = 2132017924;

  public static final int data_validation = 2132017925;

  public static final int date_passport_issue = 2132017930;

  public static final int forward = 2132018217;

  public static final int frequent_transfers_tab_name = 2132018220;

  public static final int got_it = 2132018246;

  public static final int int_transfer_first_eight_digits_of_card = 2132018408;

  public static final int int_transfer_info = 2132018409;

  public static final int int_transfer_name = 2132018415;

  public static final int int_transfer_without_card = 2132018424;

  public static final int invite_contact_to_mobi_description = 2132018426;

  public static final int invite_contact_to_mobi_title = 2132018427;

  public static final int limit_error = 2132018462;

  public static final int nationality = 2132019143;

  public static final int number_or_name = 2132019192;

  public static final int passport_details = 2132019327;

  public static final int passport_series_number = 2132019328;

  public static final int patronymic = 2132019334;

  public static final int payment_method = 2132019351;

  public static final int phone_number = 2132019401;

  public static final int profile_birth_date = 2132019444;

  public static final int profile_surname = 2132019470;

  public static final int receiver = 2132019562;

  public static final int receiver_сurrency = 2132019565;

  public static final int residential_address = 2132019675;

  public static final int sender_data = 2132019791;

  public static final int t2c_number_of_card = 2132019966;

  public static final int transfer_card_for_payment = 2132020127;

  public static final int transfer_fio_offer = 2132020177;

  public static final int transfer_fio_receiverInfo = 2132020178;

  public static final int transfer_receiver_phone = 2132020183;

  /**
   * Values do not follow field position: this one is lower than the two fields above it. Look up
   * ids by name, never by a neighbouring value.
   */
  public static final int transfer_to_card_profile_titl = 2132020171;

  public static final int transfer_аccept = 2132020211;

  public static final int user_not_found = 2132020242;

  public static final int warning_info_text = 2132020364;

  public static final int who_issued_passport = 2132020393;
}
