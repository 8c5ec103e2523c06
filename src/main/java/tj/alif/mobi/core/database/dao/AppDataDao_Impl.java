/*
 * Stores and loads app data in the SQLite table `appdata` through Room. Four list or section
 * fields are saved as JSON strings by converters, and two embedded objects are spread across plain
 * columns. `insertAppData` writes or replaces a row, `getAppData` rebuilds an entity from the
 * first row the query returns, `deleteAppData` empties the table, and `getUiData` watches just the
 * `ui` column as a Flow. The constructor builds the insert adapter and the delete statement once,
 * and the write and read paths share the same converter objects. The three blocking methods check
 * that the calling thread is not inside a coroutine-based transaction before they touch the
 * database.
 */
package tj.alif.mobi.core.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import tj.alif.mobi.core.database.entity.AppDataCacheVersions;
import tj.alif.mobi.core.database.entity.AppDataEntity;
import tj.alif.mobi.core.database.entity.CardPayloadConverter;
import tj.alif.mobi.core.database.entity.FavoritePayLoadConverter;
import tj.alif.mobi.core.database.entity.UiSectionsModel;
import tj.alif.mobi.core.database.entity.UiSectionsModelConverter;
import tj.alif.mobi.core.database.entity.VisaOrderConverter;
import tj.alif.mobi.core.model.appdata.AppConfig;
import tj.alif.mobi.core.model.appdata.VisaOrder;
import tj.alif.mobi.core.model.card.CardPayload;
import tj.alif.mobi.core.model.favorite.FavoritePayLoad;

/**
 * The class implements `AppDataDao` on top of a `RoomDatabase`. All of its work goes through the
 * database handle and helpers passed in or built in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataDao_Impl implements AppDataDao {
  // This database handle is shared by every method. It opens transactions, runs queries and tracks
  // which tables changed, which is what lets `getUiData` know when to re-run its query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each `insertAppData` call. It compiles the insert
  // SQL and fills in its placeholders from an `AppDataEntity`.
  private final EntityInsertionAdapter<AppDataEntity> __insertionAdapterOfAppDataEntity;

  // Each converter is created once per DAO instance and used in both directions: `listToJson` when
  // binding a row and `jsonToList` when reading it back, so one object handles a column both ways.
  private final CardPayloadConverter __cardPayloadConverter = new CardPayloadConverter();

  private final VisaOrderConverter __visaOrderConverter = new VisaOrderConverter();

  private final UiSectionsModelConverter __uiSectionsModelConverter = new UiSectionsModelConverter();

  private final FavoritePayLoadConverter __favoritePayLoadConverter = new FavoritePayLoadConverter();

  // A reusable compiled `DELETE` statement. Callers must `acquire` it and `release` it in pairs,
  // as `deleteAppData` does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppData;

  // Statements are prepared in the constructor so each DAO call can reuse them. Only the SQL text
  // is fixed here; values are bound on each call.
  public AppDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppDataEntity = new EntityInsertionAdapter<AppDataEntity>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` means that if a new row breaks a unique or primary-key constraint, the old
        // row is deleted and the new one inserted instead of the insert failing. The 24
        // placeholders line up by position with the column list, and `bind` numbers them in that
        // same order.
        return "INSERT OR REPLACE INTO `appdata` (`uniqueId`,`cards`,`visaOrders`,`ui`,`favorites`,`newsBaseUrl`,`providersBaseUrl`,`storiesBaseUrl`,`cashBacksBaseUrl`,`uiBaseUrl`,`remoteIdentBaseUrl`,`cardsBaseUrl`,`hasFirebaseToken`,`nasiaIconsBaseUrl`,`depositBaseUrl`,`salomBaseUrl`,`sslWhiteList`,`pushOtpCallbackUrl`,`bannersBaseUrl`,`uiImagesBaseUrl`,`cache_provider`,`cache_ui`,`cache_story`,`cache_miniApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // `bind` fills placeholders 1 to 24 in the same order as the column list. A null value from
      // a getter or converter becomes SQL NULL. Any change to the column list must shift these
      // index numbers too.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppDataEntity value) {
        // `uniqueId` is a nullable boxed number and is stored as a long. When it is null, SQL NULL
        // is written in its place.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUniqueId());
        }
        final String _tmp;
        // The cards list is saved as one JSON text column. If the converter returns null,
        // `bindNull` is used, because `bindString` is not given a null.
        _tmp = __cardPayloadConverter.listToJson(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __visaOrderConverter.listToJson(value.getVisaOrders());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __uiSectionsModelConverter.listToJson(value.getUi());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __favoritePayLoadConverter.listToJson(value.getFavorites());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // The embedded `AppConfig` is spread across columns 6 to 20, with no prefix on the column
        // names. A null config writes NULL into all fifteen columns, which is the exact pattern
        // `getAppData` looks for to rebuild a null config.
        final AppConfig _tmpAppConfig = value.getAppConfig();
        if (_tmpAppConfig != null) {
          if (_tmpAppConfig.getNewsBaseUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpAppConfig.getNewsBaseUrl());
          }
          if (_tmpAppConfig.getProvidersBaseUrl() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAppConfig.getProvidersBaseUrl());
          }
          if (_tmpAppConfig.getStoriesBaseUrl() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAppConfig.getStoriesBaseUrl());
          }
          if (_tmpAppConfig.getCashBacksBaseUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAppConfig.getCashBacksBaseUrl());
          }
          if (_tmpAppConfig.getUiBaseUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAppConfig.getUiBaseUrl());
          }
          if (_tmpAppConfig.getRemoteIdentBaseUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAppConfig.getRemoteIdentBaseUrl());
          }
          if (_tmpAppConfig.getCardsBaseUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAppConfig.getCardsBaseUrl());
          }
          final int _tmp_4;
          // The boolean is stored as 1 or 0. Because of this, a non-null config always leaves
          // column 13 non-null. Example: a config with every URL null and the flag false is stored
          // as fourteen NULLs plus 0, so it reads back as an `AppConfig` full of nulls and false,
          // not as null.
          _tmp_4 = _tmpAppConfig.getHasFirebaseToken() ? 1 : 0;
          stmt.bindLong(13, _tmp_4);
          if (_tmpAppConfig.getNasiaIconsBaseUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAppConfig.getNasiaIconsBaseUrl());
          }
          if (_tmpAppConfig.getDepositBaseUrl() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAppConfig.getDepositBaseUrl());
          }
          if (_tmpAppConfig.getSalomBaseUrl() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAppConfig.getSalomBaseUrl());
          }
          if (_tmpAppConfig.getSslWhiteList() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAppConfig.getSslWhiteList());
          }
          if (_tmpAppConfig.getPushOtpCallbackUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAppConfig.getPushOtpCallbackUrl());
          }
          if (_tmpAppConfig.getBannersBaseUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAppConfig.getBannersBaseUrl());
          }
          if (_tmpAppConfig.getUiImagesBaseUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAppConfig.getUiImagesBaseUrl());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The cache versions are spread across columns 21 to 24, which use the `cache_` prefix. A
        // null object writes four NULLs.
        final AppDataCacheVersions _tmpAppDataCacheVersions = value.getAppDataCacheVersions();
        if (_tmpAppDataCacheVersions != null) {
          if (_tmpAppDataCacheVersions.getProvider() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAppDataCacheVersions.getProvider());
          }
          if (_tmpAppDataCacheVersions.getUi() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAppDataCacheVersions.getUi());
          }
          if (_tmpAppDataCacheVersions.getStory() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpAppDataCacheVersions.getStory());
          }
          if (_tmpAppDataCacheVersions.getMiniApp() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAppDataCacheVersions.getMiniApp());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    // The statement has no placeholders, so running it removes every row of `appdata`.
    this.__preparedStmtOfDeleteAppData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appdata";
        return _query;
      }
    };
  }

  // The insert runs inside its own transaction, so the write is committed at once, or rolled back
  // if `insert` throws.
  @Override
  public void insertAppData(final AppDataEntity updatedAppData) {
    // This check stops the blocking call from running on a thread that holds a coroutine-based
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDataEntity.insert(updatedAppData);
      // The transaction is only marked successful after the insert returns. If an exception skips
      // this line, `endTransaction` in the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAppData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in the outer
    // finally block. That way it goes back to the shared statement even if the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAppData.release(_stmt);
    }
  }

  // Returns the entity built from the first row of `appdata`, or null when the table is empty. The
  // query has no ORDER BY, so if the table holds more than one row, SQL does not say which row
  // comes first.
  @Override
  public AppDataEntity getAppData() {
    final String _sql = "SELECT * FROM appdata";
    // The query has no placeholders, so the acquired statement is created with zero arguments. It
    // is released in the finally block at the end of the method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up before any row is read. If a column is missing from the
      // table, `getColumnIndexOrThrow` throws, so the method fails before it builds a partial
      // entity.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
      final int _cursorIndexOfVisaOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "visaOrders");
      final int _cursorIndexOfUi = CursorUtil.getColumnIndexOrThrow(_cursor, "ui");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
      final int _cursorIndexOfNewsBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newsBaseUrl");
      final int _cursorIndexOfProvidersBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "providersBaseUrl");
      final int _cursorIndexOfStoriesBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesBaseUrl");
      final int _cursorIndexOfCashBacksBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBacksBaseUrl");
      final int _cursorIndexOfUiBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uiBaseUrl");
      final int _cursorIndexOfRemoteIdentBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteIdentBaseUrl");
      final int _cursorIndexOfCardsBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cardsBaseUrl");
      final int _cursorIndexOfHasFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFirebaseToken");
      final int _cursorIndexOfNasiaIconsBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nasiaIconsBaseUrl");
      final int _cursorIndexOfDepositBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "depositBaseUrl");
      final int _cursorIndexOfSalomBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "salomBaseUrl");
      final int _cursorIndexOfSslWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "sslWhiteList");
      final int _cursorIndexOfPushOtpCallbackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pushOtpCallbackUrl");
      final int _cursorIndexOfBannersBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannersBaseUrl");
      final int _cursorIndexOfUiImagesBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uiImagesBaseUrl");
      // Embedded cache columns are looked up by their prefixed names. This keeps `cache_ui`
      // separate from the top-level `ui` column.
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_provider");
      final int _cursorIndexOfUi_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_ui");
      final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_story");
      final int _cursorIndexOfMiniApp = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_miniApp");
      final AppDataEntity _result;
      // Only the first row is read. If `moveToFirst` is false because no rows exist, the result is
      // null instead of an entity.
      if(_cursor.moveToFirst()) {
        final Integer _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCards)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCards);
        }
        final List<CardPayload> _tmpCards;
        // A NULL column is passed to the converter as a null string. What comes back in that case
        // depends on `jsonToList`.
        _tmpCards = __cardPayloadConverter.jsonToList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVisaOrders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVisaOrders);
        }
        final List<VisaOrder> _tmpVisaOrders;
        _tmpVisaOrders = __visaOrderConverter.jsonToList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUi)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUi);
        }
        final UiSectionsModel _tmpUi;
        // This converter is named `jsonToList`, but here it returns a single `UiSectionsModel`,
        // not a list.
        _tmpUi = __uiSectionsModelConverter.jsonToList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFavorites);
        }
        final List<FavoritePayLoad> _tmpFavorites;
        _tmpFavorites = __favoritePayLoadConverter.jsonToList(_tmp_3);
        final AppConfig _tmpAppConfig;
        // `AppConfig` is left null only when all fifteen of its columns are NULL. If even one
        // column has a value, a config object is built, and any other NULL columns become null
        // fields.
        if (_cursor.isNull(_cursorIndexOfNewsBaseUrl) && _cursor.isNull(_cursorIndexOfProvidersBaseUrl) && _cursor.isNull(_cursorIndexOfStoriesBaseUrl) && _cursor.isNull(_cursorIndexOfCashBacksBaseUrl) && _cursor.isNull(_cursorIndexOfUiBaseUrl) && _cursor.isNull(_cursorIndexOfRemoteIdentBaseUrl) && _cursor.isNull(_cursorIndexOfCardsBaseUrl) && _cursor.isNull(_cursorIndexOfHasFirebaseToken) && _cursor.isNull(_cursorIndexOfNasiaIconsBaseUrl) && _cursor.isNull(_cursorIndexOfDepositBaseUrl) && _cursor.isNull(_cursorIndexOfSalomBaseUrl) && _cursor.isNull(_cursorIndexOfSslWhiteList) && _cursor.isNull(_cursorIndexOfPushOtpCallbackUrl) && _cursor.isNull(_cursorIndexOfBannersBaseUrl) && _cursor.isNull(_cursorIndexOfUiImagesBaseUrl)) {
          _tmpAppConfig = null;
        } else {
          final String _tmpNewsBaseUrl;
          if (_cursor.isNull(_cursorIndexOfNewsBaseUrl)) {
            _tmpNewsBaseUrl = null;
          } else {
            _tmpNewsBaseUrl = _cursor.getString(_cursorIndexOfNewsBaseUrl);
          }
          final String _tmpProvidersBaseUrl;
          if (_cursor.isNull(_cursorIndexOfProvidersBaseUrl)) {
            _tmpProvidersBaseUrl = null;
          } else {
            _tmpProvidersBaseUrl = _cursor.getString(_cursorIndexOfProvidersBaseUrl);
          }
          final String _tmpStoriesBaseUrl;
          if (_cursor.isNull(_cursorIndexOfStoriesBaseUrl)) {
            _tmpStoriesBaseUrl = null;
          } else {
            _tmpStoriesBaseUrl = _cursor.getString(_cursorIndexOfStoriesBaseUrl);
          }
          final String _tmpCashBacksBaseUrl;
          if (_cursor.isNull(_cursorIndexOfCashBacksBaseUrl)) {
            _tmpCashBacksBaseUrl = null;
          } else {
            _tmpCashBacksBaseUrl = _cursor.getString(_cursorIndexOfCashBacksBaseUrl);
          }
          final String _tmpUiBaseUrl;
          if (_cursor.isNull(_cursorIndexOfUiBaseUrl)) {
            _tmpUiBaseUrl = null;
          } else {
            _tmpUiBaseUrl = _cursor.getString(_cursorIndexOfUiBaseUrl);
          }
          final String _tmpRemoteIdentBaseUrl;
          if (_cursor.isNull(_cursorIndexOfRemoteIdentBaseUrl)) {
            _tmpRemoteIdentBaseUrl = null;
          } else {
            _tmpRemoteIdentBaseUrl = _cursor.getString(_cursorIndexOfRemoteIdentBaseUrl);
          }
          final String _tmpCardsBaseUrl;
          if (_cursor.isNull(_cursorIndexOfCardsBaseUrl)) {
            _tmpCardsBaseUrl = null;
          } else {
            _tmpCardsBaseUrl = _cursor.getString(_cursorIndexOfCardsBaseUrl);
          }
          final boolean _tmpHasFirebaseToken;
          final int _tmp_4;
          // The token-flag column is read without a null check. Any non-zero integer becomes true.
          // Example: a stored 1 reads as true and a stored 0 reads as false.
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasFirebaseToken);
          _tmpHasFirebaseToken = _tmp_4 != 0;
          final String _tmpNasiaIconsBaseUrl;
          if (_cursor.isNull(_cursorIndexOfNasiaIconsBaseUrl)) {
            _tmpNasiaIconsBaseUrl = null;
          } else {
            _tmpNasiaIconsBaseUrl = _cursor.getString(_cursorIndexOfNasiaIconsBaseUrl);
          }
          final String _tmpDepositBaseUrl;
          if (_cursor.isNull(_cursorIndexOfDepositBaseUrl)) {
            _tmpDepositBaseUrl = null;
          } else {
            _tmpDepositBaseUrl = _cursor.getString(_cursorIndexOfDepositBaseUrl);
          }
          final String _tmpSalomBaseUrl;
          if (_cursor.isNull(_cursorIndexOfSalomBaseUrl)) {
            _tmpSalomBaseUrl = null;
          } else {
            _tmpSalomBaseUrl = _cursor.getString(_cursorIndexOfSalomBaseUrl);
          }
          final String _tmpSslWhiteList;
          if (_cursor.isNull(_cursorIndexOfSslWhiteList)) {
            _tmpSslWhiteList = null;
          } else {
            _tmpSslWhiteList = _cursor.getString(_cursorIndexOfSslWhiteList);
          }
          final String _tmpPushOtpCallbackUrl;
          if (_cursor.isNull(_cursorIndexOfPushOtpCallbackUrl)) {
            _tmpPushOtpCallbackUrl = null;
          } else {
            _tmpPushOtpCallbackUrl = _cursor.getString(_cursorIndexOfPushOtpCallbackUrl);
          }
          final String _tmpBannersBaseUrl;
          if (_cursor.isNull(_cursorIndexOfBannersBaseUrl)) {
            _tmpBannersBaseUrl = null;
          } else {
            _tmpBannersBaseUrl = _cursor.getString(_cursorIndexOfBannersBaseUrl);
          }
          final String _tmpUiImagesBaseUrl;
          if (_cursor.isNull(_cursorIndexOfUiImagesBaseUrl)) {
            _tmpUiImagesBaseUrl = null;
          } else {
            _tmpUiImagesBaseUrl = _cursor.getString(_cursorIndexOfUiImagesBaseUrl);
          }
          // The constructor arguments follow the `AppConfig` parameter order, which is not the
          // same as the column order in the SQL. The boolean sits between the cards URL and the
          // icons URL.
          _tmpAppConfig = new AppConfig(_tmpNewsBaseUrl,_tmpProvidersBaseUrl,_tmpStoriesBaseUrl,_tmpCashBacksBaseUrl,_tmpUiBaseUrl,_tmpRemoteIdentBaseUrl,_tmpCardsBaseUrl,_tmpHasFirebaseToken,_tmpNasiaIconsBaseUrl,_tmpDepositBaseUrl,_tmpSalomBaseUrl,_tmpSslWhiteList,_tmpPushOtpCallbackUrl,_tmpBannersBaseUrl,_tmpUiImagesBaseUrl);
        }
        final AppDataCacheVersions _tmpAppDataCacheVersions;
        // The same rule as for the config applies here. Example: an `AppDataCacheVersions` saved
        // with all four fields null is written as four NULLs, so it comes back as a null object
        // instead of an empty one.
        if (_cursor.isNull(_cursorIndexOfProvider) && _cursor.isNull(_cursorIndexOfUi_1) && _cursor.isNull(_cursorIndexOfStory) && _cursor.isNull(_cursorIndexOfMiniApp)) {
          _tmpAppDataCacheVersions = null;
        } else {
          final String _tmpProvider;
          if (_cursor.isNull(_cursorIndexOfProvider)) {
            _tmpProvider = null;
          } else {
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
          }
          final String _tmpUi_1;
          if (_cursor.isNull(_cursorIndexOfUi_1)) {
            _tmpUi_1 = null;
          } else {
            _tmpUi_1 = _cursor.getString(_cursorIndexOfUi_1);
          }
          final String _tmpStory;
          if (_cursor.isNull(_cursorIndexOfStory)) {
            _tmpStory = null;
          } else {
            _tmpStory = _cursor.getString(_cursorIndexOfStory);
          }
          final String _tmpMiniApp;
          if (_cursor.isNull(_cursorIndexOfMiniApp)) {
            _tmpMiniApp = null;
          } else {
            _tmpMiniApp = _cursor.getString(_cursorIndexOfMiniApp);
          }
          _tmpAppDataCacheVersions = new AppDataCacheVersions(_tmpProvider,_tmpUi_1,_tmpStory,_tmpMiniApp);
        }
        // The rebuilt parts are passed to the entity constructor in the order uniqueId, cards,
        // visa orders, ui, favorites, config and cache versions.
        _result = new AppDataEntity(_tmpUniqueId,_tmpCards,_tmpVisaOrders,_tmpUi,_tmpFavorites,_tmpAppConfig,_tmpAppDataCacheVersions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released even if reading a column or running
      // a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow of the `ui` column. It runs the query again each time Room reports that the
  // `appdata` table was changed.
  @Override
  public Flow<UiSectionsModel> getUiData() {
    final String _sql = "SELECT ui From appdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names `appdata`, which is the table Room watches for changes. The `false`
    // argument means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"appdata"}, new Callable<UiSectionsModel>() {
      @Override
      public UiSectionsModel call() {
        // The callable runs once per emission and opens a new cursor each time, while reusing the
        // same acquired statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UiSectionsModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            // Only one column is selected, so it is read at index 0. An empty table emits null,
            // and a NULL value is passed to the converter as a null string.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __uiSectionsModelConverter.jsonToList(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than after each query because the callable runs many
      // times while the Flow is being collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so nothing has to supply converters from outside. This class creates
  // every converter it uses as its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
