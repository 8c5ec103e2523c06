/*
 * Builds TransferInternationalCardViewModel for Dagger. The constructor stores three providers.
 * Each get() call asks every provider for a value, in payment, config and card order, and passes
 * the values to newInstance, which calls the view model's constructor directly.
 */
package tj.alif.mobi.transfer;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.alif.mobi.domain.data.config.ConfigRepository;
import tj.alif.mobi.repositories.card.CardRepository;
import tj.alif.mobi.repositories.payment.PaymentRepository;

public final class TransferInternationalCardViewModel_Factory implements Factory<TransferInternationalCardViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Supplies the ConfigRepository that reaches the view model's remoteConfig parameter.
   */
  private final Provider<ConfigRepository> remoteConfigProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  public TransferInternationalCardViewModel_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ConfigRepository> remoteConfigProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public TransferInternationalCardViewModel get() {
    return newInstance(paymentRepositoryProvider.get(), remoteConfigProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds the three repositories can build the view model without
   * any providers.
   */
  public static TransferInternationalCardViewModel newInstance(
      PaymentRepository paymentRepository, ConfigRepository remoteConfig,
      CardRepository cardRepository) {
    return new TransferInternationalCardViewModel(paymentRepository, remoteConfig, cardRepository);
  }
}
