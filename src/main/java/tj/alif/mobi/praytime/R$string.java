/*
 * Holds integer resource IDs for string resources, such as the settings, city, location and namaz
 * time labels, which Android resources resolve to text.
 */
package tj.alif.mobi.praytime;

public final class R$string {
  public static final int display_the_card_in_the_main_screen = 0x7f14036b;

  public static final int settings_change_location = 0x7f140a63;

  public static final int namaz_time_location_description = 0x7f1406fc;

  public static final int settings_region_detector_text = 0x7f140a70;

  public static final int namaz_time = 0x7f1406fb;

  public static final int city = 0x7f140244;

  public static final int settings = 0x7f140a61;
}
