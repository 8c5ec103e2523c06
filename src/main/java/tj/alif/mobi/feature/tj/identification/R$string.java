/*
 * Holds integer ids for the string resources this module uses. They cover passport type titles and
 * subtitles, identity card sides, camera permission prompts, photo requirements, office addresses
 * and city names, and identification result text. Code passes these ids to resource lookups, which
 * return the text for the current locale.
 */
package tj.alif.mobi.feature.tj.identification;

public final class R$string {
  public static final int access=0x7f140033;

  /**
   * Each passport kind, paper and plastic, has one title constant and one subtitle constant.
   */
  public static final int documents_paper_passport_subtitle=0x7f14036e;

  public static final int documents_paper_passport_title=0x7f14036f;

  public static final int documents_plastic_passport_subtitle=0x7f140370;

  public static final int documents_plastic_passport_title=0x7f140371;

  public static final int documents_select_passport_type=0x7f140372;

  public static final int documents_subtitle=0x7f140373;

  /**
   * City names are separate constants, apart from the lettered office address entries.
   */
  public static final int dushanbe=0x7f14037e;

  public static final int forward=0x7f140429;

  public static final int got_it=0x7f140446;

  /**
   * The front and back of an identity card use separate ids.
   */
  public static final int id_card_back=0x7f1404b6;

  public static final int id_card_front=0x7f1404b8;

  public static final int iden_office=0x7f1404c4;

  public static final int iden_show_example=0x7f1404cb;

  public static final int iden_success_text=0x7f1404d1;

  public static final int iden_title=0x7f1404d2;

  public static final int identification=0x7f1404d6;

  public static final int khujand=0x7f14050e;

  public static final int nasia_back_to_home_screen=0x7f140710;

  public static final int offline_alif_in_maps=0x7f140803;

  public static final int offline_iden_address_1a=0x7f140804;

  public static final int offline_iden_address_1c=0x7f140806;

  public static final int offline_iden_address_1d=0x7f140807;

  public static final int offline_iden_address_2a=0x7f140808;

  public static final int offline_iden_free=0x7f140809;

  public static final int passport_front=0x7f140875;

  public static final int passport_must_be_correct_orientation=0x7f140876;

  public static final int passport_must_not_be_illuminated=0x7f140877;

  public static final int passport_photo_example_new=0x7f140879;

  public static final int passport_residence_permit=0x7f14087a;

  public static final int passport_selfie=0x7f14087c;

  public static final int passport_tin=0x7f14087d;

  public static final int passport_upload=0x7f14087e;

  /**
   * There are two camera permission texts, one general and one whose name ties it to passport
   * capture.
   */
  public static final int permission_camera=0x7f1408b6;

  public static final int permission_camera_passport=0x7f1408b7;

  public static final int photo_should_not_contain_passport=0x7f1408cc;

  public static final int send=0x7f140a48;

  public static final int should_be_no_inscription_phone_model=0x7f140a78;

  public static final int visa_order_success_page_status=0x7f140c64;

  public static final int widget_no_data=0x7f140cae;

  public static final int you_are_identified=0x7f140cda;
}
