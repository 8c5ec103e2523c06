/*
 * Sets an AlarmReceiver's defaultPrefs field directly, so that field needs at least package
 * access.
 */
package tj.alif.mobi.core.localstorage.utils.receivers;

import android.content.SharedPreferences;

public final class AlarmReceiver_MembersInjector {

  public static void injectDefaultPrefs(AlarmReceiver instance, SharedPreferences defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }
}
