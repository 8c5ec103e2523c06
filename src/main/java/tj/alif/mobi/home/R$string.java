/*
 * String resource ids for the home screen's texts: card actions, widget settings, prayer and
 * Ramadan times, saved payments and onboarding skip. Each constant names an entry in the app's
 * string resources, so the displayed text comes from the active locale's resources, not from this
 * class. The ids do not follow name order; for example, the ramadan_time_* values are lower than
 * ramadan_iftar. Nothing should assume they are sequential.
 */
package tj.alif.mobi.home;

public final class R$string {
  public static final int cards_add = 2132017570;
  public static final int cards_title = 2132017633;
  public static final int display_in_the_main_screen = 2132018026;
  public static final int home_setup = 2132018349;
  public static final int main_screen_offers_and_life_hacks = 2132018575;
  public static final int main_screen_pay_for_mobile = 2132018577;
  public static final int main_screen_prayer = 2132018579;
  public static final int main_screen_services = 2132018581;
  public static final int main_screen_widget_settings = 2132018588;
  public static final int main_screen_widgets = 2132018589;
  public static final int main_screen_widgets_available = 2132018590;
  public static final int my_home = 2132018868;
  public static final int namaz_time = 2132018939;
  public static final int nasia_active = 2132018946;
  public static final int nasia_alifshop_offers = 2132019073;
  public static final int ramadan_iftar = 2132019536;
  public static final int ramadan_suhur = 2132019537;
  public static final int ramadan_time_calendar = 2132019538;
  public static final int ramadan_time_corresponds_info = 2132019521;
  public static final int ramadan_time_iftor = 2132019524;
  public static final int ramadan_time_mubarak = 2132019529;
  public static final int ramadan_time_suhur = 2132019533;
  public static final int saved_payments = 2132019759;
  public static final int today = 2132020055;
  public static final int view_namaz_times = 2132020274;
  public static final int welcome_page_skip = 2132020379;
}
