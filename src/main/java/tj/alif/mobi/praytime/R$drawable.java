/*
 * Holds integer resource IDs for drawables, such as the bell on and off icons, the swipe images
 * and a check mark.
 */
package tj.alif.mobi.praytime;

public final class R$drawable {
  public static final int ic_arrow = 0x7f080320;

  public static final int left_swipe = 0x7f080601;

  public static final int ic_auto_location = 0x7f080337;

  public static final int ic_check_green = 0x7f080381;

  public static final int bell_off = 0x7f080210;

  public static final int right_swipe = 0x7f080710;

  public static final int bell_on = 0x7f080211;
}
