package tj.alif.mobi.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds each injected interface to its one implementation class in the tree. No committed
 * module held these bindings (a module of binds leaves no generated factory behind).
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class BindingsModule {

    @Binds
    abstract fun bindCardRepository(impl: tj.alif.mobi.domain.data.card.CardRepositoryImpl): tj.alif.mobi.domain.data.card.CardRepository

    @Binds
    abstract fun bindConfigRepository(impl: tj.alif.mobi.domain.data.config.ConfigRepositoryImpl): tj.alif.mobi.domain.data.config.ConfigRepository
}
