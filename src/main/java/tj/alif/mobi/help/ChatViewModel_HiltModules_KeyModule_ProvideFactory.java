/*
 * Exposes the ChatViewModel key string as a Provider: get() and the static provide() both return
 * the KeyModule string after a not-null check.
 */
package tj.alif.mobi.help;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChatViewModel_HiltModules$KeyModule.provide());
  }
}
