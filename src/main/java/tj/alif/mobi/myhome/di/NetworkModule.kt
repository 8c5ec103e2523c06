package tj.alif.mobi.myhome.di

import retrofit2.Retrofit

import tj.alif.mobi.myhome.data.remote.MyHomeApi

class NetworkModule {
    /**
     * Retrofit builds a new proxy on every call; callers should hold one instance.
     */
    fun providerMyHomeApi(retrofit: Retrofit): MyHomeApi {
        return retrofit.create(MyHomeApi::class.java)
    }
}
