/*
 * Hilt singleton wiring for the app's encrypted Room database and the DAOs it exposes. A
 * passphrase is read from PassPhraseGenerator or created when none is found, then wrapped in a
 * SQLCipher SupportFactory. That factory is handed to the Room builder, so Hilt resolves the
 * factory provider before the database provider. Each DAO provider asks that one database instance
 * for its DAO, and @Singleton makes Hilt keep the database and each DAO for the life of the
 * application component. An unscoped IO dispatcher binding sits in the same module under the
 * IoDispatcher qualifier.
 */
package tj.alif.mobi.core.database.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import net.sqlcipher.database.SupportFactory

import tj.alif.mobi.core.common.helpers.sharedpref.PassPhraseGenerator
import tj.alif.mobi.core.database.AlifMobiDatabase
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.BannerDao
import tj.alif.mobi.core.database.dao.BottomNavigationDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.CategoriesDao
import tj.alif.mobi.core.database.dao.ContactDao
import tj.alif.mobi.core.database.dao.CountryCodeDao
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.MainScreenItemDao
import tj.alif.mobi.core.database.dao.MiniAppDao
import tj.alif.mobi.core.database.dao.MyHouseDao
import tj.alif.mobi.core.database.dao.PaymentMethodDao
import tj.alif.mobi.core.database.dao.PrayTimeDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.ProvidersDao
import tj.alif.mobi.core.database.dao.RamadanTimeDao
import tj.alif.mobi.core.database.dao.SearchDao
import tj.alif.mobi.core.database.dao.StoriesDao
import tj.alif.mobi.core.database.dao.TopPaymentsDao
import tj.alif.mobi.core.database.dao.TopTransfersDao
import tj.alif.mobi.core.database.dao.UIDao
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao
import tj.alif.mobi.core.database.dao.atto.StationDao
import tj.alif.mobi.core.database.dao.atto.SubwayDao
import tj.alif.mobi.core.database.dao.atto.SubwayFavoriteDao
import tj.alif.mobi.core.database.dao.installment.ActivityAreaDao
import tj.alif.mobi.core.database.dao.installment.AreaFileDao
import tj.alif.mobi.core.database.dao.installment.ContactOwnerDao
import tj.alif.mobi.core.database.dao.installment.ExampleDao
import tj.alif.mobi.core.database.dao.installment.FaqDao
import tj.alif.mobi.core.database.dao.installment.InstallmentBackgroundDao
import tj.alif.mobi.core.database.dao.installment.MerchantCategoryInstallmentDao
import tj.alif.mobi.core.database.dao.installment.MerchantTagsDao
import tj.alif.mobi.core.database.dao.installment.MerchantsDao
import tj.alif.mobi.core.database.dao.installment.ReasonDao
import tj.alif.mobi.core.database.dao.installment.RegionDao
import tj.alif.mobi.core.database.dao.installment.ShariaDao
import tj.alif.mobi.core.database.dao.notifications.NotificationDao

@Module
@InstallIn(SingletonComponent::class)
internal class DatabaseModule {

    /**
     * Scoped to the component, so the passphrase lookup, and any creation, happens at most once
     * per process, and Room receives this same factory.
     */
    @Provides
    @Singleton
    fun getDBSupportHelper(@ApplicationContext context: Context): SupportFactory {
        // The elvis operator runs initializePassphrase only when getPassphrase yields null, so a
        // stored value is reused and the key that encrypted the existing database file stays the
        // same.
        val passphrase =
            PassPhraseGenerator.getPassphrase(context) ?: PassPhraseGenerator.initializePassphrase(
                context
            )

        // The factory makes Room open the file through SQLCipher with this passphrase instead of
        // through the plain SQLite helper.
        return SupportFactory(passphrase)
    }

    /**
     * Hilt fills factory from getDBSupportHelper by matching the SupportFactory type; the database
     * is built once and shared by every DAO provider in this module.
     */
    @Provides
    @Singleton
    fun providesRoomDatabase(@ApplicationContext context: Context, factory: SupportFactory): AlifMobiDatabase {
        // The file name is alifMobiDb, and renaming it would make Room open a fresh empty file.
        // fallbackToDestructiveMigration drops and recreates the tables when a schema version
        // change has no Migration, so stored rows are lost instead of the open failing.
        // allowMainThreadQueries turns off Room's check that would otherwise throw
        // IllegalStateException for queries run on the main thread.
        return Room
            .databaseBuilder(context.applicationContext, AlifMobiDatabase::class.java, "alifMobiDb")
            .fallbackToDestructiveMigration()
            .openHelperFactory(factory)
            .allowMainThreadQueries()
            .build()
    }

    @Provides
    @Singleton
    fun providesMyHouseDao(alifMobiDatabase: AlifMobiDatabase): MyHouseDao {
        return alifMobiDatabase.myHouseDao()
    }

    /**
     * Returns ProvidersDao; Hilt binds by return type, so the method name has no effect on which
     * DAO gets injected.
     */
    @Provides
    @Singleton
    fun providerCategoriesDao(alifMobiDatabase: AlifMobiDatabase): ProvidersDao {
        return alifMobiDatabase.providersDao()
    }

    /**
     * Returns CategoriesDao; as with the provider above, the binding comes from the return type,
     * not the method name.
     */
    @Provides
    @Singleton
    fun providerProvidersDao(alifMobiDatabase: AlifMobiDatabase): CategoriesDao {
        return alifMobiDatabase.categoriesDao()
    }

    /**
     * miniAppDap() is the database's accessor for MiniAppDao, and this provider exposes it as a
     * singleton binding.
     */
    @Provides
    @Singleton
    fun provideMiniAppDap(alifMobiDatabase: AlifMobiDatabase): MiniAppDao {
        return alifMobiDatabase.miniAppDap()
    }

    @Provides
    @Singleton
    fun providesFavoriteDao(alifMobiDatabase: AlifMobiDatabase): FavoriteDao {
        return alifMobiDatabase.favoritesDao()
    }

    @Provides
    @Singleton
    fun provideBannerDao(alifMobiDatabase: AlifMobiDatabase): BannerDao {
        return alifMobiDatabase.bannerDao()
    }

    @Provides
    @Singleton
    fun providesProfileDao(alifMobiDatabase: AlifMobiDatabase): ProfileDao {
        return alifMobiDatabase.profileDao()
    }

    @Provides
    @Singleton
    fun providesCountryCodeDao(alifMobiDatabase: AlifMobiDatabase): CountryCodeDao {
        return alifMobiDatabase.countryCode()
    }

    @Provides
    @Singleton
    fun providesCardsDao(alifMobiDatabase: AlifMobiDatabase): CardDao {
        return alifMobiDatabase.cardsDao()
    }

    @Provides
    @Singleton
    fun providesContactDao(alifMobiDatabase: AlifMobiDatabase): ContactDao {
        return alifMobiDatabase.contactDao()
    }

    /**
     * The AppDataDao binding comes from configDao(), so any code that injects AppDataDao receives
     * this object.
     */
    @Provides
    @Singleton
    fun providesConfigDao(alifMobiDatabase: AlifMobiDatabase): AppDataDao {
        return alifMobiDatabase.configDao()
    }

    @Provides
    @Singleton
    fun providesStoriesDao(alifMobiDatabase: AlifMobiDatabase): StoriesDao {
        return alifMobiDatabase.storiesDao()
    }

    @Provides
    @Singleton
    fun providesTopPaymentsDao(alifMobiDatabase: AlifMobiDatabase): TopPaymentsDao {
        return alifMobiDatabase.topPaymentsDao()
    }

    @Provides
    @Singleton
    fun providesUiDao(alifMobiDatabase: AlifMobiDatabase): UIDao {
        return alifMobiDatabase.uiDao()
    }

    @Provides
    @Singleton
    fun providesUzPaymentMethodDao(alifMobiDatabase: AlifMobiDatabase): UzPaymentMethodDao {
        return alifMobiDatabase.uzPaymentMethodDao()
    }

    /**
     * Supplies the NotificationDao whose paged query, insert-ignore and clear-all calls run
     * against this encrypted database.
     */
    @Provides
    @Singleton
    fun provideNotificationDao(alifMobiDatabase: AlifMobiDatabase): NotificationDao {
        return alifMobiDatabase.notificationDao()
    }

    @Provides
    @Singleton
    fun provideSearchDao(alifMobiDatabase: AlifMobiDatabase): SearchDao {
        return alifMobiDatabase.searchDao()
    }

    @Provides
    @Singleton
    fun providesPaymentMethodDao(alifMobiDatabase: AlifMobiDatabase): PaymentMethodDao {
        return alifMobiDatabase.paymentMethodDao()
    }

    @Provides
    @Singleton
    fun providesRamadanTimeDao(alifMobiDatabase: AlifMobiDatabase): RamadanTimeDao {
        return alifMobiDatabase.ramadanTimeDao()
    }

    @Provides
    @Singleton
    fun providesPrayTimeDao(alifMobiDatabase: AlifMobiDatabase): PrayTimeDao {
        return alifMobiDatabase.prayTimeDao()
    }

    @Provides
    @Singleton
    fun provideMainScreenItemDao(alifMobiDatabase: AlifMobiDatabase): MainScreenItemDao {
        return alifMobiDatabase.mainScreenItemDao()
    }

    @Provides
    @Singleton
    fun provideBottomNavigationDao(alifMobiDatabase: AlifMobiDatabase): BottomNavigationDao {
        return alifMobiDatabase.bottomNavigationDao()
    }

    @IoDispatcher
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * The installment-package DAOs come from the same database instance; adding a DAO means adding
     * its accessor to AlifMobiDatabase and a provider of this shape.
     */
    @Provides
    @Singleton
    fun provideInstallmentBackgroundDao(alifMobiDatabase: AlifMobiDatabase): InstallmentBackgroundDao {
        return alifMobiDatabase.installmentBackgroundDao()
    }

    @Provides
    @Singleton
    fun provideMerchantCategoryInstallmentDao(alifMobiDatabase: AlifMobiDatabase): MerchantCategoryInstallmentDao {
        return alifMobiDatabase.merchantCategoryInstallmentDao()
    }

    @Provides
    @Singleton
    fun provideExampleDao(alifMobiDatabase: AlifMobiDatabase): ExampleDao {
        return alifMobiDatabase.exampleDao()
    }

    @Provides
    @Singleton
    fun provideReasonDao(alifMobiDatabase: AlifMobiDatabase): ReasonDao {
        return alifMobiDatabase.reasonDao()
    }

    @Provides
    @Singleton
    fun provideRegionDao(alifMobiDatabase: AlifMobiDatabase): RegionDao {
        return alifMobiDatabase.regionDao()
    }

    @Provides
    @Singleton
    fun provideShariaDao(alifMobiDatabase: AlifMobiDatabase): ShariaDao {
        return alifMobiDatabase.shariaDao()
    }

    @Provides
    @Singleton
    fun provideTopTransfersDao(alifMobiDatabase: AlifMobiDatabase): TopTransfersDao {
        return alifMobiDatabase.topTransfersDao()
    }

    @Provides
    @Singleton
    fun provideMerchantTagsDao(alifMobiDatabase: AlifMobiDatabase): MerchantTagsDao {
        return alifMobiDatabase.merchantTagsDao()
    }

    @Provides
    @Singleton
    fun provideContactOwnerDao(alifMobiDatabase: AlifMobiDatabase): ContactOwnerDao {
        return alifMobiDatabase.contactOwnerDao()
    }

    @Provides
    @Singleton
    fun provideFaqDao(alifMobiDatabase: AlifMobiDatabase): FaqDao {
        return alifMobiDatabase.faqDao()
    }

    @Provides
    @Singleton
    fun provideAreaFileDao(alifMobiDatabase: AlifMobiDatabase): AreaFileDao {
        return alifMobiDatabase.areaFileDao()
    }

    @Provides
    @Singleton
    fun provideActivityAreaDao(alifMobiDatabase: AlifMobiDatabase): ActivityAreaDao {
        return alifMobiDatabase.activityAreaDao()
    }

    @Provides
    @Singleton
    fun provideMerchantsDao(alifMobiDatabase: AlifMobiDatabase): MerchantsDao {
        return alifMobiDatabase.merchantsDao()
    }

    /**
     * SubwayDao, StationDao and SubwayFavoriteDao come from the atto package, but like the rest
     * they are read from the same database, with no separate file for them.
     */
    @Provides
    @Singleton
    fun provideSubwayDao(alifMobiDatabase: AlifMobiDatabase): SubwayDao {
        return alifMobiDatabase.subwayDao()
    }

    @Provides
    @Singleton
    fun provideSubwayStationDao(alifMobiDatabase: AlifMobiDatabase): StationDao {
        return alifMobiDatabase.stationDao()
    }

    @Provides
    @Singleton
    fun provideSubwayFavoriteDao(alifMobiDatabase: AlifMobiDatabase): SubwayFavoriteDao {
        return alifMobiDatabase.subwayFavoriteDao()
    }
}
