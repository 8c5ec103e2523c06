/*
 * Holds integer identifiers for the string resources that the profile package names, one public
 * static final int per string. They are listed alphabetically, with values rising in the same
 * order from add at 0x7f140057 to version at 0x7f140c30. The constants carry only ids, not the
 * text itself.
 */
package tj.alif.mobi.profile;

public final class R$string {

  public static final int add = 0x7f140057;

  /**
   * Month ids follow alphabetical order, not calendar order: april is 0x7f1400af and january is
   * 0x7f140501. Turning a month number into a string therefore needs an explicit mapping to each
   * of the twelve constants, not an offset added to january.
   */
  public static final int april = 0x7f1400af;

  public static final int august = 0x7f1400d4;

  public static final int cancel = 0x7f140163;

  /**
   * The eight change_number_ ids run without a gap from 0x7f140221 to 0x7f140228. Nothing in this
   * class promises that spacing, so pick each one by name rather than by arithmetic.
   */
  public static final int change_number_account_text = 0x7f140221;

  public static final int change_number_correct = 0x7f140222;

  public static final int change_number_desc = 0x7f140223;

  public static final int change_number_error_current_number = 0x7f140224;

  public static final int change_number_input_new_number = 0x7f140225;

  public static final int change_number_otp_hint = 0x7f140226;

  public static final int change_number_warning_failed = 0x7f140227;

  public static final int change_number_warning_success = 0x7f140228;

  public static final int choose_photo = 0x7f14023f;

  public static final int december = 0x7f14030f;

  public static final int desc_add_mail_label = 0x7f140362;

  public static final int documents = 0x7f14036d;

  public static final int email_added = 0x7f140381;

  /**
   * English, karakalpak, russian, tajik and uzbek are five separate language-name ids spread
   * across the table, from 0x7f140387 to 0x7f140c15. They have no shared base, so a language list
   * must name each constant.
   */
  public static final int english = 0x7f140387;

  public static final int february = 0x7f140401;

  public static final int forward = 0x7f140429;

  public static final int help = 0x7f14044b;

  public static final int identify_now = 0x7f1404d9;

  public static final int january = 0x7f140501;

  public static final int july = 0x7f140505;

  public static final int june = 0x7f140507;

  public static final int karakalpak = 0x7f140509;

  public static final int main_theme_apply = 0x7f1405a0;

  public static final int make_photo = 0x7f1405a3;

  public static final int march = 0x7f1405d7;

  public static final int may = 0x7f140602;

  public static final int menu_about_app = 0x7f140612;

  public static final int menu_appearance = 0x7f140614;

  public static final int menu_faq = 0x7f140616;

  public static final int menu_identified = 0x7f140618;

  public static final int menu_identified_desc = 0x7f140619;

  public static final int menu_limits = 0x7f14061d;

  public static final int menu_map = 0x7f14061e;

  public static final int menu_map_desc = 0x7f14061f;

  public static final int menu_my_qr = 0x7f140621;

  public static final int menu_officeIdentifed = 0x7f140622;

  public static final int menu_onlineIdentifed = 0x7f140623;

  public static final int menu_onlineIdentifed_desc = 0x7f140624;

  /**
   * This id and menu_sign_out_message are adjacent, 0x7f14062a and 0x7f14062b, but they are
   * distinct resources, so the two texts are fetched separately.
   */
  public static final int menu_sign_out = 0x7f14062a;

  public static final int menu_sign_out_message = 0x7f14062b;

  public static final int menu_unidentified = 0x7f14062e;

  public static final int news_notification = 0x7f1407d2;

  public static final int november = 0x7f1407ee;

  public static final int october = 0x7f1407fc;

  /**
   * R$drawable has a field with the same name and a different value (0x7f0806c8 there, 0x7f1408b6
   * here). The two classes' constants are not interchangeable, and the wrong import silently
   * yields a wrong resource id.
   */
  public static final int permission_camera = 0x7f1408b6;

  /**
   * This id is separate from permission_camera, so choosing between the general wording and the
   * profile wording means choosing the constant.
   */
  public static final int permission_camera_profile = 0x7f1408b8;

  public static final int permission_gallery = 0x7f1408be;

  public static final int permission_gallery_profile = 0x7f1408c0;

  public static final int phone_number = 0x7f1408c9;

  public static final int pin_login_by_fingerprint = 0x7f1408e0;

  /**
   * Profile_add_mail, its _desc and _title variants and profile_adding_mail occupy 0x7f1408f0 to
   * 0x7f1408f3, and each is still looked up on its own.
   */
  public static final int profile_add_mail = 0x7f1408f0;

  public static final int profile_add_mail_desc = 0x7f1408f1;

  public static final int profile_add_mail_title = 0x7f1408f2;

  public static final int profile_adding_mail = 0x7f1408f3;

  public static final int profile_change_mail = 0x7f1408f5;

  public static final int profile_change_number = 0x7f1408f6;

  public static final int profile_change_number_title = 0x7f1408f7;

  public static final int profile_delete_photo = 0x7f1408f8;

  public static final int profile_delete_photo_desc = 0x7f1408f9;

  public static final int profile_email_sms_code = 0x7f1408fc;

  public static final int profile_error_otp_label = 0x7f140901;

  public static final int profile_gender = 0x7f140903;

  public static final int profile_general = 0x7f140904;

  public static final int profile_input_email = 0x7f140905;

  public static final int profile_man = 0x7f140908;

  public static final int profile_name = 0x7f140909;

  public static final int profile_number_hint = 0x7f14090a;

  public static final int profile_personal_data = 0x7f14090b;

  public static final int profile_surname = 0x7f14090e;

  public static final int profile_woman = 0x7f14090f;

  public static final int recovery_enter_code = 0x7f140970;

  public static final int reset_pin_exit = 0x7f1409d0;

  public static final int russian = 0x7f1409e7;

  public static final int safety = 0x7f1409e8;

  public static final int save = 0x7f140a2d;

  public static final int select_from_gallery = 0x7f140a46;

  public static final int send = 0x7f140a48;

  public static final int september = 0x7f140a51;

  public static final int set_up_country_choose_country = 0x7f140a5b;

  public static final int set_up_country_choose_lang = 0x7f140a5c;

  public static final int settings_change_lan = 0x7f140a62;

  public static final int settings_change_pin = 0x7f140a64;

  public static final int settings_contacts_desc = 0x7f140a65;

  public static final int settings_dark_mode = 0x7f140a66;

  public static final int settings_hide_balance = 0x7f140a67;

  public static final int settings_hide_deposit_balance = 0x7f140a68;

  public static final int settings_joining_contact = 0x7f140a6a;

  public static final int settings_push_notifications = 0x7f140a6d;

  public static final int tajik = 0x7f140b02;

  /**
   * The three theme_ ids run consecutively from 0x7f140b29 to 0x7f140b2b, while settings_dark_mode
   * has its own unrelated value, 0x7f140a66.
   */
  public static final int theme_dark = 0x7f140b29;

  public static final int theme_light = 0x7f140b2a;

  public static final int theme_system = 0x7f140b2b;

  public static final int understооd = 0x7f140c02;

  public static final int uzbek = 0x7f140c15;

  public static final int verification_email_button = 0x7f140c29;

  public static final int verification_email_title = 0x7f140c2b;

  public static final int verification_phone_title = 0x7f140c2e;

  public static final int version = 0x7f140c30;
}
