/*
 * Static setters that each write one dependency straight into a field of an
 * AlifFirebaseMessagingService: config, auth, default preferences, profile and contacts. They do
 * no checks, so any value passed, null included, is stored as it is.
 */
package tj.alif.mobi.services;

import android.content.SharedPreferences;

import tj.alif.mobi.domain.data.config.ConfigRepository;
import tj.alif.mobi.domain.data.profile.IProfileRepository;
import tj.alif.mobi.repositories.auth.AuthRepository;
import tj.alif.mobi.repositories.contacts.ContactRepository;

public final class AlifFirebaseMessagingService_MembersInjector {
  /**
   * Overwrites whatever the field held before, so if a setter is called twice the last value wins.
   * The same holds for every setter below.
   */
  public static void injectConfigRepository(AlifFirebaseMessagingService instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectAuthRepository(AlifFirebaseMessagingService instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectDefaultPrefs(AlifFirebaseMessagingService instance,
      SharedPreferences defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }

  public static void injectProfileRepository(AlifFirebaseMessagingService instance,
      IProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectContactRepository(AlifFirebaseMessagingService instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
