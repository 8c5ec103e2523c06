/*
 * Declares the single method that injects dependencies into a given PrayTimeSettingsFragment.
 */
package tj.alif.mobi.menu;

public interface PrayTimeSettingsFragment_GeneratedInjector {
    void injectPrayTimeSettingsFragment(PrayTimeSettingsFragment prayTimeSettingsFragment);
}
