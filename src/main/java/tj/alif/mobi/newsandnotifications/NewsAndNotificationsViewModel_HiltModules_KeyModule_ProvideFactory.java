/*
 * Exposes the NewsAndNotificationsViewModel key string as a Dagger Factory. Both get and the
 * static provide return it after a null check.
 */
package tj.alif.mobi.newsandnotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsAndNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null from the key module makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(NewsAndNotificationsViewModel_HiltModules$KeyModule.provide());
  }
}
