/*
 * Writes the given SharedPreferences straight into the preference field of an
 * AmountSelectBottomSheet, so that field must not be private.
 */
package tj.alif.mobi.card;

import android.content.SharedPreferences;

public final class AmountSelectBottomSheet_MembersInjector {
  public static void injectPreference(AmountSelectBottomSheet instance,
      SharedPreferences preference) {
    instance.preference = preference;
  }
}
