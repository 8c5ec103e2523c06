/*
 * Wraps the NotificationDetailsViewModel key string in a Dagger Factory. get delegates to the
 * static provide, which null-checks the module's value.
 */
package tj.alif.mobi.news_notifications.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module ever yields null.
    return Preconditions.checkNotNullFromProvides(NotificationDetailsViewModel_HiltModules$KeyModule.provide());
  }
}
