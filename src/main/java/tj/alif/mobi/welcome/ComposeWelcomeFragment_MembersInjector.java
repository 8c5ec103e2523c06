/*
 * Assigns a caller-supplied SharedPreferences to the given fragment's defaultPrefs field,
 * replacing any earlier value.
 */
package tj.alif.mobi.welcome;

import android.content.SharedPreferences;

public final class ComposeWelcomeFragment_MembersInjector {
  public static void injectDefaultPrefs(ComposeWelcomeFragment instance,
      SharedPreferences defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }
}
