package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.PrayTimeApi;

public final class NetworkModule_ProvidePrayTimeApiFactory implements Factory<PrayTimeApi> {
  public static PrayTimeApi providePrayTimeApi(NetworkModule instance, Retrofit retrofit) {
    // PrayTimeApi is built from whichever Retrofit the caller passes in, and a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.providePrayTimeApi(retrofit));
  }
}
