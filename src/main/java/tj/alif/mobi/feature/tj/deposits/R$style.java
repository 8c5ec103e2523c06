package tj.alif.mobi.feature.tj.deposits;

/**
 * Holds one style resource id, CalendarStyle, as an int constant.
 */
public final class R$style {
  public static final int CalendarStyle = 2132083064;
}
