/*
 * Holds integer resource ids for the drawables this module references, one constant per image
 * name. Code passes these ids wherever a drawable resource is expected, such as setting an icon or
 * image.
 */
package tj.alif.mobi.feature.tj.identification;

public final class R$drawable {
  public static final int ic_arrow_back_white_24dp=0x7f080322;

  public static final int ic_arrow_right_basic=0x7f08032f;

  public static final int ic_check_green=0x7f080381;

  public static final int ic_clock_yellow=0x7f080399;

  public static final int ic_close_gray=0x7f08039d;

  public static final int ic_dash=0x7f0803b1;

  public static final int ic_info_last=0x7f08044d;

  public static final int ic_passport_new=0x7f0804c6;

  public static final int ic_passport_old=0x7f0804c7;

  public static final int ic_plus_circle_rounded_32=0x7f0804dc;

  public static final int ic_rejected=0x7f0804fb;

  public static final int ic_success_check=0x7f080540;
}
