/*
 * Holds int identifiers for string resources, namely the twelve month names plus tjs, uzs and rub
 * currency entries, each referenced by its field name rather than its numeric value.
 */
package tj.alif.mobi.core.common;

public final class R$string {
  /**
   * Fields appear in alphabetical order, not calendar order, so a month's position here says
   * nothing about its number.
   */
  public static final int april = 0x7f1400af;

  public static final int august = 0x7f1400d4;

  public static final int currency_tjs = 0x7f1402fe;

  public static final int currency_uzs = 0x7f1402ff;

  public static final int december = 0x7f14030f;

  public static final int february = 0x7f140401;

  public static final int january = 0x7f140501;

  public static final int july = 0x7f140505;

  public static final int june = 0x7f140507;

  public static final int march = 0x7f1405d7;

  public static final int may = 0x7f140602;

  public static final int november = 0x7f1407ee;

  public static final int october = 0x7f1407fc;

  public static final int rub = 0x7f1409e1;

  public static final int september = 0x7f140a51;
}
