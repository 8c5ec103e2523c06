/*
 * Sets a NewOnboardingFragment's defaultPrefs field to a supplied SharedPreferences, so that field
 * needs package or wider access.
 */
package tj.alif.mobi.onboarding.ui;

import android.content.SharedPreferences;

public final class NewOnboardingFragment_MembersInjector {
  public static void injectDefaultPrefs(NewOnboardingFragment instance,
      SharedPreferences defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }
}
