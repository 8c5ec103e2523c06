/*
 * Two string resource ids, money_converter_info and visa_converter_info, held as int constants.
 */
package tj.alif.mobi.feature.tj.currency.currency_presentation;

public final class R$string {
  public static final int money_converter_info = 2132018764;

  public static final int visa_converter_info = 2132020278;
}
