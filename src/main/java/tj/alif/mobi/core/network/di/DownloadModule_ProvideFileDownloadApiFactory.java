package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.FileDownloadApi;

public final class DownloadModule_ProvideFileDownloadApiFactory implements Factory<FileDownloadApi> {
    /**
     * Creates FileDownloadApi from the download Retrofit; a null module result throws
     * NullPointerException.
     */
    public static FileDownloadApi provideFileDownloadApi(
            DownloadModule instance,
            Retrofit downloadRetrofit) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideFileDownloadApi(downloadRetrofit));
    }
}
