/*
 * Declares the single method that injects dependencies into a given PrayTimeSelectCityFragment.
 */
package tj.alif.mobi.menu;

public interface PrayTimeSelectCityFragment_GeneratedInjector {
    void injectPrayTimeSelectCityFragment(PrayTimeSelectCityFragment prayTimeSelectCityFragment);
}
