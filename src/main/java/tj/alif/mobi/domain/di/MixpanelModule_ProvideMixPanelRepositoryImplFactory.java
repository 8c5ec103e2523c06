/*
 * Supplies a MixPanelRepository through Dagger's Factory by passing a Context from contextProvider
 * to MixpanelModule.provideMixPanelRepositoryImpl. It throws if that call returns null.
 */
package tj.alif.mobi.domain.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.domain.repositories.mixpanel.MixPanelRepository;

public final class MixpanelModule_ProvideMixPanelRepositoryImplFactory implements Factory<MixPanelRepository> {
  private final MixpanelModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores references; the Context provider is not queried at construction.
   */
  public MixpanelModule_ProvideMixPanelRepositoryImplFactory(MixpanelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No repository is held here, so each call resolves a Context and runs the module method again.
   */
  @Override
  public MixPanelRepository get() {
    return provideMixPanelRepositoryImpl(module, contextProvider.get());
  }

  public static MixpanelModule_ProvideMixPanelRepositoryImplFactory create(MixpanelModule module,
      Provider<Context> contextProvider) {
    return new MixpanelModule_ProvideMixPanelRepositoryImplFactory(module, contextProvider);
  }

  /**
   * Can be called directly with a module and a Context, and applies the same null check as get().
   */
  public static MixPanelRepository provideMixPanelRepositoryImpl(MixpanelModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixPanelRepositoryImpl(context));
  }
}
