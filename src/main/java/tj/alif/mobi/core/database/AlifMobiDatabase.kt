package tj.alif.mobi.core.database

import androidx.room.RoomDatabase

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

/**
 * Room generates the subclass that implements each abstract accessor and returns the DAO bound to
 * this database. A new DAO needs its own abstract accessor here, or callers have no way to reach
 * it. The accessor names are what callers use, so renaming one means changing every call site.
 */
abstract class AlifMobiDatabase : RoomDatabase() {
    abstract fun bannerDao(): BannerDao
    abstract fun bottomNavigationDao(): BottomNavigationDao
    abstract fun categoriesDao(): CategoriesDao
    abstract fun mainScreenItemDao(): MainScreenItemDao
    abstract fun providersDao(): ProvidersDao
    abstract fun favoritesDao(): FavoriteDao
    abstract fun myHouseDao(): MyHouseDao
    abstract fun searchDao(): SearchDao
    abstract fun miniAppDap(): MiniAppDao
    abstract fun prayTimeDao(): PrayTimeDao
    abstract fun configDao(): AppDataDao
    abstract fun ramadanTimeDao(): RamadanTimeDao
    abstract fun storiesDao(): StoriesDao
    /**
     * DAO from the notifications package.
     */
    abstract fun notificationDao(): NotificationDao
    abstract fun profileDao(): ProfileDao
    abstract fun cardsDao(): CardDao
    abstract fun countryCode(): CountryCodeDao
    abstract fun contactDao(): ContactDao
    abstract fun uiDao(): UIDao
    /**
     * The next three DAOs come from the atto package.
     */
    abstract fun subwayDao(): SubwayDao
    abstract fun stationDao(): StationDao
    abstract fun subwayFavoriteDao(): SubwayFavoriteDao
    abstract fun paymentMethodDao(): PaymentMethodDao
    abstract fun topPaymentsDao(): TopPaymentsDao
    abstract fun uzPaymentMethodDao(): UzPaymentMethodDao
    /**
     * From here on, all DAOs except topTransfersDao come from the installment package.
     */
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
    abstract fun installmentBackgroundDao(): InstallmentBackgroundDao
}
