/*
 * Writes the supplied SharedPreferences straight into the container's preference field, so it must
 * run before that field is read.
 */
package tj.alif.mobi.card.container;

import android.content.SharedPreferences;

public final class CardDetailsContainer_MembersInjector {
  public static void injectPreference(CardDetailsContainer instance, SharedPreferences preference) {
    instance.preference = preference;
  }
}
