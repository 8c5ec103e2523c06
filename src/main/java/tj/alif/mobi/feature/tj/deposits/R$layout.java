/*
 * Layout id that the deposits data binder mapper's lookup table maps to local number 1.
 */
package tj.alif.mobi.feature.tj.deposits;

public final class R$layout {
  public static final int fragment_calendar_history = 2131558600;
}
