/*
 * Supplies a FileDownloadApi built from the download Retrofit. get pulls the Retrofit from its
 * provider and hands it to the module's provideFileDownloadApi, and the null check rejects a null
 * API. create builds the factory from the module and the Retrofit provider.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

import tj.alif.mobi.core.network.retrofit.FileDownloadApi;

public final class DownloadModule_ProvideFileDownloadApiFactory implements Factory<FileDownloadApi> {
    private final DownloadModule module;

    private final Provider<Retrofit> downloadRetrofitProvider;

    public DownloadModule_ProvideFileDownloadApiFactory(
            DownloadModule module,
            Provider<Retrofit> downloadRetrofitProvider) {
        this.module = module;
        this.downloadRetrofitProvider = downloadRetrofitProvider;
    }

    @Override
    public FileDownloadApi get() {
        // No caching here; each call reads the provider again and asks the module for a new API.
        return provideFileDownloadApi(module, downloadRetrofitProvider.get());
    }

    public static DownloadModule_ProvideFileDownloadApiFactory create(
            DownloadModule module,
            Provider<Retrofit> downloadRetrofitProvider) {
        return new DownloadModule_ProvideFileDownloadApiFactory(module, downloadRetrofitProvider);
    }
    public static FileDownloadApi provideFileDownloadApi(
            DownloadModule instance,
            Retrofit downloadRetrofit) {
        // A null API from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                instance.provideFileDownloadApi(downloadRetrofit));
    }
}
