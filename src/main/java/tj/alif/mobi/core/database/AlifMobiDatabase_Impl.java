/*
 * Implements the app's Room database: it creates 41 SQLite tables and two indexes, checks an
 * existing file's tables against the expected layout, and hands out one lazily built DAO per DAO
 * interface. createOpenHelper wraps a RoomOpenHelper.Delegate at schema version 242 and hands it
 * to the configured SQLite helper factory; the delegate's createAllTables, dropAllTables,
 * onValidateSchema and createInvalidationTracker all name the same tables and have to be changed
 * together. RoomOpenHelper drives the hooks in a fixed order: createAllTables then onCreate for a
 * new file; on upgrade onPreMigrate, the migrations, onValidateSchema and onPostMigrate; and
 * onOpen on every open, which stores the handle and starts the invalidation tracker. Each DAO
 * accessor builds its implementation at most once under this object's monitor and passes the
 * database itself to it.
 */
package tj.alif.mobi.core.database;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tj.alif.mobi.core.database.dao.AppDataDao;
import tj.alif.mobi.core.database.dao.AppDataDao_Impl;
import tj.alif.mobi.core.database.dao.BannerDao;
import tj.alif.mobi.core.database.dao.BannerDao_Impl;
import tj.alif.mobi.core.database.dao.BottomNavigationDao;
import tj.alif.mobi.core.database.dao.BottomNavigationDao_Impl;
import tj.alif.mobi.core.database.dao.CardDao;
import tj.alif.mobi.core.database.dao.CardDao_Impl;
import tj.alif.mobi.core.database.dao.CategoriesDao;
import tj.alif.mobi.core.database.dao.CategoriesDao_Impl;
import tj.alif.mobi.core.database.dao.ContactDao;
import tj.alif.mobi.core.database.dao.ContactDao_Impl;
import tj.alif.mobi.core.database.dao.CountryCodeDao;
import tj.alif.mobi.core.database.dao.CountryCodeDao_Impl;
import tj.alif.mobi.core.database.dao.FavoriteDao;
import tj.alif.mobi.core.database.dao.FavoriteDao_Impl;
import tj.alif.mobi.core.database.dao.MainScreenItemDao;
import tj.alif.mobi.core.database.dao.MainScreenItemDao_Impl;
import tj.alif.mobi.core.database.dao.MiniAppDao;
import tj.alif.mobi.core.database.dao.MiniAppDao_Impl;
import tj.alif.mobi.core.database.dao.MyHouseDao;
import tj.alif.mobi.core.database.dao.MyHouseDao_Impl;
import tj.alif.mobi.core.database.dao.PaymentMethodDao;
import tj.alif.mobi.core.database.dao.PaymentMethodDao_Impl;
import tj.alif.mobi.core.database.dao.PrayTimeDao;
import tj.alif.mobi.core.database.dao.PrayTimeDao_Impl;
import tj.alif.mobi.core.database.dao.ProfileDao;
import tj.alif.mobi.core.database.dao.ProfileDao_Impl;
import tj.alif.mobi.core.database.dao.ProvidersDao;
import tj.alif.mobi.core.database.dao.ProvidersDao_Impl;
import tj.alif.mobi.core.database.dao.RamadanTimeDao;
import tj.alif.mobi.core.database.dao.RamadanTimeDao_Impl;
import tj.alif.mobi.core.database.dao.SearchDao;
import tj.alif.mobi.core.database.dao.SearchDao_Impl;
import tj.alif.mobi.core.database.dao.StoriesDao;
import tj.alif.mobi.core.database.dao.StoriesDao_Impl;
import tj.alif.mobi.core.database.dao.TopPaymentsDao;
import tj.alif.mobi.core.database.dao.TopPaymentsDao_Impl;
import tj.alif.mobi.core.database.dao.TopTransfersDao;
import tj.alif.mobi.core.database.dao.TopTransfersDao_Impl;
import tj.alif.mobi.core.database.dao.UIDao;
import tj.alif.mobi.core.database.dao.UIDao_Impl;
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao;
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao_Impl;
import tj.alif.mobi.core.database.dao.atto.StationDao;
import tj.alif.mobi.core.database.dao.atto.StationDao_Impl;
import tj.alif.mobi.core.database.dao.atto.SubwayDao;
import tj.alif.mobi.core.database.dao.atto.SubwayDao_Impl;
import tj.alif.mobi.core.database.dao.atto.SubwayFavoriteDao;
import tj.alif.mobi.core.database.dao.atto.SubwayFavoriteDao_Impl;
import tj.alif.mobi.core.database.dao.installment.ActivityAreaDao;
import tj.alif.mobi.core.database.dao.installment.ActivityAreaDao_Impl;
import tj.alif.mobi.core.database.dao.installment.AreaFileDao;
import tj.alif.mobi.core.database.dao.installment.AreaFileDao_Impl;
import tj.alif.mobi.core.database.dao.installment.ContactOwnerDao;
import tj.alif.mobi.core.database.dao.installment.ContactOwnerDao_Impl;
import tj.alif.mobi.core.database.dao.installment.ExampleDao;
import tj.alif.mobi.core.database.dao.installment.ExampleDao_Impl;
import tj.alif.mobi.core.database.dao.installment.FaqDao;
import tj.alif.mobi.core.database.dao.installment.FaqDao_Impl;
import tj.alif.mobi.core.database.dao.installment.InstallmentBackgroundDao;
import tj.alif.mobi.core.database.dao.installment.InstallmentBackgroundDao_Impl;
import tj.alif.mobi.core.database.dao.installment.MerchantCategoryInstallmentDao;
import tj.alif.mobi.core.database.dao.installment.MerchantCategoryInstallmentDao_Impl;
import tj.alif.mobi.core.database.dao.installment.MerchantTagsDao;
import tj.alif.mobi.core.database.dao.installment.MerchantTagsDao_Impl;
import tj.alif.mobi.core.database.dao.installment.MerchantsDao;
import tj.alif.mobi.core.database.dao.installment.MerchantsDao_Impl;
import tj.alif.mobi.core.database.dao.installment.ReasonDao;
import tj.alif.mobi.core.database.dao.installment.ReasonDao_Impl;
import tj.alif.mobi.core.database.dao.installment.RegionDao;
import tj.alif.mobi.core.database.dao.installment.RegionDao_Impl;
import tj.alif.mobi.core.database.dao.installment.ShariaDao;
import tj.alif.mobi.core.database.dao.installment.ShariaDao_Impl;
import tj.alif.mobi.core.database.dao.notifications.NotificationDao;
import tj.alif.mobi.core.database.dao.notifications.NotificationDao_Impl;

/**
 * Concrete subclass of AlifMobiDatabase that Room's builder instantiates. The lint suppression
 * covers the library-restricted members used below (RoomOpenHelper, DBUtil, TableInfo and the
 * protected mCallbacks and mDatabase). The volatile fields that follow are per-interface DAO
 * caches: each starts null and is filled by exactly one accessor method, so a DAO object is shared
 * by every caller for the life of this database instance.
 */
@SuppressLint("RestrictedApi")
public final class AlifMobiDatabase_Impl extends AlifMobiDatabase {
  /**
   * Holds the AppDataDao built by configDao(); volatile so that a thread which reads a non-null
   * value outside the lock also sees the fully constructed AppDataDao_Impl.
   */
  private volatile AppDataDao _appDataDao;

  /**
   * Filled on the first profileDao() call and returned unchanged afterwards; null until then.
   */
  private volatile ProfileDao _profileDao;

  /**
   * Cache for favoritesDao(); stays null until that method is called once.
   */
  private volatile FavoriteDao _favoriteDao;

  /**
   * Cache for contactDao(); written only inside the synchronized block of that method.
   */
  private volatile ContactDao _contactDao;

  /**
   * Cache for storiesDao(); the volatile read lets later calls skip the lock entirely.
   */
  private volatile StoriesDao _storiesDao;

  /**
   * Cache for countryCode(); note the accessor name differs from the field and interface name.
   */
  private volatile CountryCodeDao _countryCodeDao;

  /**
   * Cache for paymentMethodDao(); one PaymentMethodDao_Impl per database instance.
   */
  private volatile PaymentMethodDao _paymentMethodDao;

  /**
   * Cache for prayTimeDao(); null until first requested.
   */
  private volatile PrayTimeDao _prayTimeDao;

  /**
   * Cache for myHouseDao(); set once under the database monitor.
   */
  private volatile MyHouseDao _myHouseDao;

  /**
   * Cache for uzPaymentMethodDao(); shares the same lazy pattern as every other DAO field.
   */
  private volatile UzPaymentMethodDao _uzPaymentMethodDao;

  private volatile UIDao _uIDao;

  /**
   * Cache for ramadanTimeDao(); filled on first use.
   */
  private volatile RamadanTimeDao _ramadanTimeDao;

  /**
   * Cache for topPaymentsDao(); filled on first use.
   */
  private volatile TopPaymentsDao _topPaymentsDao;

  /**
   * Cache for categoriesDao(); filled on first use.
   */
  private volatile CategoriesDao _categoriesDao;

  /**
   * Cache for providersDao(); filled on first use.
   */
  private volatile ProvidersDao _providersDao;

  /**
   * Cache for cardsDao(); the accessor is plural while the interface is CardDao.
   */
  private volatile CardDao _cardDao;

  /**
   * Cache for bannerDao(); filled on first use.
   */
  private volatile BannerDao _bannerDao;

  /**
   * Cache for mainScreenItemDao(); filled on first use.
   */
  private volatile MainScreenItemDao _mainScreenItemDao;

  /**
   * Cache for the accessor miniAppDap(), which returns a MiniAppDao.
   */
  private volatile MiniAppDao _miniAppDao;

  /**
   * Cache for merchantCategoryInstallmentDao(); filled on first use.
   */
  private volatile MerchantCategoryInstallmentDao _merchantCategoryInstallmentDao;

  /**
   * Cache for faqDao(); filled on first use.
   */
  private volatile FaqDao _faqDao;

  /**
   * Cache for bottomNavigationDao(); filled on first use.
   */
  private volatile BottomNavigationDao _bottomNavigationDao;

  /**
   * Cache for installmentBackgroundDao(); filled on first use.
   */
  private volatile InstallmentBackgroundDao _installmentBackgroundDao;

  /**
   * Cache for activityAreaDao(); filled on first use.
   */
  private volatile ActivityAreaDao _activityAreaDao;

  /**
   * Cache for contactOwnerDao(); filled on first use.
   */
  private volatile ContactOwnerDao _contactOwnerDao;

  /**
   * Cache for reasonDao(); filled on first use.
   */
  private volatile ReasonDao _reasonDao;

  /**
   * Cache for regionDao(); filled on first use.
   */
  private volatile RegionDao _regionDao;

  /**
   * Cache for topTransfersDao(); filled on first use.
   */
  private volatile TopTransfersDao _topTransfersDao;

  /**
   * Cache for notificationDao(); filled on first use.
   */
  private volatile NotificationDao _notificationDao;

  /**
   * Cache for searchDao(); filled on first use.
   */
  private volatile SearchDao _searchDao;

  /**
   * Cache for subwayDao(); filled on first use.
   */
  private volatile SubwayDao _subwayDao;

  /**
   * Cache for subwayFavoriteDao(); filled on first use.
   */
  private volatile SubwayFavoriteDao _subwayFavoriteDao;

  /**
   * Cache for stationDao(); filled on first use.
   */
  private volatile StationDao _stationDao;

  /**
   * Cache for merchantsDao(); filled on first use.
   */
  private volatile MerchantsDao _merchantsDao;

  /**
   * Cache for merchantTagsDao(); filled on first use.
   */
  private volatile MerchantTagsDao _merchantTagsDao;

  /**
   * Cache for shariaDao(); filled on first use.
   */
  private volatile ShariaDao _shariaDao;

  /**
   * Cache for exampleDao(); filled on first use.
   */
  private volatile ExampleDao _exampleDao;

  /**
   * Cache for areaFileDao(), the last of the lazily built DAO instances.
   */
  private volatile AreaFileDao _areaFileDao;

  /**
   * Called by RoomDatabase during initialization to obtain the helper that opens the file. It
   * assembles a RoomOpenHelper around an anonymous delegate holding all schema knowledge, then
   * asks the factory from the builder configuration to create the concrete
   * SupportSQLiteOpenHelper; nothing is opened here, the file is only touched when the helper is
   * first asked for a database.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the builder configuration (which carries the migrations and the
    // destructive-fallback settings), this delegate with schema version 242, and the two hash
    // strings given after the delegate body; it compares the first of those against the hash
    // stored in room_master_table when the file is opened. Raising the version without a migration
    // path and without destructive fallback makes the open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(242) {
      // Runs only for a brand-new file, before onCreate, and again after dropAllTables on a
      // destructive migration. Every statement uses IF NOT EXISTS, so repeating it on a file where
      // some tables already exist does not error; it also does not alter an existing table whose
      // columns differ.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // All 24 columns are nullable, the key included, and the matching Column entries in
        // onValidateSchema say notNull false for each; both places must change together because
        // validation after a migration compares the live table against those entries, not against
        // this SQL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `appdata` (`uniqueId` INTEGER, `cards` TEXT, `visaOrders` TEXT, `ui` TEXT, `favorites` TEXT, `newsBaseUrl` TEXT, `providersBaseUrl` TEXT, `storiesBaseUrl` TEXT, `cashBacksBaseUrl` TEXT, `uiBaseUrl` TEXT, `remoteIdentBaseUrl` TEXT, `cardsBaseUrl` TEXT, `hasFirebaseToken` INTEGER, `nasiaIconsBaseUrl` TEXT, `depositBaseUrl` TEXT, `salomBaseUrl` TEXT, `sslWhiteList` TEXT, `pushOtpCallbackUrl` TEXT, `bannersBaseUrl` TEXT, `uiImagesBaseUrl` TEXT, `cache_provider` TEXT, `cache_ui` TEXT, `cache_story` TEXT, `cache_miniApp` TEXT, PRIMARY KEY(`uniqueId`))");
        // Thirteen columns are NOT NULL and six (imageUrl, limitsProfileId, verificationType,
        // cancelRemoteIdentificationReason, identificationStatus, extraInfo) are nullable; a write
        // that leaves any NOT NULL column null fails with a constraint error rather than storing a
        // partial row. The table is keyed only by id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `phone` TEXT NOT NULL, `pin` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `gender` TEXT NOT NULL, `verified` INTEGER NOT NULL, `authToken` TEXT NOT NULL, `birthdate` TEXT NOT NULL, `email` TEXT NOT NULL, `status` TEXT NOT NULL, `imageUrl` TEXT, `limitsProfileId` INTEGER, `verificationType` TEXT, `cancelRemoteIdentificationReason` TEXT, `identificationStatus` TEXT, `countryId` INTEGER NOT NULL, `emailVerified` INTEGER NOT NULL, `extraInfo` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the TEXT uuid, so two favorites with the same payeeAccount can coexist as long
        // as their uuids differ. `order` is backtick-quoted because ORDER is an SQL keyword;
        // unquoted it would be a syntax error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`title` TEXT NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, `payeeAccount` TEXT NOT NULL, `accountMethodType` TEXT, `gate` TEXT, `operationType` TEXT, `comment` TEXT, `method` TEXT, `amount` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, `serviceParentId` INTEGER NOT NULL, `version` INTEGER NOT NULL, `toView` TEXT NOT NULL, `extraInfo` TEXT NOT NULL, `bin` TEXT, `img` TEXT, `currency` TEXT, `balance` TEXT, `providerFuncPrefix` TEXT, `needUpdate` INTEGER NOT NULL, `destAddressMethod` TEXT, `payeeAccountName` TEXT, `providerFields` TEXT, `categoryId` INTEGER, `favAmount` INTEGER NOT NULL, `canPay` INTEGER NOT NULL, `imgHost` TEXT, `colors` TEXT, `type` TEXT NOT NULL, `minLimit` TEXT, `maxLimit` TEXT, `cashBackRate` TEXT, `receiverMfo` TEXT, `receiverTin` TEXT, `payerAccountName` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // id is a column-level INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting a
        // null id makes SQLite assign one. AUTOINCREMENT never reuses a value: if the highest id
        // ever given was 7 and that row is deleted, the next insert gets 8, not 7.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `thumbUrl` TEXT, `isWallet` INTEGER NOT NULL, `phone` TEXT, `firstChar` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `initialName` TEXT NOT NULL, `walletCountryId` INTEGER NOT NULL, `supportVisa` INTEGER NOT NULL)");
        // One row per story id. expiresAt and createdAt are plain INTEGER columns; whatever unit
        // the DAO writes is not checked by the database. items is NOT NULL TEXT, so an empty list
        // still has to be stored as some non-null string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconName` TEXT NOT NULL, `isAttached` INTEGER NOT NULL, `lastShownPosition` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The only unique column is the auto-assigned uniqueId, so nothing at the database level
        // stops the same code or dialCode being stored twice: inserting one country twice yields
        // two rows, for example with ids 1 and 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `countryCodes` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `dialCode` TEXT NOT NULL, `code` TEXT NOT NULL, `mcc` TEXT NOT NULL, `locationId` INTEGER NOT NULL, `format` TEXT NOT NULL, `regex` TEXT NOT NULL)");
        // uniqueId is a required key while the five remaining TEXT columns are all optional, so a
        // row may carry any subset of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `paymentmethods` (`uniqueId` INTEGER NOT NULL, `wallet` TEXT, `card` TEXT, `deposit` TEXT, `salom` TEXT, `mobile` TEXT, PRIMARY KEY(`uniqueId`))");
        // Keyed by a TEXT id, unlike most tables here. The four INTEGER flag columns are NOT NULL,
        // so a boolean must be written as 0 or 1, never left null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `uzPaymentMethods` (`id` TEXT NOT NULL, `balance` TEXT NOT NULL, `status` TEXT NOT NULL, `maskedNumber` TEXT, `method` TEXT, `gate` TEXT, `accountName` TEXT, `currencyCode` TEXT, `isBalanceReliable` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `needUpdateBalance` INTEGER NOT NULL, `positionOrder` INTEGER NOT NULL, `providerMethod` TEXT, `isBalanceQueryable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is date alone, not the pair (cityId, date): two rows for the same date but
        // different cities cannot both exist, and a second insert for that date either fails or
        // replaces the first depending on the DAO's conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prayTime` (`cityId` TEXT NOT NULL, `date` TEXT NOT NULL, `cityName` TEXT NOT NULL, `country` TEXT NOT NULL, `times` TEXT NOT NULL, PRIMARY KEY(`date`))");
        // One row per categoryId; `order` is quoted for the same keyword reason as in the favorite
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `houses` (`categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // Keyed by the date text, giving at most one suhur/iftar pair per date value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RamadanTimeDayEntity` (`date` TEXT NOT NULL, `suhur` TEXT NOT NULL, `iftar` TEXT NOT NULL, PRIMARY KEY(`date`))");
        // sectionId is an ordinary INTEGER with no FOREIGN KEY clause (the validation for this
        // table expects an empty foreign-key set), so deleting a UISectionEntity row leaves its
        // action rows in place unless a DAO removes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UIActionsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `fields` TEXT NOT NULL, `payload` TEXT NOT NULL, `sectionId` INTEGER NOT NULL)");
        // The key column is literally `_id`, which is what the matching validation entry expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UIMoreEntity` (`_id` INTEGER NOT NULL, `uiMore` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // AUTOINCREMENT with NOT NULL, so ids are always assigned and never reused after deletion.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UISectionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section` TEXT NOT NULL)");
        // The own id is auto-assigned while providerId is required but not unique, so the same
        // provider may appear in several rows. `index` is quoted because INDEX is a keyword. rule
        // is the only REAL column outside providers, so fractional values survive here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `topPayments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `providerId` INTEGER NOT NULL, `categoryId` INTEGER, `categoryName` TEXT, `title` TEXT, `index` INTEGER NOT NULL, `img` TEXT, `currency` TEXT, `fields` TEXT, `limiting` TEXT, `commissions` TEXT, `type` TEXT, `cashBackRate` TEXT, `cashBackLimit` TEXT, `txnType` TEXT, `rule` REAL, `serviceName` TEXT, `checkRequest` INTEGER, `accountInfo` INTEGER, `objectInfo` INTEGER, `canCancel` INTEGER, `canCorrect` INTEGER, `correctionPeriod` INTEGER, `disableDecimal` INTEGER, `operationType` INTEGER, `salom` TEXT, `qr` TEXT, `installment` TEXT, `balance` INTEGER, `isBml` INTEGER, `storeId` INTEGER, `merchantId` INTEGER)");
        // parent points at another category only by convention: there is no foreign key, so a
        // parent id that does not exist is accepted. info is required while title may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `title` TEXT, `parent` INTEGER, `img` TEXT, `index` INTEGER NOT NULL, `info` TEXT NOT NULL, `type` TEXT, `cashBackRate` TEXT, `cashBackLimit` TEXT, `serviceName` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the provider id itself, unlike topPayments which keeps a separate row id and
        // stores the provider in providerId; a second write with an existing id collides instead
        // of adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `providers` (`id` INTEGER NOT NULL, `categoryId` INTEGER, `categoryName` TEXT, `title` TEXT, `index` INTEGER NOT NULL, `img` TEXT, `currency` TEXT, `fields` TEXT, `limiting` TEXT, `info` TEXT, `commissions` TEXT, `type` TEXT, `cashBackRate` TEXT, `cashBackLimit` TEXT, `txnType` TEXT, `rule` REAL, `serviceName` TEXT, PRIMARY KEY(`id`))");
        // The widest table, 48 columns, keyed by TEXT id while cardID is a separate optional
        // INTEGER. Only eight columns are NOT NULL: id, isDefault, action, shortcut, isVerified,
        // isMonitoringOn, monitoringErrorMessage and googlePayAdded. `start` and `end` are quoted
        // because both are SQL keywords.
        db.execSQL("CREATE TABLE IF NOT EXISTS `card` (`id` TEXT NOT NULL, `cardID` INTEGER, `maskedNumber` TEXT, `isDefault` INTEGER NOT NULL, `balanceOrigin` TEXT, `balance` TEXT, `cacheDateAndTime` TEXT, `gate` TEXT, `isBalanceQueryable` INTEGER, `cardName` TEXT, `isVirtual` INTEGER, `isInstant` INTEGER, `isAlifCard` INTEGER, `supportECom` INTEGER, `eComStatus` INTEGER, `currency` TEXT, `accounts` TEXT, `cardType` TEXT, `needUpdate` INTEGER, `includeToTotalBalance` INTEGER, `positionOrder` INTEGER, `cardDesignImg` TEXT, `smallCardDesignImg` TEXT, `brandLogoImg` TEXT, `cardStatus` TEXT, `status` TEXT, `mainScreenCardBackgroundImg` TEXT, `mainScreenCardIcon` TEXT, `action` INTEGER NOT NULL, `type` TEXT, `color` TEXT, `start` TEXT, `end` TEXT, `name` TEXT, `balanceColor` TEXT, `needUpdateBalance` INTEGER, `shortcut` TEXT NOT NULL, `isVerified` INTEGER NOT NULL, `qrSecret` TEXT, `local` INTEGER, `linked` INTEGER, `isMonitoringOn` INTEGER NOT NULL, `monitoringErrorMessage` TEXT NOT NULL, `system` TEXT, `hideMain` INTEGER, `hidePayment` INTEGER, `googlePayAdded` INTEGER NOT NULL, `cardHolderName` TEXT, PRIMARY KEY(`id`))");
        // The key id is a nullable INTEGER and every other column is optional, so the validation
        // entry for id has notNull false with key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BannerEntity` (`countryID` INTEGER, `id` INTEGER, `image` TEXT, `key` TEXT, `link` TEXT, `deeplink` TEXT, `positionOrder` INTEGER, `title` TEXT, `subtitle` TEXT, `miniAppID` TEXT, `uiSection` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the required type text, so there is at most one main-screen item per type;
        // `order` is quoted as a keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainScreenItemEntity` (`title` TEXT, `subtitle` TEXT, `type` TEXT NOT NULL, `style` TEXT, `order` INTEGER, `isVisible` INTEGER, `isChangeable` INTEGER, `idApp` TEXT, PRIMARY KEY(`type`))");
        // Keyed by TEXT id; all columns except sections and permissions are NOT NULL, so a mini
        // app row needs every descriptive field, including download, logo, storeID, key and gate,
        // before it can be saved.
        db.execSQL("CREATE TABLE IF NOT EXISTS `miniApps` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `download` TEXT NOT NULL, `logo` TEXT NOT NULL, `countryID` INTEGER NOT NULL, `version` TEXT NOT NULL, `mobiVersion` TEXT NOT NULL, `openMode` TEXT NOT NULL, `newApp` INTEGER NOT NULL, `backgroundDownload` INTEGER NOT NULL, `storeID` TEXT NOT NULL, `key` TEXT NOT NULL, `gate` TEXT NOT NULL, `sections` TEXT, `permissions` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index, so several mini apps may share the same sections value and nulls are
        // allowed; it speeds lookups filtering on sections and must also appear in the index set
        // of this table's validation, otherwise an upgraded file without it fails the check.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miniApps_sections` ON `miniApps` (`sections`)");
        // Composite key (id, name): the same id may appear twice when the names differ, for
        // example (3, "a") and (3, "b") are two separate rows, while localID is just a required
        // non-key integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MerchantCategoryInstallmentEntity` (`id` INTEGER NOT NULL, `localID` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconName` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`, `name`))");
        // localID is auto-assigned, so inserting the same question twice gives two rows; every
        // content column is optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FaqEntity` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionID` INTEGER, `section` TEXT, `question` TEXT, `answer` TEXT, `screen` TEXT, `sectionOrder` INTEGER)");
        // Auto-assigned id with four required TEXT columns; the table has no natural key, so
        // duplicates of a navigation entry are possible.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BottomNavigationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `img` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // A single column that is also the key, so the table acts as a set of distinct bannerImg
        // strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InstallmentBackgroundEntity` (`bannerImg` TEXT NOT NULL, PRIMARY KEY(`bannerImg`))");
        // id and body are both required; body holds the whole payload for one activity area as
        // text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityAreaEntity` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the TEXT `key` (quoted because KEY is reserved in some contexts), with one body
        // per key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactOwnerEntity` (`key` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Same id/body shape as ActivityAreaEntity, one required body per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReasonEntity` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key is id only; `key` is a required text column but not unique, so two regions may
        // share it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RegionEntity` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All eleven columns are NOT NULL, so a top transfer can only be stored complete; amount
        // is TEXT, so it keeps whatever string form the DAO writes rather than a number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `topTransfers` (`id` INTEGER NOT NULL, `destAccount` TEXT NOT NULL, `destAccountName` TEXT NOT NULL, `destAccountDisplayName` TEXT NOT NULL, `destAccountType` TEXT NOT NULL, `destAccountGate` TEXT NOT NULL, `destAccountAddressMethod` TEXT NOT NULL, `amount` TEXT NOT NULL, `providerID` INTEGER NOT NULL, `providerFuncPrefix` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // localId is the auto-assigned key; remote_id and filter_type are required and together
        // get a unique index right after, so the local key does not by itself prevent storing the
        // same remote notification twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` INTEGER NOT NULL, `filter_type` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT, `date` TEXT NOT NULL, `image` TEXT, `userphone` TEXT, `type` TEXT NOT NULL)");
        // Makes (remote_id, filter_type) unique: inserting a second row with, say, remote_id 10
        // and filter_type "a" fails with a constraint violation unless the insert uses a conflict
        // clause, while (10, "b") is accepted.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_remote_id_filter_type` ON `notifications` (`remote_id`, `filter_type`)");
        // Both columns are nullable, including the auto-assigned key, so a null uniqueId on insert
        // lets SQLite pick the next value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransferUISectionsEntity` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT, `transfer` TEXT)");
        // The search term itself is the single-column key, so storing the same title twice
        // collides rather than adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
        // The local id is auto-assigned and stationId is optional and not unique, so the same
        // station can be stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subwaystations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stationId` INTEGER, `name` TEXT)");
        // Unlike the favorite table, the key is payeeAccount, not uuid: two subway favorites with
        // different uuids but the same payeeAccount cannot coexist. `order` is quoted as a
        // keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subwayfavorites` (`title` TEXT NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, `payeeAccount` TEXT NOT NULL, `accountMethodType` TEXT, `gate` TEXT, `operationType` TEXT, `destAddressMethod` TEXT, `payeeAccountName` TEXT, `categoryId` INTEGER, `type` TEXT NOT NULL, `extraInfo` TEXT NOT NULL, PRIMARY KEY(`payeeAccount`))");
        // Every column is required; lowercaseName is stored alongside name, so whoever writes a
        // station must fill both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `station` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `lineName` TEXT NOT NULL, `lineId` INTEGER NOT NULL, `color` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `lowercaseName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (categoryId, id): the same merchant id listed under two categories is
        // stored as two rows, for example (1, 5) and (2, 5).
        db.execSQL("CREATE TABLE IF NOT EXISTS `merchants` (`categoryId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `integration` INTEGER, `logoPath` TEXT, `name` TEXT, `recommend` INTEGER, PRIMARY KEY(`categoryId`, `id`))");
        // Composite key (merchantId, id), so tag ids only need to be unique within one merchant.
        db.execSQL("CREATE TABLE IF NOT EXISTS `merchantTags` (`merchantId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `body` TEXT, `name` TEXT, PRIMARY KEY(`merchantId`, `id`))");
        // Keyed by title, so each title maps to exactly one url.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sharia` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`title`))");
        // One row per idActivity, since that column is the whole key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExampleEntity` (`idActivity` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `header` TEXT NOT NULL, PRIMARY KEY(`idActivity`))");
        // Auto-assigned id with idActivity required but not unique, so any number of file rows may
        // share one idActivity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AreaFileEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `title` TEXT NOT NULL, `idActivity` INTEGER NOT NULL)");
        // Room's own bookkeeping table; it is created last so that it exists whenever the entity
        // tables do.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at Room's fixed id 42, so running this again
        // overwrites the hash instead of failing. The stored value matches the first hash string
        // given to RoomOpenHelper, which is what later opens compare against.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd20d358bf196afd4e25c2d0337e71c39')");
      }

      // Called by RoomOpenHelper only for a destructive migration, right before createAllTables
      // rebuilds everything. All user data in these tables is lost. room_master_table is not
      // dropped here; createAllTables rewrites its hash row afterwards. The two indexes vanish
      // with their tables because SQLite drops a table's indexes together with it.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `appdata`");
        db.execSQL("DROP TABLE IF EXISTS `profile`");
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        db.execSQL("DROP TABLE IF EXISTS `stories`");
        db.execSQL("DROP TABLE IF EXISTS `countryCodes`");
        db.execSQL("DROP TABLE IF EXISTS `paymentmethods`");
        db.execSQL("DROP TABLE IF EXISTS `uzPaymentMethods`");
        db.execSQL("DROP TABLE IF EXISTS `prayTime`");
        db.execSQL("DROP TABLE IF EXISTS `houses`");
        db.execSQL("DROP TABLE IF EXISTS `RamadanTimeDayEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UIActionsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UIMoreEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UISectionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `topPayments`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `providers`");
        db.execSQL("DROP TABLE IF EXISTS `card`");
        db.execSQL("DROP TABLE IF EXISTS `BannerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MainScreenItemEntity`");
        // Dropping miniApps also removes index_miniApps_sections, so the recreate step must create
        // the index again, which createAllTables does.
        db.execSQL("DROP TABLE IF EXISTS `miniApps`");
        db.execSQL("DROP TABLE IF EXISTS `MerchantCategoryInstallmentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FaqEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BottomNavigationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `InstallmentBackgroundEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ActivityAreaEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ContactOwnerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ReasonEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RegionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `topTransfers`");
        // Also removes the unique index on (remote_id, filter_type); it is rebuilt by
        // createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `TransferUISectionsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `search`");
        db.execSQL("DROP TABLE IF EXISTS `subwaystations`");
        db.execSQL("DROP TABLE IF EXISTS `subwayfavorites`");
        db.execSQL("DROP TABLE IF EXISTS `station`");
        db.execSQL("DROP TABLE IF EXISTS `merchants`");
        db.execSQL("DROP TABLE IF EXISTS `merchantTags`");
        db.execSQL("DROP TABLE IF EXISTS `sharia`");
        db.execSQL("DROP TABLE IF EXISTS `ExampleEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AreaFileEntity`");
        // mCallbacks holds the builder-registered RoomDatabase.Callback list and may be null when
        // none were added. Callbacks are told after every table is gone, so they observe the empty
        // state before tables are recreated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables and after writing the identity hash, so
      // registered callbacks see a complete, empty schema the first time the file is created.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step. mDatabase is assigned first because
      // the invalidation tracker set up next works through that handle; callbacks run last so
      // their own queries already find the tracker initialised.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration touches tables. It removes Room's FTS synchronization triggers
      // so that migration statements do not fire them against tables whose shape is changing.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Intentionally empty: nothing needs restoring after migrations here, since there are no FTS
      // tables whose triggers must be rebuilt.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Called after migrations (and when an existing file has to be checked) to confirm that each
      // live table has exactly the expected columns, keys, foreign keys and indexes. It checks
      // tables one by one and returns at the first mismatch, so the failure message names only
      // that table even if later ones differ too; a false result makes RoomOpenHelper abort the
      // open with this message. Success is only reached after all 41 tables match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // The map capacity equals the column count, 24 here; it is only a sizing hint, so a wrong
        // number costs a resize, not correctness.
        final HashMap<String, TableInfo.Column> _columnsAppdata = new HashMap<String, TableInfo.Column>(24);
        // Column arguments are name, declared type, notNull, primary-key position (0 when not part
        // of the key, otherwise the 1-based place within the key), default value and origin.
        // uniqueId is position 1 yet notNull false because the CREATE statement omits NOT NULL.
        _columnsAppdata.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("cards", new TableInfo.Column("cards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("visaOrders", new TableInfo.Column("visaOrders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("favorites", new TableInfo.Column("favorites", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("newsBaseUrl", new TableInfo.Column("newsBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("providersBaseUrl", new TableInfo.Column("providersBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("storiesBaseUrl", new TableInfo.Column("storiesBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("cashBacksBaseUrl", new TableInfo.Column("cashBacksBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("uiBaseUrl", new TableInfo.Column("uiBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("remoteIdentBaseUrl", new TableInfo.Column("remoteIdentBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("cardsBaseUrl", new TableInfo.Column("cardsBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("hasFirebaseToken", new TableInfo.Column("hasFirebaseToken", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("nasiaIconsBaseUrl", new TableInfo.Column("nasiaIconsBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("depositBaseUrl", new TableInfo.Column("depositBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("salomBaseUrl", new TableInfo.Column("salomBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("sslWhiteList", new TableInfo.Column("sslWhiteList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("pushOtpCallbackUrl", new TableInfo.Column("pushOtpCallbackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("bannersBaseUrl", new TableInfo.Column("bannersBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("uiImagesBaseUrl", new TableInfo.Column("uiImagesBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("cache_provider", new TableInfo.Column("cache_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("cache_ui", new TableInfo.Column("cache_ui", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("cache_story", new TableInfo.Column("cache_story", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppdata.put("cache_miniApp", new TableInfo.Column("cache_miniApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must have neither; a foreign key
        // present in the file makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppdata = new TableInfo("appdata", _columnsAppdata, _foreignKeysAppdata, _indicesAppdata);
        final TableInfo _existingAppdata = TableInfo.read(db, "appdata");
        // Equality covers name, every column's type, nullability and key position, foreign keys
        // and indexes; a mismatch in any of them stops validation here.
        if (!_infoAppdata.equals(_existingAppdata)) {
          // The message names the table and its entity class, then prints the expected and found
          // TableInfo so the exact differing column can be spotted in the failure.
          return new RoomOpenHelper.ValidationResult(false, "appdata(tj.alif.mobi.core.database.entity.AppDataEntity).\n"
                  + " Expected:\n" + _infoAppdata + "\n"
                  + " Found:\n" + _existingAppdata);
        }
        // Thirteen of the 19 entries carry notNull true, mirroring the NOT NULL clauses of the
        // profile CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(19);
        // id is the single key column (position 1) and required.
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("birthdate", new TableInfo.Column("birthdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("limitsProfileId", new TableInfo.Column("limitsProfileId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("verificationType", new TableInfo.Column("verificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("cancelRemoteIdentificationReason", new TableInfo.Column("cancelRemoteIdentificationReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("identificationStatus", new TableInfo.Column("identificationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("extraInfo", new TableInfo.Column("extraInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(db, "profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(tj.alif.mobi.core.database.entity.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // 36 columns; only uuid has a non-zero key position, so the favorite key is uuid alone.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(36);
        _columnsFavorite.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uuid carries key position 1; payeeAccount below carries 0, which is what separates this
        // table from subwayfavorites.
        _columnsFavorite.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("payeeAccount", new TableInfo.Column("payeeAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("accountMethodType", new TableInfo.Column("accountMethodType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("gate", new TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("operationType", new TableInfo.Column("operationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("serviceParentId", new TableInfo.Column("serviceParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("toView", new TableInfo.Column("toView", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("extraInfo", new TableInfo.Column("extraInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("bin", new TableInfo.Column("bin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("providerFuncPrefix", new TableInfo.Column("providerFuncPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("needUpdate", new TableInfo.Column("needUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("destAddressMethod", new TableInfo.Column("destAddressMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("payeeAccountName", new TableInfo.Column("payeeAccountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("providerFields", new TableInfo.Column("providerFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("favAmount", new TableInfo.Column("favAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("canPay", new TableInfo.Column("canPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("imgHost", new TableInfo.Column("imgHost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("colors", new TableInfo.Column("colors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("minLimit", new TableInfo.Column("minLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("maxLimit", new TableInfo.Column("maxLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("cashBackRate", new TableInfo.Column("cashBackRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("receiverMfo", new TableInfo.Column("receiverMfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("receiverTin", new TableInfo.Column("receiverTin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("payerAccountName", new TableInfo.Column("payerAccountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(tj.alif.mobi.core.database.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Ten columns with id as the nullable key; the AUTOINCREMENT keyword itself is not part of
        // what TableInfo compares.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(10);
        // notNull false matches the column-level INTEGER PRIMARY KEY AUTOINCREMENT that has no NOT
        // NULL.
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isWallet", new TableInfo.Column("isWallet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("firstChar", new TableInfo.Column("firstChar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("initialName", new TableInfo.Column("initialName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("walletCountryId", new TableInfo.Column("walletCountryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("supportVisa", new TableInfo.Column("supportVisa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(tj.alif.mobi.core.database.entity.ContactEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // Nine columns, all required, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(9);
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("isAttached", new TableInfo.Column("isAttached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("lastShownPosition", new TableInfo.Column("lastShownPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        final TableInfo _existingStories = TableInfo.read(db, "stories");
        if (!_infoStories.equals(_existingStories)) {
          return new RoomOpenHelper.ValidationResult(false, "stories(tj.alif.mobi.core.database.entity.StoriesEntity).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        // uniqueId is a nullable key at position 1; the seven other columns are required text or
        // integers.
        final HashMap<String, TableInfo.Column> _columnsCountryCodes = new HashMap<String, TableInfo.Column>(8);
        _columnsCountryCodes.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("dialCode", new TableInfo.Column("dialCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("mcc", new TableInfo.Column("mcc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("regex", new TableInfo.Column("regex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryCodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryCodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryCodes = new TableInfo("countryCodes", _columnsCountryCodes, _foreignKeysCountryCodes, _indicesCountryCodes);
        final TableInfo _existingCountryCodes = TableInfo.read(db, "countryCodes");
        if (!_infoCountryCodes.equals(_existingCountryCodes)) {
          return new RoomOpenHelper.ValidationResult(false, "countryCodes(tj.alif.mobi.core.database.entity.CountryCodesEntity).\n"
                  + " Expected:\n" + _infoCountryCodes + "\n"
                  + " Found:\n" + _existingCountryCodes);
        }
        // Only uniqueId is required; the five payment-method TEXT columns are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsPaymentmethods = new HashMap<String, TableInfo.Column>(6);
        _columnsPaymentmethods.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmethods.put("wallet", new TableInfo.Column("wallet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmethods.put("card", new TableInfo.Column("card", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmethods.put("deposit", new TableInfo.Column("deposit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmethods.put("salom", new TableInfo.Column("salom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentmethods.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentmethods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentmethods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentmethods = new TableInfo("paymentmethods", _columnsPaymentmethods, _foreignKeysPaymentmethods, _indicesPaymentmethods);
        final TableInfo _existingPaymentmethods = TableInfo.read(db, "paymentmethods");
        if (!_infoPaymentmethods.equals(_existingPaymentmethods)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentmethods(tj.alif.mobi.core.database.entity.PaymentMethodEntity).\n"
                  + " Expected:\n" + _infoPaymentmethods + "\n"
                  + " Found:\n" + _existingPaymentmethods);
        }
        // TEXT id is the key; the INTEGER flags and positionOrder are required, the descriptive
        // text fields optional.
        final HashMap<String, TableInfo.Column> _columnsUzPaymentMethods = new HashMap<String, TableInfo.Column>(14);
        _columnsUzPaymentMethods.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("maskedNumber", new TableInfo.Column("maskedNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("gate", new TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("isBalanceReliable", new TableInfo.Column("isBalanceReliable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("needUpdateBalance", new TableInfo.Column("needUpdateBalance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("positionOrder", new TableInfo.Column("positionOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("providerMethod", new TableInfo.Column("providerMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUzPaymentMethods.put("isBalanceQueryable", new TableInfo.Column("isBalanceQueryable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUzPaymentMethods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUzPaymentMethods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUzPaymentMethods = new TableInfo("uzPaymentMethods", _columnsUzPaymentMethods, _foreignKeysUzPaymentMethods, _indicesUzPaymentMethods);
        final TableInfo _existingUzPaymentMethods = TableInfo.read(db, "uzPaymentMethods");
        if (!_infoUzPaymentMethods.equals(_existingUzPaymentMethods)) {
          return new RoomOpenHelper.ValidationResult(false, "uzPaymentMethods(tj.alif.mobi.core.database.entity.UzPaymentMethodEntity).\n"
                  + " Expected:\n" + _infoUzPaymentMethods + "\n"
                  + " Found:\n" + _existingUzPaymentMethods);
        }
        // date carries key position 1 and cityId carries 0, confirming the key is the date alone.
        final HashMap<String, TableInfo.Column> _columnsPrayTime = new HashMap<String, TableInfo.Column>(5);
        _columnsPrayTime.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("times", new TableInfo.Column("times", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrayTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrayTime = new TableInfo("prayTime", _columnsPrayTime, _foreignKeysPrayTime, _indicesPrayTime);
        final TableInfo _existingPrayTime = TableInfo.read(db, "prayTime");
        if (!_infoPrayTime.equals(_existingPrayTime)) {
          return new RoomOpenHelper.ValidationResult(false, "prayTime(tj.alif.mobi.core.database.entity.PrayTimeEntity).\n"
                  + " Expected:\n" + _infoPrayTime + "\n"
                  + " Found:\n" + _existingPrayTime);
        }
        // categoryId is the key; all three columns are required.
        final HashMap<String, TableInfo.Column> _columnsHouses = new HashMap<String, TableInfo.Column>(3);
        _columnsHouses.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouses.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouses.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouses = new TableInfo("houses", _columnsHouses, _foreignKeysHouses, _indicesHouses);
        final TableInfo _existingHouses = TableInfo.read(db, "houses");
        if (!_infoHouses.equals(_existingHouses)) {
          return new RoomOpenHelper.ValidationResult(false, "houses(tj.alif.mobi.core.database.entity.FavoriteCategoryEntity).\n"
                  + " Expected:\n" + _infoHouses + "\n"
                  + " Found:\n" + _existingHouses);
        }
        // date is the key; suhur and iftar are required text.
        final HashMap<String, TableInfo.Column> _columnsRamadanTimeDayEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRamadanTimeDayEntity.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRamadanTimeDayEntity.put("suhur", new TableInfo.Column("suhur", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRamadanTimeDayEntity.put("iftar", new TableInfo.Column("iftar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRamadanTimeDayEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRamadanTimeDayEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRamadanTimeDayEntity = new TableInfo("RamadanTimeDayEntity", _columnsRamadanTimeDayEntity, _foreignKeysRamadanTimeDayEntity, _indicesRamadanTimeDayEntity);
        final TableInfo _existingRamadanTimeDayEntity = TableInfo.read(db, "RamadanTimeDayEntity");
        if (!_infoRamadanTimeDayEntity.equals(_existingRamadanTimeDayEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RamadanTimeDayEntity(tj.alif.mobi.core.database.entity.RamadanTimeDayEntity).\n"
                  + " Expected:\n" + _infoRamadanTimeDayEntity + "\n"
                  + " Found:\n" + _existingRamadanTimeDayEntity);
        }
        // id is required and the key; sectionId is expected as a plain required integer with no
        // foreign key.
        final HashMap<String, TableInfo.Column> _columnsUIActionsEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsUIActionsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIActionsEntity.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIActionsEntity.put("fields", new TableInfo.Column("fields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIActionsEntity.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIActionsEntity.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUIActionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUIActionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUIActionsEntity = new TableInfo("UIActionsEntity", _columnsUIActionsEntity, _foreignKeysUIActionsEntity, _indicesUIActionsEntity);
        final TableInfo _existingUIActionsEntity = TableInfo.read(db, "UIActionsEntity");
        if (!_infoUIActionsEntity.equals(_existingUIActionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UIActionsEntity(tj.alif.mobi.core.database.entity.UIActionsEntity).\n"
                  + " Expected:\n" + _infoUIActionsEntity + "\n"
                  + " Found:\n" + _existingUIActionsEntity);
        }
        // Two required columns keyed by `_id`.
        final HashMap<String, TableInfo.Column> _columnsUIMoreEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsUIMoreEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIMoreEntity.put("uiMore", new TableInfo.Column("uiMore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUIMoreEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUIMoreEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUIMoreEntity = new TableInfo("UIMoreEntity", _columnsUIMoreEntity, _foreignKeysUIMoreEntity, _indicesUIMoreEntity);
        final TableInfo _existingUIMoreEntity = TableInfo.read(db, "UIMoreEntity");
        if (!_infoUIMoreEntity.equals(_existingUIMoreEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UIMoreEntity(tj.alif.mobi.core.database.entity.UIMoreEntity).\n"
                  + " Expected:\n" + _infoUIMoreEntity + "\n"
                  + " Found:\n" + _existingUIMoreEntity);
        }
        // Two required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsUISectionEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsUISectionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUISectionEntity.put("section", new TableInfo.Column("section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUISectionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUISectionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUISectionEntity = new TableInfo("UISectionEntity", _columnsUISectionEntity, _foreignKeysUISectionEntity, _indicesUISectionEntity);
        final TableInfo _existingUISectionEntity = TableInfo.read(db, "UISectionEntity");
        if (!_infoUISectionEntity.equals(_existingUISectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UISectionEntity(tj.alif.mobi.core.database.entity.UISectionEntity).\n"
                  + " Expected:\n" + _infoUISectionEntity + "\n"
                  + " Found:\n" + _existingUISectionEntity);
        }
        // 32 columns; providerId and index are the only required ones besides the absent NOT NULL
        // on id, which is a nullable key.
        final HashMap<String, TableInfo.Column> _columnsTopPayments = new HashMap<String, TableInfo.Column>(32);
        // id is key position 1 but notNull false, matching its auto-assigned declaration without
        // NOT NULL.
        _columnsTopPayments.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("providerId", new TableInfo.Column("providerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("fields", new TableInfo.Column("fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("limiting", new TableInfo.Column("limiting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("commissions", new TableInfo.Column("commissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("cashBackRate", new TableInfo.Column("cashBackRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("cashBackLimit", new TableInfo.Column("cashBackLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("txnType", new TableInfo.Column("txnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL is expected for rule, so an existing file that stored this column as TEXT or
        // INTEGER fails validation.
        _columnsTopPayments.put("rule", new TableInfo.Column("rule", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("checkRequest", new TableInfo.Column("checkRequest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("accountInfo", new TableInfo.Column("accountInfo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("objectInfo", new TableInfo.Column("objectInfo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("canCancel", new TableInfo.Column("canCancel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("canCorrect", new TableInfo.Column("canCorrect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("correctionPeriod", new TableInfo.Column("correctionPeriod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("disableDecimal", new TableInfo.Column("disableDecimal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("operationType", new TableInfo.Column("operationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("salom", new TableInfo.Column("salom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("qr", new TableInfo.Column("qr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("installment", new TableInfo.Column("installment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("isBml", new TableInfo.Column("isBml", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("storeId", new TableInfo.Column("storeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopPayments.put("merchantId", new TableInfo.Column("merchantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopPayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopPayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopPayments = new TableInfo("topPayments", _columnsTopPayments, _foreignKeysTopPayments, _indicesTopPayments);
        final TableInfo _existingTopPayments = TableInfo.read(db, "topPayments");
        if (!_infoTopPayments.equals(_existingTopPayments)) {
          return new RoomOpenHelper.ValidationResult(false, "topPayments(tj.alif.mobi.core.database.entity.TopPaymentsEntity).\n"
                  + " Expected:\n" + _infoTopPayments + "\n"
                  + " Found:\n" + _existingTopPayments);
        }
        // id, index and info are required; title, parent and the remaining text fields may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(10);
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("parent", new TableInfo.Column("parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("cashBackRate", new TableInfo.Column("cashBackRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("cashBackLimit", new TableInfo.Column("cashBackLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(tj.alif.mobi.core.database.entity.provider.CategoriesEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // 17 columns keyed by id; only id and index are required.
        final HashMap<String, TableInfo.Column> _columnsProviders = new HashMap<String, TableInfo.Column>(17);
        _columnsProviders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("fields", new TableInfo.Column("fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("limiting", new TableInfo.Column("limiting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("commissions", new TableInfo.Column("commissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("cashBackRate", new TableInfo.Column("cashBackRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("cashBackLimit", new TableInfo.Column("cashBackLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("txnType", new TableInfo.Column("txnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("rule", new TableInfo.Column("rule", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviders.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProviders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProviders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProviders = new TableInfo("providers", _columnsProviders, _foreignKeysProviders, _indicesProviders);
        final TableInfo _existingProviders = TableInfo.read(db, "providers");
        if (!_infoProviders.equals(_existingProviders)) {
          return new RoomOpenHelper.ValidationResult(false, "providers(tj.alif.mobi.core.database.entity.provider.ProviderEntity).\n"
                  + " Expected:\n" + _infoProviders + "\n"
                  + " Found:\n" + _existingProviders);
        }
        // 48 column entries; the eight with notNull true must stay in step with the NOT NULL
        // clauses of the card CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCard = new HashMap<String, TableInfo.Column>(48);
        _columnsCard.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardID", new TableInfo.Column("cardID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("maskedNumber", new TableInfo.Column("maskedNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("balanceOrigin", new TableInfo.Column("balanceOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cacheDateAndTime", new TableInfo.Column("cacheDateAndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("gate", new TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isBalanceQueryable", new TableInfo.Column("isBalanceQueryable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardName", new TableInfo.Column("cardName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isVirtual", new TableInfo.Column("isVirtual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isInstant", new TableInfo.Column("isInstant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isAlifCard", new TableInfo.Column("isAlifCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("supportECom", new TableInfo.Column("supportECom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("eComStatus", new TableInfo.Column("eComStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("accounts", new TableInfo.Column("accounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("needUpdate", new TableInfo.Column("needUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("includeToTotalBalance", new TableInfo.Column("includeToTotalBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("positionOrder", new TableInfo.Column("positionOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardDesignImg", new TableInfo.Column("cardDesignImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("smallCardDesignImg", new TableInfo.Column("smallCardDesignImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("brandLogoImg", new TableInfo.Column("brandLogoImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardStatus", new TableInfo.Column("cardStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("mainScreenCardBackgroundImg", new TableInfo.Column("mainScreenCardBackgroundImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("mainScreenCardIcon", new TableInfo.Column("mainScreenCardIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("balanceColor", new TableInfo.Column("balanceColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("needUpdateBalance", new TableInfo.Column("needUpdateBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("shortcut", new TableInfo.Column("shortcut", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("qrSecret", new TableInfo.Column("qrSecret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("local", new TableInfo.Column("local", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("linked", new TableInfo.Column("linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isMonitoringOn", new TableInfo.Column("isMonitoringOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("monitoringErrorMessage", new TableInfo.Column("monitoringErrorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("system", new TableInfo.Column("system", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("hideMain", new TableInfo.Column("hideMain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("hidePayment", new TableInfo.Column("hidePayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("googlePayAdded", new TableInfo.Column("googlePayAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardHolderName", new TableInfo.Column("cardHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCard = new TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard);
        final TableInfo _existingCard = TableInfo.read(db, "card");
        if (!_infoCard.equals(_existingCard)) {
          return new RoomOpenHelper.ValidationResult(false, "card(tj.alif.mobi.core.database.entity.CardEntity).\n"
                  + " Expected:\n" + _infoCard + "\n"
                  + " Found:\n" + _existingCard);
        }
        // Eleven nullable columns, with id as a nullable key at position 1.
        final HashMap<String, TableInfo.Column> _columnsBannerEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsBannerEntity.put("countryID", new TableInfo.Column("countryID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false with key position 1 matches `id` INTEGER declared without NOT NULL and
        // keyed by the table constraint.
        _columnsBannerEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("positionOrder", new TableInfo.Column("positionOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("miniAppID", new TableInfo.Column("miniAppID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("uiSection", new TableInfo.Column("uiSection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerEntity = new TableInfo("BannerEntity", _columnsBannerEntity, _foreignKeysBannerEntity, _indicesBannerEntity);
        final TableInfo _existingBannerEntity = TableInfo.read(db, "BannerEntity");
        if (!_infoBannerEntity.equals(_existingBannerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerEntity(tj.alif.mobi.core.database.entity.uis.BannerEntity).\n"
                  + " Expected:\n" + _infoBannerEntity + "\n"
                  + " Found:\n" + _existingBannerEntity);
        }
        // Eight columns; only type is required, and it is the key.
        final HashMap<String, TableInfo.Column> _columnsMainScreenItemEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsMainScreenItemEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainScreenItemEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type carries key position 1, so main-screen items are unique per type.
        _columnsMainScreenItemEntity.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainScreenItemEntity.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainScreenItemEntity.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainScreenItemEntity.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainScreenItemEntity.put("isChangeable", new TableInfo.Column("isChangeable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainScreenItemEntity.put("idApp", new TableInfo.Column("idApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainScreenItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainScreenItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainScreenItemEntity = new TableInfo("MainScreenItemEntity", _columnsMainScreenItemEntity, _foreignKeysMainScreenItemEntity, _indicesMainScreenItemEntity);
        final TableInfo _existingMainScreenItemEntity = TableInfo.read(db, "MainScreenItemEntity");
        if (!_infoMainScreenItemEntity.equals(_existingMainScreenItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MainScreenItemEntity(tj.alif.mobi.core.database.entity.uis.MainScreenItemEntity).\n"
                  + " Expected:\n" + _infoMainScreenItemEntity + "\n"
                  + " Found:\n" + _existingMainScreenItemEntity);
        }
        // Sixteen columns keyed by TEXT id; every column except sections and permissions must be
        // non-null in the live table.
        final HashMap<String, TableInfo.Column> _columnsMiniApps = new HashMap<String, TableInfo.Column>(16);
        _columnsMiniApps.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("download", new TableInfo.Column("download", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("countryID", new TableInfo.Column("countryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("mobiVersion", new TableInfo.Column("mobiVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("openMode", new TableInfo.Column("openMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("newApp", new TableInfo.Column("newApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("backgroundDownload", new TableInfo.Column("backgroundDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("storeID", new TableInfo.Column("storeID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("gate", new TableInfo.Column("gate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniApps.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiniApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiniApps = new HashSet<TableInfo.Index>(1);
        // Expects the non-unique index_miniApps_sections on sections in ascending order; a missing
        // index in the file fails validation for this table even if every column matches.
        _indicesMiniApps.add(new TableInfo.Index("index_miniApps_sections", false, Arrays.asList("sections"), Arrays.asList("ASC")));
        final TableInfo _infoMiniApps = new TableInfo("miniApps", _columnsMiniApps, _foreignKeysMiniApps, _indicesMiniApps);
        final TableInfo _existingMiniApps = TableInfo.read(db, "miniApps");
        if (!_infoMiniApps.equals(_existingMiniApps)) {
          return new RoomOpenHelper.ValidationResult(false, "miniApps(tj.alif.mobi.core.database.entity.MiniAppEntity).\n"
                  + " Expected:\n" + _infoMiniApps + "\n"
                  + " Found:\n" + _existingMiniApps);
        }
        // Five columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsMerchantCategoryInstallmentEntity = new HashMap<String, TableInfo.Column>(5);
        // id is the first key column.
        _columnsMerchantCategoryInstallmentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantCategoryInstallmentEntity.put("localID", new TableInfo.Column("localID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name is the second key column, position 2; swapping the positions of id and name would
        // not match the PRIMARY KEY(`id`, `name`) order in the file.
        _columnsMerchantCategoryInstallmentEntity.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantCategoryInstallmentEntity.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantCategoryInstallmentEntity.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchantCategoryInstallmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchantCategoryInstallmentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchantCategoryInstallmentEntity = new TableInfo("MerchantCategoryInstallmentEntity", _columnsMerchantCategoryInstallmentEntity, _foreignKeysMerchantCategoryInstallmentEntity, _indicesMerchantCategoryInstallmentEntity);
        final TableInfo _existingMerchantCategoryInstallmentEntity = TableInfo.read(db, "MerchantCategoryInstallmentEntity");
        if (!_infoMerchantCategoryInstallmentEntity.equals(_existingMerchantCategoryInstallmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MerchantCategoryInstallmentEntity(tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity).\n"
                  + " Expected:\n" + _infoMerchantCategoryInstallmentEntity + "\n"
                  + " Found:\n" + _existingMerchantCategoryInstallmentEntity);
        }
        // localID is the required key; the six content columns are all nullable.
        final HashMap<String, TableInfo.Column> _columnsFaqEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFaqEntity.put("localID", new TableInfo.Column("localID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqEntity.put("sectionID", new TableInfo.Column("sectionID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqEntity.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqEntity.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqEntity.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqEntity.put("screen", new TableInfo.Column("screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaqEntity.put("sectionOrder", new TableInfo.Column("sectionOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaqEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaqEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaqEntity = new TableInfo("FaqEntity", _columnsFaqEntity, _foreignKeysFaqEntity, _indicesFaqEntity);
        final TableInfo _existingFaqEntity = TableInfo.read(db, "FaqEntity");
        if (!_infoFaqEntity.equals(_existingFaqEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FaqEntity(tj.alif.mobi.core.database.entity.installment.FaqEntity).\n"
                  + " Expected:\n" + _infoFaqEntity + "\n"
                  + " Found:\n" + _existingFaqEntity);
        }
        // Five required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsBottomNavigationEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsBottomNavigationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavigationEntity.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavigationEntity.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavigationEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavigationEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBottomNavigationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBottomNavigationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBottomNavigationEntity = new TableInfo("BottomNavigationEntity", _columnsBottomNavigationEntity, _foreignKeysBottomNavigationEntity, _indicesBottomNavigationEntity);
        final TableInfo _existingBottomNavigationEntity = TableInfo.read(db, "BottomNavigationEntity");
        if (!_infoBottomNavigationEntity.equals(_existingBottomNavigationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BottomNavigationEntity(tj.alif.mobi.core.database.entity.uis.BottomNavigationEntity).\n"
                  + " Expected:\n" + _infoBottomNavigationEntity + "\n"
                  + " Found:\n" + _existingBottomNavigationEntity);
        }
        // A single required column that is also the key.
        final HashMap<String, TableInfo.Column> _columnsInstallmentBackgroundEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsInstallmentBackgroundEntity.put("bannerImg", new TableInfo.Column("bannerImg", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstallmentBackgroundEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstallmentBackgroundEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstallmentBackgroundEntity = new TableInfo("InstallmentBackgroundEntity", _columnsInstallmentBackgroundEntity, _foreignKeysInstallmentBackgroundEntity, _indicesInstallmentBackgroundEntity);
        final TableInfo _existingInstallmentBackgroundEntity = TableInfo.read(db, "InstallmentBackgroundEntity");
        if (!_infoInstallmentBackgroundEntity.equals(_existingInstallmentBackgroundEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "InstallmentBackgroundEntity(tj.alif.mobi.core.database.entity.installment.InstallmentBackgroundEntity).\n"
                  + " Expected:\n" + _infoInstallmentBackgroundEntity + "\n"
                  + " Found:\n" + _existingInstallmentBackgroundEntity);
        }
        // Two required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsActivityAreaEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsActivityAreaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAreaEntity.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityAreaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityAreaEntity = new TableInfo("ActivityAreaEntity", _columnsActivityAreaEntity, _foreignKeysActivityAreaEntity, _indicesActivityAreaEntity);
        final TableInfo _existingActivityAreaEntity = TableInfo.read(db, "ActivityAreaEntity");
        if (!_infoActivityAreaEntity.equals(_existingActivityAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityAreaEntity(tj.alif.mobi.core.database.entity.installment.activity.ActivityAreaEntity).\n"
                  + " Expected:\n" + _infoActivityAreaEntity + "\n"
                  + " Found:\n" + _existingActivityAreaEntity);
        }
        // TEXT key with a required body.
        final HashMap<String, TableInfo.Column> _columnsContactOwnerEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsContactOwnerEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactOwnerEntity.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactOwnerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactOwnerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactOwnerEntity = new TableInfo("ContactOwnerEntity", _columnsContactOwnerEntity, _foreignKeysContactOwnerEntity, _indicesContactOwnerEntity);
        final TableInfo _existingContactOwnerEntity = TableInfo.read(db, "ContactOwnerEntity");
        if (!_infoContactOwnerEntity.equals(_existingContactOwnerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactOwnerEntity(tj.alif.mobi.core.database.entity.installment.ContactOwnerEntity).\n"
                  + " Expected:\n" + _infoContactOwnerEntity + "\n"
                  + " Found:\n" + _existingContactOwnerEntity);
        }
        // Two required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsReasonEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsReasonEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReasonEntity.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReasonEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReasonEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReasonEntity = new TableInfo("ReasonEntity", _columnsReasonEntity, _foreignKeysReasonEntity, _indicesReasonEntity);
        final TableInfo _existingReasonEntity = TableInfo.read(db, "ReasonEntity");
        if (!_infoReasonEntity.equals(_existingReasonEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ReasonEntity(tj.alif.mobi.core.database.entity.installment.ReasonEntity).\n"
                  + " Expected:\n" + _infoReasonEntity + "\n"
                  + " Found:\n" + _existingReasonEntity);
        }
        // Three required columns; only id is part of the key.
        final HashMap<String, TableInfo.Column> _columnsRegionEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRegionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionEntity.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionEntity = new TableInfo("RegionEntity", _columnsRegionEntity, _foreignKeysRegionEntity, _indicesRegionEntity);
        final TableInfo _existingRegionEntity = TableInfo.read(db, "RegionEntity");
        if (!_infoRegionEntity.equals(_existingRegionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionEntity(tj.alif.mobi.core.database.entity.installment.RegionEntity).\n"
                  + " Expected:\n" + _infoRegionEntity + "\n"
                  + " Found:\n" + _existingRegionEntity);
        }
        // Eleven columns, every one required, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsTopTransfers = new HashMap<String, TableInfo.Column>(11);
        _columnsTopTransfers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("destAccount", new TableInfo.Column("destAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("destAccountName", new TableInfo.Column("destAccountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("destAccountDisplayName", new TableInfo.Column("destAccountDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("destAccountType", new TableInfo.Column("destAccountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("destAccountGate", new TableInfo.Column("destAccountGate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("destAccountAddressMethod", new TableInfo.Column("destAccountAddressMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("providerID", new TableInfo.Column("providerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("providerFuncPrefix", new TableInfo.Column("providerFuncPrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopTransfers.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopTransfers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopTransfers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopTransfers = new TableInfo("topTransfers", _columnsTopTransfers, _foreignKeysTopTransfers, _indicesTopTransfers);
        final TableInfo _existingTopTransfers = TableInfo.read(db, "topTransfers");
        if (!_infoTopTransfers.equals(_existingTopTransfers)) {
          return new RoomOpenHelper.ValidationResult(false, "topTransfers(tj.alif.mobi.core.database.entity.TopTransfersEntity).\n"
                  + " Expected:\n" + _infoTopTransfers + "\n"
                  + " Found:\n" + _existingTopTransfers);
        }
        // Nine columns; message, image and userphone are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsNotifications.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("filter_type", new TableInfo.Column("filter_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("userphone", new TableInfo.Column("userphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(1);
        // Expects the unique index on (remote_id, filter_type), both ascending; the true flag is
        // what marks it unique, so a plain index with the same columns would fail the comparison.
        _indicesNotifications.add(new TableInfo.Index("index_notifications_remote_id_filter_type", true, Arrays.asList("remote_id","filter_type"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(tj.alif.mobi.core.database.entity.notifications.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Both columns nullable, with uniqueId as a nullable key.
        final HashMap<String, TableInfo.Column> _columnsTransferUISectionsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTransferUISectionsEntity.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferUISectionsEntity.put("transfer", new TableInfo.Column("transfer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransferUISectionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransferUISectionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransferUISectionsEntity = new TableInfo("TransferUISectionsEntity", _columnsTransferUISectionsEntity, _foreignKeysTransferUISectionsEntity, _indicesTransferUISectionsEntity);
        final TableInfo _existingTransferUISectionsEntity = TableInfo.read(db, "TransferUISectionsEntity");
        if (!_infoTransferUISectionsEntity.equals(_existingTransferUISectionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TransferUISectionsEntity(tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity).\n"
                  + " Expected:\n" + _infoTransferUISectionsEntity + "\n"
                  + " Found:\n" + _existingTransferUISectionsEntity);
        }
        // One column that is both required and the key.
        final HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<String, TableInfo.Column>(1);
        _columnsSearch.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearch = new TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
        final TableInfo _existingSearch = TableInfo.read(db, "search");
        if (!_infoSearch.equals(_existingSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "search(tj.alif.mobi.core.database.entity.SearchEntity).\n"
                  + " Expected:\n" + _infoSearch + "\n"
                  + " Found:\n" + _existingSearch);
        }
        // id is the required key; stationId and name are optional.
        final HashMap<String, TableInfo.Column> _columnsSubwayStations = new HashMap<String, TableInfo.Column>(3);
        _columnsSubwayStations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayStations.put("stationId", new TableInfo.Column("stationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayStations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubwayStations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubwayStations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubwayStations = new TableInfo("subwaystations", _columnsSubwayStations, _foreignKeysSubwayStations, _indicesSubwayStations);
        final TableInfo _existingSubwayStations = TableInfo.read(db, "subwaystations");
        if (!_infoSubwayStations.equals(_existingSubwayStations)) {
          return new RoomOpenHelper.ValidationResult(false, "subwaystations(tj.alif.mobi.core.database.entity.atto.SubwayEntity).\n"
                  + " Expected:\n" + _infoSubwayStations + "\n"
                  + " Found:\n" + _existingSubwayStations);
        }
        // Twelve columns, with the key on payeeAccount.
        final HashMap<String, TableInfo.Column> _columnsSubwayFavorites = new HashMap<String, TableInfo.Column>(12);
        _columnsSubwayFavorites.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // payeeAccount carries key position 1 while uuid above carries 0, so subway favorites are
        // unique by payee account, not by uuid.
        _columnsSubwayFavorites.put("payeeAccount", new TableInfo.Column("payeeAccount", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("accountMethodType", new TableInfo.Column("accountMethodType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("gate", new TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("operationType", new TableInfo.Column("operationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("destAddressMethod", new TableInfo.Column("destAddressMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("payeeAccountName", new TableInfo.Column("payeeAccountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubwayFavorites.put("extraInfo", new TableInfo.Column("extraInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubwayFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubwayFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubwayFavorites = new TableInfo("subwayfavorites", _columnsSubwayFavorites, _foreignKeysSubwayFavorites, _indicesSubwayFavorites);
        final TableInfo _existingSubwayFavorites = TableInfo.read(db, "subwayfavorites");
        if (!_infoSubwayFavorites.equals(_existingSubwayFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "subwayfavorites(tj.alif.mobi.core.database.entity.atto.SubwayFavoriteEntity).\n"
                  + " Expected:\n" + _infoSubwayFavorites + "\n"
                  + " Found:\n" + _existingSubwayFavorites);
        }
        // Seven required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(7);
        _columnsStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("lineName", new TableInfo.Column("lineName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("lineId", new TableInfo.Column("lineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("lowercaseName", new TableInfo.Column("lowercaseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStation = new TableInfo("station", _columnsStation, _foreignKeysStation, _indicesStation);
        final TableInfo _existingStation = TableInfo.read(db, "station");
        if (!_infoStation.equals(_existingStation)) {
          return new RoomOpenHelper.ValidationResult(false, "station(tj.alif.mobi.core.database.entity.atto.StationEntity).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        // Six columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsMerchants = new HashMap<String, TableInfo.Column>(6);
        // categoryId is the first key column, id the second, matching PRIMARY KEY(`categoryId`,
        // `id`).
        _columnsMerchants.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("integration", new TableInfo.Column("integration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("logoPath", new TableInfo.Column("logoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("recommend", new TableInfo.Column("recommend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchants = new TableInfo("merchants", _columnsMerchants, _foreignKeysMerchants, _indicesMerchants);
        final TableInfo _existingMerchants = TableInfo.read(db, "merchants");
        if (!_infoMerchants.equals(_existingMerchants)) {
          return new RoomOpenHelper.ValidationResult(false, "merchants(tj.alif.mobi.core.database.entity.installment.MerchantsEntity).\n"
                  + " Expected:\n" + _infoMerchants + "\n"
                  + " Found:\n" + _existingMerchants);
        }
        // Four columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsMerchantTags = new HashMap<String, TableInfo.Column>(4);
        // merchantId is key position 1 and id position 2, so tag ids repeat freely across
        // merchants.
        _columnsMerchantTags.put("merchantId", new TableInfo.Column("merchantId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantTags.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantTags.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantTags.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchantTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchantTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchantTags = new TableInfo("merchantTags", _columnsMerchantTags, _foreignKeysMerchantTags, _indicesMerchantTags);
        final TableInfo _existingMerchantTags = TableInfo.read(db, "merchantTags");
        if (!_infoMerchantTags.equals(_existingMerchantTags)) {
          return new RoomOpenHelper.ValidationResult(false, "merchantTags(tj.alif.mobi.core.database.entity.installment.MerchantTagsEntity).\n"
                  + " Expected:\n" + _infoMerchantTags + "\n"
                  + " Found:\n" + _existingMerchantTags);
        }
        // Two required columns keyed by title.
        final HashMap<String, TableInfo.Column> _columnsSharia = new HashMap<String, TableInfo.Column>(2);
        _columnsSharia.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharia.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSharia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSharia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSharia = new TableInfo("sharia", _columnsSharia, _foreignKeysSharia, _indicesSharia);
        final TableInfo _existingSharia = TableInfo.read(db, "sharia");
        if (!_infoSharia.equals(_existingSharia)) {
          return new RoomOpenHelper.ValidationResult(false, "sharia(tj.alif.mobi.core.database.entity.installment.ShariaEntity).\n"
                  + " Expected:\n" + _infoSharia + "\n"
                  + " Found:\n" + _existingSharia);
        }
        // Five required columns keyed by idActivity.
        final HashMap<String, TableInfo.Column> _columnsExampleEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsExampleEntity.put("idActivity", new TableInfo.Column("idActivity", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExampleEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExampleEntity.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExampleEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExampleEntity.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExampleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExampleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExampleEntity = new TableInfo("ExampleEntity", _columnsExampleEntity, _foreignKeysExampleEntity, _indicesExampleEntity);
        final TableInfo _existingExampleEntity = TableInfo.read(db, "ExampleEntity");
        if (!_infoExampleEntity.equals(_existingExampleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExampleEntity(tj.alif.mobi.core.database.entity.installment.activity.ExampleEntity).\n"
                  + " Expected:\n" + _infoExampleEntity + "\n"
                  + " Found:\n" + _existingExampleEntity);
        }
        // Five required columns; only the auto-assigned id is part of the key, idActivity is not.
        final HashMap<String, TableInfo.Column> _columnsAreaFileEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsAreaFileEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaFileEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaFileEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaFileEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaFileEntity.put("idActivity", new TableInfo.Column("idActivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaFileEntity = new TableInfo("AreaFileEntity", _columnsAreaFileEntity, _foreignKeysAreaFileEntity, _indicesAreaFileEntity);
        final TableInfo _existingAreaFileEntity = TableInfo.read(db, "AreaFileEntity");
        if (!_infoAreaFileEntity.equals(_existingAreaFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaFileEntity(tj.alif.mobi.core.database.entity.installment.activity.AreaFileEntity).\n"
                  + " Expected:\n" + _infoAreaFileEntity + "\n"
                  + " Found:\n" + _existingAreaFileEntity);
        }
        // Reached only when all 41 tables matched; a null message signals success to
        // RoomOpenHelper.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d20d358bf196afd4e25c2d0337e71c39", "c4b3d50a859d1f05b58b48c34922b1f3");
    // The configuration passes the context, the file name from the builder and the RoomOpenHelper
    // callback. A null name, as used for in-memory databases, yields a database with no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the concrete helper class depends on
    // how the database was built; it will call back into RoomOpenHelper for create, upgrade and
    // open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that lets observers learn which tables changed. The shadow-table map is
   * empty because none of these tables is an FTS table with a content table, and the view map is
   * empty because no database views are declared. Only the table names listed can be observed, so
   * a table added to createAllTables must also be added here or observers on it cannot be
   * registered.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "appdata","profile","favorite","contacts","stories","countryCodes","paymentmethods","uzPaymentMethods","prayTime","houses","RamadanTimeDayEntity","UIActionsEntity","UIMoreEntity","UISectionEntity","topPayments","categories","providers","card","BannerEntity","MainScreenItemEntity","miniApps","MerchantCategoryInstallmentEntity","FaqEntity","BottomNavigationEntity","InstallmentBackgroundEntity","ActivityAreaEntity","ContactOwnerEntity","ReasonEntity","RegionEntity","topTransfers","notifications","TransferUISectionsEntity","search","subwaystations","subwayfavorites","station","merchants","merchantTags","sharia","ExampleEntity","AreaFileEntity");
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, as reported by that
   * implementation's static getRequiredConverters. RoomDatabase uses this map to check converter
   * instances supplied through the builder against what the DAOs require; a DAO missing from the
   * map is simply not checked.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDataDao.class, AppDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryCodeDao.class, CountryCodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodDao.class, PaymentMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrayTimeDao.class, PrayTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyHouseDao.class, MyHouseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UzPaymentMethodDao.class, UzPaymentMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UIDao.class, UIDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RamadanTimeDao.class, RamadanTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopPaymentsDao.class, TopPaymentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProvidersDao.class, ProvidersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerDao.class, BannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MainScreenItemDao.class, MainScreenItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MiniAppDao.class, MiniAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MerchantCategoryInstallmentDao.class, MerchantCategoryInstallmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaqDao.class, FaqDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BottomNavigationDao.class, BottomNavigationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstallmentBackgroundDao.class, InstallmentBackgroundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityAreaDao.class, ActivityAreaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactOwnerDao.class, ContactOwnerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReasonDao.class, ReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopTransfersDao.class, TopTransfersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchDao.class, SearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubwayDao.class, SubwayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubwayFavoriteDao.class, SubwayFavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StationDao.class, StationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MerchantsDao.class, MerchantsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MerchantTagsDao.class, MerchantTagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShariaDao.class, ShariaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExampleDao.class, ExampleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AreaFileDao.class, AreaFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, so no AutoMigrationSpec instances have to be supplied to the builder.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list: every schema change between versions has to come from migrations in the
   * builder configuration or from destructive fallback.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Returns the shared AppDataDao, creating it on first call with double-checked locking. Most
   * calls take the first branch and read the volatile field without locking. The first callers
   * take the lock on this database object, re-check the field, and only one of them constructs the
   * implementation; without the inner re-check, two threads that both saw null would each build an
   * instance and one would be lost.
   */
  @Override
  public AppDataDao configDao() {
    // Fast path: once the field is set it never changes, so no lock is needed.
    if (_appDataDao != null) {
      return _appDataDao;
    } else {
      // Locks on the database object itself, which every other DAO accessor also uses, so creation
      // of different DAOs is serialized too.
      synchronized(this) {
        // Re-check under the lock, because another thread may have finished construction between
        // the unlocked read and acquiring the lock.
        if(_appDataDao == null) {
          // The implementation receives this database so its queries run through the same open
          // helper and invalidation tracker.
          _appDataDao = new AppDataDao_Impl(this);
        }
        return _appDataDao;
      }
    }
  }

  /**
   * Lazily creates ProfileDao_Impl bound to this database, at most once, using the same locked
   * re-check as configDao.
   */
  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  /**
   * Returns the single FavoriteDao_Impl, built on first call under the database monitor.
   */
  @Override
  public FavoriteDao favoritesDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  /**
   * Returns the single ContactDao_Impl, built on first call under the database monitor.
   */
  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  /**
   * Returns the single StoriesDao_Impl, built on first call under the database monitor.
   */
  @Override
  public StoriesDao storiesDao() {
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }

  /**
   * Returns the single CountryCodeDao_Impl; the method name countryCode is what the abstract base
   * declares.
   */
  @Override
  public CountryCodeDao countryCode() {
    if (_countryCodeDao != null) {
      return _countryCodeDao;
    } else {
      synchronized(this) {
        if(_countryCodeDao == null) {
          _countryCodeDao = new CountryCodeDao_Impl(this);
        }
        return _countryCodeDao;
      }
    }
  }

  /**
   * Returns the single PaymentMethodDao_Impl, built on first call under the database monitor.
   */
  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  /**
   * Returns the single PrayTimeDao_Impl, built on first call under the database monitor.
   */
  @Override
  public PrayTimeDao prayTimeDao() {
    if (_prayTimeDao != null) {
      return _prayTimeDao;
    } else {
      synchronized(this) {
        if(_prayTimeDao == null) {
          _prayTimeDao = new PrayTimeDao_Impl(this);
        }
        return _prayTimeDao;
      }
    }
  }

  /**
   * Returns the single MyHouseDao_Impl, built on first call under the database monitor.
   */
  @Override
  public MyHouseDao myHouseDao() {
    if (_myHouseDao != null) {
      return _myHouseDao;
    } else {
      synchronized(this) {
        if(_myHouseDao == null) {
          _myHouseDao = new MyHouseDao_Impl(this);
        }
        return _myHouseDao;
      }
    }
  }

  /**
   * Returns the single UzPaymentMethodDao_Impl, built on first call under the database monitor.
   */
  @Override
  public UzPaymentMethodDao uzPaymentMethodDao() {
    if (_uzPaymentMethodDao != null) {
      return _uzPaymentMethodDao;
    } else {
      synchronized(this) {
        if(_uzPaymentMethodDao == null) {
          _uzPaymentMethodDao = new UzPaymentMethodDao_Impl(this);
        }
        return _uzPaymentMethodDao;
      }
    }
  }

  /**
   * Returns the single UIDao_Impl, cached in _uIDao.
   */
  @Override
  public UIDao uiDao() {
    if (_uIDao != null) {
      return _uIDao;
    } else {
      synchronized(this) {
        if(_uIDao == null) {
          _uIDao = new UIDao_Impl(this);
        }
        return _uIDao;
      }
    }
  }

  /**
   * Returns the single RamadanTimeDao_Impl, built on first call under the database monitor.
   */
  @Override
  public RamadanTimeDao ramadanTimeDao() {
    if (_ramadanTimeDao != null) {
      return _ramadanTimeDao;
    } else {
      synchronized(this) {
        if(_ramadanTimeDao == null) {
          _ramadanTimeDao = new RamadanTimeDao_Impl(this);
        }
        return _ramadanTimeDao;
      }
    }
  }

  /**
   * Returns the single TopPaymentsDao_Impl, built on first call under the database monitor.
   */
  @Override
  public TopPaymentsDao topPaymentsDao() {
    if (_topPaymentsDao != null) {
      return _topPaymentsDao;
    } else {
      synchronized(this) {
        if(_topPaymentsDao == null) {
          _topPaymentsDao = new TopPaymentsDao_Impl(this);
        }
        return _topPaymentsDao;
      }
    }
  }

  /**
   * Returns the single CategoriesDao_Impl, built on first call under the database monitor.
   */
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  /**
   * Returns the single ProvidersDao_Impl, built on first call under the database monitor.
   */
  @Override
  public ProvidersDao providersDao() {
    if (_providersDao != null) {
      return _providersDao;
    } else {
      synchronized(this) {
        if(_providersDao == null) {
          _providersDao = new ProvidersDao_Impl(this);
        }
        return _providersDao;
      }
    }
  }

  /**
   * Returns the single CardDao_Impl through the plural-named accessor cardsDao.
   */
  @Override
  public CardDao cardsDao() {
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        if(_cardDao == null) {
          _cardDao = new CardDao_Impl(this);
        }
        return _cardDao;
      }
    }
  }

  /**
   * Returns the single BannerDao_Impl, built on first call under the database monitor.
   */
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  /**
   * Returns the single MainScreenItemDao_Impl, built on first call under the database monitor.
   */
  @Override
  public MainScreenItemDao mainScreenItemDao() {
    if (_mainScreenItemDao != null) {
      return _mainScreenItemDao;
    } else {
      synchronized(this) {
        if(_mainScreenItemDao == null) {
          _mainScreenItemDao = new MainScreenItemDao_Impl(this);
        }
        return _mainScreenItemDao;
      }
    }
  }

  /**
   * Returns the single MiniAppDao_Impl; miniAppDap is the method name the abstract base declares,
   * so renaming it here alone would break the override.
   */
  @Override
  public MiniAppDao miniAppDap() {
    if (_miniAppDao != null) {
      return _miniAppDao;
    } else {
      synchronized(this) {
        if(_miniAppDao == null) {
          _miniAppDao = new MiniAppDao_Impl(this);
        }
        return _miniAppDao;
      }
    }
  }

  /**
   * Returns the single MerchantCategoryInstallmentDao_Impl, built on first call under the database
   * monitor.
   */
  @Override
  public MerchantCategoryInstallmentDao merchantCategoryInstallmentDao() {
    if (_merchantCategoryInstallmentDao != null) {
      return _merchantCategoryInstallmentDao;
    } else {
      synchronized(this) {
        if(_merchantCategoryInstallmentDao == null) {
          _merchantCategoryInstallmentDao = new MerchantCategoryInstallmentDao_Impl(this);
        }
        return _merchantCategoryInstallmentDao;
      }
    }
  }

  /**
   * Returns the single FaqDao_Impl, built on first call under the database monitor.
   */
  @Override
  public FaqDao faqDao() {
    if (_faqDao != null) {
      return _faqDao;
    } else {
      synchronized(this) {
        if(_faqDao == null) {
          _faqDao = new FaqDao_Impl(this);
        }
        return _faqDao;
      }
    }
  }

  /**
   * Returns the single BottomNavigationDao_Impl, built on first call under the database monitor.
   */
  @Override
  public BottomNavigationDao bottomNavigationDao() {
    if (_bottomNavigationDao != null) {
      return _bottomNavigationDao;
    } else {
      synchronized(this) {
        if(_bottomNavigationDao == null) {
          _bottomNavigationDao = new BottomNavigationDao_Impl(this);
        }
        return _bottomNavigationDao;
      }
    }
  }

  /**
   * Returns the single InstallmentBackgroundDao_Impl, built on first call under the database
   * monitor.
   */
  @Override
  public InstallmentBackgroundDao installmentBackgroundDao() {
    if (_installmentBackgroundDao != null) {
      return _installmentBackgroundDao;
    } else {
      synchronized(this) {
        if(_installmentBackgroundDao == null) {
          _installmentBackgroundDao = new InstallmentBackgroundDao_Impl(this);
        }
        return _installmentBackgroundDao;
      }
    }
  }

  /**
   * Returns the single ActivityAreaDao_Impl, built on first call under the database monitor.
   */
  @Override
  public ActivityAreaDao activityAreaDao() {
    if (_activityAreaDao != null) {
      return _activityAreaDao;
    } else {
      synchronized(this) {
        if(_activityAreaDao == null) {
          _activityAreaDao = new ActivityAreaDao_Impl(this);
        }
        return _activityAreaDao;
      }
    }
  }

  /**
   * Returns the single ContactOwnerDao_Impl, built on first call under the database monitor.
   */
  @Override
  public ContactOwnerDao contactOwnerDao() {
    if (_contactOwnerDao != null) {
      return _contactOwnerDao;
    } else {
      synchronized(this) {
        if(_contactOwnerDao == null) {
          _contactOwnerDao = new ContactOwnerDao_Impl(this);
        }
        return _contactOwnerDao;
      }
    }
  }

  /**
   * Returns the single ReasonDao_Impl, built on first call under the database monitor.
   */
  @Override
  public ReasonDao reasonDao() {
    if (_reasonDao != null) {
      return _reasonDao;
    } else {
      synchronized(this) {
        if(_reasonDao == null) {
          _reasonDao = new ReasonDao_Impl(this);
        }
        return _reasonDao;
      }
    }
  }

  /**
   * Returns the single RegionDao_Impl, built on first call under the database monitor.
   */
  @Override
  public RegionDao regionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }

  /**
   * Returns the single TopTransfersDao_Impl, built on first call under the database monitor.
   */
  @Override
  public TopTransfersDao topTransfersDao() {
    if (_topTransfersDao != null) {
      return _topTransfersDao;
    } else {
      synchronized(this) {
        if(_topTransfersDao == null) {
          _topTransfersDao = new TopTransfersDao_Impl(this);
        }
        return _topTransfersDao;
      }
    }
  }

  /**
   * Returns the single NotificationDao_Impl, built on first call under the database monitor.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Returns the single SearchDao_Impl, built on first call under the database monitor.
   */
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  /**
   * Returns the single SubwayDao_Impl, built on first call under the database monitor.
   */
  @Override
  public SubwayDao subwayDao() {
    if (_subwayDao != null) {
      return _subwayDao;
    } else {
      synchronized(this) {
        if(_subwayDao == null) {
          _subwayDao = new SubwayDao_Impl(this);
        }
        return _subwayDao;
      }
    }
  }

  /**
   * Returns the single SubwayFavoriteDao_Impl, built on first call under the database monitor.
   */
  @Override
  public SubwayFavoriteDao subwayFavoriteDao() {
    if (_subwayFavoriteDao != null) {
      return _subwayFavoriteDao;
    } else {
      synchronized(this) {
        if(_subwayFavoriteDao == null) {
          _subwayFavoriteDao = new SubwayFavoriteDao_Impl(this);
        }
        return _subwayFavoriteDao;
      }
    }
  }

  /**
   * Returns the single StationDao_Impl, built on first call under the database monitor.
   */
  @Override
  public StationDao stationDao() {
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDao_Impl(this);
        }
        return _stationDao;
      }
    }
  }

  /**
   * Returns the single MerchantsDao_Impl, built on first call under the database monitor.
   */
  @Override
  public MerchantsDao merchantsDao() {
    if (_merchantsDao != null) {
      return _merchantsDao;
    } else {
      synchronized(this) {
        if(_merchantsDao == null) {
          _merchantsDao = new MerchantsDao_Impl(this);
        }
        return _merchantsDao;
      }
    }
  }

  /**
   * Returns the single MerchantTagsDao_Impl, built on first call under the database monitor.
   */
  @Override
  public MerchantTagsDao merchantTagsDao() {
    if (_merchantTagsDao != null) {
      return _merchantTagsDao;
    } else {
      synchronized(this) {
        if(_merchantTagsDao == null) {
          _merchantTagsDao = new MerchantTagsDao_Impl(this);
        }
        return _merchantTagsDao;
      }
    }
  }

  /**
   * Returns the single ShariaDao_Impl, built on first call under the database monitor.
   */
  @Override
  public ShariaDao shariaDao() {
    if (_shariaDao != null) {
      return _shariaDao;
    } else {
      synchronized(this) {
        if(_shariaDao == null) {
          _shariaDao = new ShariaDao_Impl(this);
        }
        return _shariaDao;
      }
    }
  }

  /**
   * Returns the single ExampleDao_Impl, built on first call under the database monitor.
   */
  @Override
  public ExampleDao exampleDao() {
    if (_exampleDao != null) {
      return _exampleDao;
    } else {
      synchronized(this) {
        if(_exampleDao == null) {
          _exampleDao = new ExampleDao_Impl(this);
        }
        return _exampleDao;
      }
    }
  }

  /**
   * Returns the single AreaFileDao_Impl, the last DAO accessor; like the others it holds this
   * database's monitor only while the instance is first built.
   */
  @Override
  public AreaFileDao areaFileDao() {
    if (_areaFileDao != null) {
      return _areaFileDao;
    } else {
      synchronized(this) {
        if(_areaFileDao == null) {
          _areaFileDao = new AreaFileDao_Impl(this);
        }
        return _areaFileDao;
      }
    }
  }
}
