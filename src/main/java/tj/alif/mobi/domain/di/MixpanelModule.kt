package tj.alif.mobi.domain.di

import android.content.Context
import tj.alif.mobi.domain.repositories.mixpanel.MixPanelRepository
import tj.alif.mobi.domain.repositories.mixpanel.MixPanelRepositoryImpl

class MixpanelModule {

    /**
     * A new MixPanelRepositoryImpl is created on every call, and nothing is cached here.
     */
    fun provideMixPanelRepositoryImpl(context: Context): MixPanelRepository {
        return MixPanelRepositoryImpl(context)
    }

}
