/*
 * Declares the app's Room database: the entity classes that become its tables, the converters Room
 * uses to store field types it cannot store directly, and one abstract getter per DAO. Room
 * generates the concrete subclass at build time and implements every getter. Callers get an
 * instance from Room's builder and reach tables through the DAO getters. The entity, converter and
 * DAO lists must agree, because a DAO query that names a table not declared by a listed entity
 * fails Room's compile-time check.
 */
package tj.alif.mobi.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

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
import tj.alif.mobi.core.database.converter.CommissionsConverter
import tj.alif.mobi.core.database.converter.DateConverter
import tj.alif.mobi.core.database.converter.LimitInfoConverter
import tj.alif.mobi.core.database.converter.MobileDataConverter
import tj.alif.mobi.core.database.converter.ProviderFieldsConverter
import tj.alif.mobi.core.database.converter.ProviderInfoConverter
import tj.alif.mobi.core.database.entity.AppDataEntity
import tj.alif.mobi.core.database.entity.CardAccountConverter
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.database.entity.CardPayloadConverter
import tj.alif.mobi.core.database.entity.ContactEntity
import tj.alif.mobi.core.database.entity.Converters
import tj.alif.mobi.core.database.entity.CountryCodeNameConverter
import tj.alif.mobi.core.database.entity.CountryCodesEntity
import tj.alif.mobi.core.database.entity.FavoriteCategoryEntity
import tj.alif.mobi.core.database.entity.FavoriteEntity
import tj.alif.mobi.core.database.entity.FavoritePayLoadConverter
import tj.alif.mobi.core.database.entity.FieldsConverter
import tj.alif.mobi.core.database.entity.MiniAppEntity
import tj.alif.mobi.core.database.entity.MiniAppSectionConverter
import tj.alif.mobi.core.database.entity.PaymentMethodEntity
import tj.alif.mobi.core.database.entity.PaymentMethodPropsConverter
import tj.alif.mobi.core.database.entity.PrayTimeEntity
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.database.entity.ProviderFieldsModelConverter
import tj.alif.mobi.core.database.entity.RamadanTimeDayEntity
import tj.alif.mobi.core.database.entity.SearchEntity
import tj.alif.mobi.core.database.entity.StoriesEntity
import tj.alif.mobi.core.database.entity.StoryItemConverter
import tj.alif.mobi.core.database.entity.TestModelConverter
import tj.alif.mobi.core.database.entity.TopPaymentsEntity
import tj.alif.mobi.core.database.entity.TopTransfersEntity
import tj.alif.mobi.core.database.entity.UIActionsEntity
import tj.alif.mobi.core.database.entity.UIMoreEntity
import tj.alif.mobi.core.database.entity.UISectionEntity
import tj.alif.mobi.core.database.entity.UiSectionsModelConverter
import tj.alif.mobi.core.database.entity.UiSubPayloadDataConverter
import tj.alif.mobi.core.database.entity.UzPaymentMethodEntity
import tj.alif.mobi.core.database.entity.VisaOrderConverter
import tj.alif.mobi.core.database.entity.atto.StationEntity
import tj.alif.mobi.core.database.entity.atto.SubwayEntity
import tj.alif.mobi.core.database.entity.atto.SubwayFavoriteEntity
import tj.alif.mobi.core.database.entity.installment.ContactOwnerEntity
import tj.alif.mobi.core.database.entity.installment.FaqEntity
import tj.alif.mobi.core.database.entity.installment.InstallmentBackgroundEntity
import tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity
import tj.alif.mobi.core.database.entity.installment.MerchantTagsEntity
import tj.alif.mobi.core.database.entity.installment.MerchantsEntity
import tj.alif.mobi.core.database.entity.installment.ReasonEntity
import tj.alif.mobi.core.database.entity.installment.RegionEntity
import tj.alif.mobi.core.database.entity.installment.ShariaEntity
import tj.alif.mobi.core.database.entity.installment.activity.ActivityAreaEntity
import tj.alif.mobi.core.database.entity.installment.activity.AreaFileEntity
import tj.alif.mobi.core.database.entity.installment.activity.ExampleEntity
import tj.alif.mobi.core.database.entity.notifications.NotificationEntity
import tj.alif.mobi.core.database.entity.provider.CategoriesEntity
import tj.alif.mobi.core.database.entity.provider.ProviderEntity
import tj.alif.mobi.core.database.entity.transfer.TransferConvertor
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity
import tj.alif.mobi.core.database.entity.uis.BannerEntity
import tj.alif.mobi.core.database.entity.uis.BottomNavigationEntity
import tj.alif.mobi.core.database.entity.uis.MainScreenItemEntity
import tj.alif.mobi.core.model.provider.QRConverter
import tj.alif.mobi.core.model.provider.SalomConverter

@Database(
    entities = [
        AppDataEntity::class,
        ProfileEntity::class,
        FavoriteEntity::class,
        ContactEntity::class,
        StoriesEntity::class,
        CountryCodesEntity::class,
        PaymentMethodEntity::class,
        UzPaymentMethodEntity::class,
        PrayTimeEntity::class,
        FavoriteCategoryEntity::class,
        RamadanTimeDayEntity::class,
        UIActionsEntity::class,
        UIMoreEntity::class,
        UISectionEntity::class,
        TopPaymentsEntity::class,
        CategoriesEntity::class,
        ProviderEntity::class,
        CardEntity::class,
        BannerEntity::class,
        MainScreenItemEntity::class,
        MiniAppEntity::class,
        MerchantCategoryInstallmentEntity::class,
        FaqEntity::class,
        BottomNavigationEntity::class,
        InstallmentBackgroundEntity::class,
        ActivityAreaEntity::class,
        ContactOwnerEntity::class,
        ReasonEntity::class,
        RegionEntity::class,
        TopTransfersEntity::class,
        NotificationEntity::class,
        TransferUISectionsEntity::class,
        SearchEntity::class,
        SubwayEntity::class,
        SubwayFavoriteEntity::class,
        StationEntity::class,
        MerchantsEntity::class,
        MerchantTagsEntity::class,
        ShariaEntity::class,
        ExampleEntity::class,
        AreaFileEntity::class
    ],
    version = 242,
    exportSchema = false
)
@TypeConverters(
    CommissionsConverter::class,
    DateConverter::class,
    LimitInfoConverter::class,
    MobileDataConverter::class,
    ProviderFieldsConverter::class,
    ProviderInfoConverter::class,
    CardAccountConverter::class,
    CardPayloadConverter::class,
    Converters::class,
    CountryCodeNameConverter::class,
    FavoritePayLoadConverter::class,
    FieldsConverter::class,
    MiniAppSectionConverter::class,
    PaymentMethodPropsConverter::class,
    ProviderFieldsModelConverter::class,
    StoryItemConverter::class,
    TestModelConverter::class,
    UiSectionsModelConverter::class,
    UiSubPayloadDataConverter::class,
    VisaOrderConverter::class,
    TransferConvertor::class,
    SalomConverter::class,
    QRConverter::class
)
abstract class AlifMobiDatabase : RoomDatabase() {
    // bannerDao, bottomNavigationDao and mainScreenItemDao pair with entities from the entity.uis
    // package.
    abstract fun bannerDao(): BannerDao
    abstract fun bottomNavigationDao(): BottomNavigationDao
    abstract fun categoriesDao(): CategoriesDao
    abstract fun mainScreenItemDao(): MainScreenItemDao
    abstract fun providersDao(): ProvidersDao
    abstract fun favoritesDao(): FavoriteDao
    // MyHouseDao has no entity of its own in the list above, so its queries can touch only tables
    // declared by the listed entities.
    abstract fun myHouseDao(): MyHouseDao
    abstract fun searchDao(): SearchDao
    // The getter is named miniAppDap, and every call site uses that name.
    abstract fun miniAppDap(): MiniAppDao
    abstract fun prayTimeDao(): PrayTimeDao
    // configDao returns AppDataDao, the DAO whose name matches AppDataEntity.
    abstract fun configDao(): AppDataDao
    abstract fun ramadanTimeDao(): RamadanTimeDao
    abstract fun storiesDao(): StoriesDao
    abstract fun notificationDao(): NotificationDao
    abstract fun profileDao(): ProfileDao
    abstract fun cardsDao(): CardDao
    // countryCode returns CountryCodeDao, and unlike its neighbours its name has no Dao suffix.
    abstract fun countryCode(): CountryCodeDao
    abstract fun contactDao(): ContactDao
    abstract fun uiDao(): UIDao
    // These three DAOs come from the atto subpackage and match SubwayEntity, StationEntity and
    // SubwayFavoriteEntity from entity.atto.
    abstract fun subwayDao(): SubwayDao
    abstract fun stationDao(): StationDao
    abstract fun subwayFavoriteDao(): SubwayFavoriteDao
    abstract fun paymentMethodDao(): PaymentMethodDao
    abstract fun topPaymentsDao(): TopPaymentsDao
    abstract fun uzPaymentMethodDao(): UzPaymentMethodDao
    // From here through installmentBackgroundDao, except topTransfersDao, the DAOs come from the
    // installment subpackage. ActivityAreaDao, ExampleDao and AreaFileDao pair with entities from
    // installment.activity.
    abstract fun contactOwnerDao(): ContactOwnerDao
    abstract fun reasonDao(): ReasonDao
    abstract fun regionDao(): RegionDao
    abstract fun shariaDao(): ShariaDao
    abstract fun exampleDao(): ExampleDao
    abstract fun faqDao(): FaqDao
    abstract fun merchantTagsDao(): MerchantTagsDao
    abstract fun topTransfersDao(): TopTransfersDao
    abstract fun merchantsDao(): MerchantsDao
    abstract fun merchantCategoryInstallmentDao(): MerchantCategoryInstallmentDao
    abstract fun activityAreaDao(): ActivityAreaDao
    abstract fun areaFileDao(): AreaFileDao
    // No getter here is named for TransferUISectionsEntity, FavoriteCategoryEntity,
    // UIActionsEntity, UIMoreEntity or UISectionEntity, so their tables are reached through
    // queries in the DAOs listed in this class.
    abstract fun installmentBackgroundDao(): InstallmentBackgroundDao
}
