/*
 * Writes the given SharedPreferences straight into the defaultPrefs field of a
 * CardDetailsFragment, so that field must not be private.
 */
package tj.alif.mobi.card;

import android.content.SharedPreferences;

public final class CardDetailsFragment_MembersInjector {
  public static void injectDefaultPrefs(CardDetailsFragment instance,
      SharedPreferences defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }
}
