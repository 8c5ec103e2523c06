/*
 * Exposes the ProfileViewModel key string as a Provider: get() and the static provide() both
 * return the KeyModule string after a not-null check.
 */
package tj.alif.mobi.profile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules$KeyModule.provide());
  }
}
