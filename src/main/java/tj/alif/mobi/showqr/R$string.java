/*
 * Integer resource ids for this module's strings, covering titles, payment and cashback labels,
 * currency, error messages and QR scanner prompts. Each constant only identifies a string. Code
 * passes it to Android resource lookups such as getString to get the text for the current locale,
 * so the text itself lives in resources, not here.
 */
package tj.alif.mobi.showqr;

public final class R$string {
  public static final int amount_title=0x7f1400a7;
  public static final int cashback=0x7f140204;
  public static final int currency_uzs=0x7f1402ff;
  public static final int error=0x7f140392;
  public static final int got_it=0x7f140446;
  public static final int home_payment=0x7f1404a9;
  public static final int my_qr_title=0x7f1406d0;
  public static final int payment_cashback_limit=0x7f14088f;
  public static final int payment_confirmation_title=0x7f140893;
  public static final int payment_payer=0x7f14089c;
  public static final int profile_email_confirm=0x7f1408fb;
  public static final int qr_scan_is_unsupported=0x7f140939;
  public static final int qr_scan_select_image_title=0x7f14093b;
  public static final int salom_has_no_limit=0x7f140a06;
  public static final int september=0x7f140a51;
  public static final int show_qr_internet_con_failed_desc=0x7f140a7c;
  public static final int show_qr_internet_con_failed_title=0x7f140a7d;
  public static final int show_qr_scanner=0x7f140a84;
  public static final int show_qr_show_my_qr=0x7f140a85;
  public static final int show_qr_show_qr_at_cash=0x7f140a86;
}
