/*
 * Static setters that write HomeActivity's three injected fields: the default SharedPreferences,
 * the config repository and the auth repository. Each setter only assigns the value it is given,
 * with no null check, and the fields must be reachable from this package.
 */
package tj.alif.mobi.home;

import android.content.SharedPreferences;

import tj.alif.mobi.domain.data.config.ConfigRepository;
import tj.alif.mobi.repositories.auth.AuthRepository;

public final class HomeActivity_MembersInjector {
  public static void injectDefaultPrefs(HomeActivity instance, SharedPreferences defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }

  public static void injectConfigRepository(HomeActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectAuth(HomeActivity instance, AuthRepository auth) {
    instance.auth = auth;
  }
}
