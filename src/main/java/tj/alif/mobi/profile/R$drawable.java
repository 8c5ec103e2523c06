/*
 * Holds integer identifiers for the drawable resources that the profile package names, one public
 * static final int per drawable. The names are listed alphabetically, and the values rise in that
 * same order.
 */
package tj.alif.mobi.profile;

/**
 * The class has only static constants, so callers read fields such as R$drawable.ic_about
 * directly, without creating an instance.
 */
public final class R$drawable {

  /**
   * Values climb with the alphabetical names, from 0x7f0802fc here to 0x7f0806ea for qr_menu.
   */
  public static final int ic_about = 0x7f0802fc;

  public static final int ic_arrow_down = 0x7f080323;

  public static final int ic_arrow_right_black = 0x7f080330;

  public static final int ic_arrow_right_primary = 0x7f080331;

  public static final int ic_bell = 0x7f08034e;

  public static final int ic_check_green = 0x7f080381;

  public static final int ic_checked_circle = 0x7f080385;

  public static final int ic_checkmark = 0x7f080386;

  public static final int ic_delete = 0x7f0803b7;

  public static final int ic_doc_green = 0x7f0803c0;

  public static final int ic_edit_icon = 0x7f0803cc;

  public static final int ic_empty_avatar = 0x7f0803d6;

  public static final int ic_faq = 0x7f0803ef;

  public static final int ic_fingerprint = 0x7f0803f3;

  /**
   * The five ic_flag_ entries take consecutive ids from 0x7f0803f5 to 0x7f0803f9, but each should
   * still be referenced by name.
   */
  public static final int ic_flag_en = 0x7f0803f5;

  public static final int ic_flag_kaa = 0x7f0803f6;

  public static final int ic_flag_ru = 0x7f0803f7;

  public static final int ic_flag_tj = 0x7f0803f8;

  public static final int ic_flag_uz = 0x7f0803f9;

  public static final int ic_gallery_new = 0x7f080403;

  public static final int ic_hide = 0x7f08040f;

  public static final int ic_info_last = 0x7f08044d;

  public static final int ic_joining_friend = 0x7f080453;

  public static final int ic_language = 0x7f08045b;

  public static final int ic_lock_with_dot = 0x7f080470;

  public static final int ic_log_out = 0x7f080471;

  public static final int ic_mail = 0x7f080476;

  public static final int ic_map = 0x7f080479;

  public static final int ic_photo_camera = 0x7f0804d0;

  public static final int ic_selected_sheet_item = 0x7f080519;

  public static final int ic_theme = 0x7f080551;

  public static final int ic_user = 0x7f08056d;

  public static final int ic_warning_orange = 0x7f080596;

  public static final int identification_tj = 0x7f0805aa;

  public static final int limit_menu = 0x7f080602;

  public static final int loading_img_24 = 0x7f080605;

  public static final int permission_camera = 0x7f0806c8;

  public static final int permission_gallery = 0x7f0806ca;

  public static final int qr_menu = 0x7f0806ea;
}
