/*
 * Supplies a BinCheckerAttachCardRepository by passing a CardApi from cardApiProvider to
 * RepositoryModule.provideBinCheckerAttachCardRepository. A null return throws rather than
 * reaching callers.
 */
package tj.alif.mobi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.card.attachCard.data.BinCheckerAttachCardRepository;
import tj.alif.mobi.core.network.retrofit.CardApi;

public final class RepositoryModule_ProvideBinCheckerAttachCardRepositoryFactory implements Factory<BinCheckerAttachCardRepository> {
  private final RepositoryModule module;

  private final Provider<CardApi> cardApiProvider;

  /**
   * Stores the provider without calling it, so no CardApi is needed until get().
   */
  public RepositoryModule_ProvideBinCheckerAttachCardRepositoryFactory(RepositoryModule module,
      Provider<CardApi> cardApiProvider) {
    this.module = module;
    this.cardApiProvider = cardApiProvider;
  }

  /**
   * Each call requests a CardApi and runs the module method again; no repository is kept between
   * calls.
   */
  @Override
  public BinCheckerAttachCardRepository get() {
    return provideBinCheckerAttachCardRepository(module, cardApiProvider.get());
  }

  public static RepositoryModule_ProvideBinCheckerAttachCardRepositoryFactory create(
      RepositoryModule module, Provider<CardApi> cardApiProvider) {
    return new RepositoryModule_ProvideBinCheckerAttachCardRepositoryFactory(module, cardApiProvider);
  }

  /**
   * Static path for callers that already hold a module and a CardApi, with the same null check.
   */
  public static BinCheckerAttachCardRepository provideBinCheckerAttachCardRepository(
      RepositoryModule instance, CardApi cardApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideBinCheckerAttachCardRepository(cardApi));
  }
}
