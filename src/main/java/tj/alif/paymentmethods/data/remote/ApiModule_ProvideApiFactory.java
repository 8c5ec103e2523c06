/*
 * Builds a Repository from six dependencies that are held as providers. The constructor only
 * stores the providers, so nothing is built until get runs. Each get call pulls one value from
 * every provider, in a fixed order, and passes them to the static provideApi. That method forwards
 * the six values to the ApiModule singleton and rejects a null result.
 */
package tj.alif.paymentmethods.data.remote;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.core.database.dao.AppDataDao;
import tj.alif.mobi.core.database.dao.CardDao;
import tj.alif.mobi.core.network.retrofit.CardApi;
import tj.alif.mobi.core.network.retrofit.ConfigApi;
import tj.alif.mobi.core.network.retrofit.PaymentApi;

public final class ApiModule_ProvideApiFactory implements Factory<Repository> {
  @Override
  public Repository get() {
    // Every call asks each provider again, so whether two calls share the same dependency objects
    // depends on how those providers are bound.
    return provideApi(paymentApiProvider.get(), cardApiProvider.get(), configApiProvider.get(), appDataDaoProvider.get(), cardDaoProvider.get(), defaultPrefsProvider.get());
  }

  public static Repository provideApi(PaymentApi paymentApi, CardApi cardApi,
      ConfigApi configApi, AppDataDao appDataDao, CardDao cardDao, SharedPreferences defaultPrefs) {
    // checkNotNullFromProvides throws a NullPointerException if ApiModule.provideApi returns null,
    // so callers never receive a null Repository.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApi(paymentApi, cardApi, configApi, appDataDao, cardDao, defaultPrefs));
  }

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<CardApi> cardApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<AppDataDao> appDataDaoProvider;

  private final Provider<CardDao> cardDaoProvider;

  private final Provider<SharedPreferences> defaultPrefsProvider;

  public ApiModule_ProvideApiFactory(Provider<PaymentApi> paymentApiProvider,
      Provider<CardApi> cardApiProvider, Provider<ConfigApi> configApiProvider,
      Provider<AppDataDao> appDataDaoProvider, Provider<CardDao> cardDaoProvider,
      Provider<SharedPreferences> defaultPrefsProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.cardApiProvider = cardApiProvider;
    this.configApiProvider = configApiProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.cardDaoProvider = cardDaoProvider;
    this.defaultPrefsProvider = defaultPrefsProvider;
  }
}
