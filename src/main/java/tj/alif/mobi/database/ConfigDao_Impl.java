/*
 * Stores and reads back app configuration in SQLite through Room: a providers table and an appdata
 * table whose single payload object is spread across flat columns. Writes go through insertion
 * adapters that bind each entity field to a numbered placeholder. List fields are turned into JSON
 * text by per-instance converters, and getAppData uses the same converters to turn that text back
 * into lists. Two reusable DELETE statements clear each table. Every public method first checks
 * that no suspending transaction is active, and each write runs inside its own transaction.
 */
package tj.alif.mobi.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import tj.alif.mobi.repositories.card.CardConverter;
import tj.alif.mobi.repositories.card.CardPayload;
import tj.alif.mobi.repositories.config.ProviderPayload;
import tj.alif.mobi.repositories.config.ProvidersConverter;
import tj.alif.mobi.repositories.favorite.FavoriteConverter;
import tj.alif.mobi.repositories.favorite.FavoritePayLoad;
import tj.alif.mobi.repositories.home.AppConfig;
import tj.alif.mobi.repositories.home.AppDataCacheVersions;
import tj.alif.mobi.repositories.home.AppDataPayload;
import tj.alif.mobi.repositories.home.CategoryConverter;
import tj.alif.mobi.repositories.home.CategoryPayload;
import tj.alif.mobi.repositories.transfer.UiSectionsModel;
import tj.alif.mobi.repositories.transfer.UiSectionsModelConverter;

/**
 * Holds one database handle plus reusable statements and converters; the same converter instances
 * serve the write and read paths, so a value encoded on insert is decoded by the same code on
 * read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  // Database on which every statement, query and transaction here runs.
  private final RoomDatabase __db;

  // Binds a ProviderPayload to an INSERT OR REPLACE, so a row that conflicts on a key constraint
  // is overwritten instead of failing the insert.
  private final EntityInsertionAdapter<ProviderPayload> __insertionAdapterOfProviderPayload;

  private final EntityInsertionAdapter<AppDataPayload> __insertionAdapterOfAppDataPayload;

  // Encodes the provider list field as JSON text for the providers column.
  private final ProvidersConverter __providersConverter = new ProvidersConverter();

  private final CardConverter __cardConverter = new CardConverter();

  private final CategoryConverter __categoryConverter = new CategoryConverter();

  private final UiSectionsModelConverter __uiSectionsModelConverter = new UiSectionsModelConverter();

  private final FavoriteConverter __favoriteConverter = new FavoriteConverter();

  // Compiled once and handed out through acquire/release, so repeated deletes reuse the same
  // statement instead of preparing a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProviders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppData;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProviderPayload = new EntityInsertionAdapter<ProviderPayload>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1 and providers is 7;
        // reordering one without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `providers` (`id`,`title`,`parent`,`img`,`index`,`active`,`providers`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderPayload value) {
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL explicitly, because bindString does not accept a
        // null value.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getParent());
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        stmt.bindLong(5, value.getIndex());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; readers treat any nonzero
        // value as true.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        // The converter may yield null for the list, in which case column 7 gets NULL rather than
        // text.
        _tmp_1 = __providersConverter.listToJson(value.getProviders());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfAppDataPayload = new EntityInsertionAdapter<AppDataPayload>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: columns 1 to 5 hold the id and four JSON lists, 6 to 12 hold the
        // flattened AppConfig, and 13 to 15 hold the flattened cache versions.
        return "INSERT OR REPLACE INTO `appdata` (`uniqueId`,`cards`,`categories`,`ui`,`favorites`,`newsBaseUrl`,`providersBaseUrl`,`storiesBaseUrl`,`cashBacksBaseUrl`,`uiBaseUrl`,`remoteIdentBaseUrl`,`hasFirebaseToken`,`cache_provider`,`cache_ui`,`cache_story`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDataPayload value) {
        stmt.bindLong(1, value.getUniqueId());
        final String _tmp;
        // Each list field is serialized by its own converter; a null result is stored as NULL so
        // that reading it back gives the converter null again.
        _tmp = __cardConverter.listToJson(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __categoryConverter.listToJson(value.getCategories());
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
        _tmp_3 = __favoriteConverter.listToJson(value.getFavorites());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // The nested AppConfig has no table of its own; its seven fields are written into columns
        // 6 to 12 of the same row.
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
          final int _tmp_4;
          // Stored as 1 or 0, mirroring the providers active flag.
          _tmp_4 = _tmpAppConfig.getHasFirebaseToken() ? 1 : 0;
          stmt.bindLong(12, _tmp_4);
        } else {
          // A missing AppConfig becomes seven NULLs, including the flag column; getAppData relies
          // on exactly this pattern to rebuild a null AppConfig.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Cache versions are flattened the same way into columns 13 to 15, with all three NULL
        // when the object itself is null.
        final AppDataCacheVersions _tmpAppDataCacheVersions = value.getAppDataCacheVersions();
        if (_tmpAppDataCacheVersions != null) {
          if (_tmpAppDataCacheVersions.getProvider() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAppDataCacheVersions.getProvider());
          }
          if (_tmpAppDataCacheVersions.getUi() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAppDataCacheVersions.getUi());
          }
          if (_tmpAppDataCacheVersions.getStory() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAppDataCacheVersions.getStory());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Both delete statements have no WHERE clause and remove every row of their table.
    this.__preparedStmtOfDeleteProviders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM providers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appdata";
        return _query;
      }
    };
  }

  // No type converters have to be supplied from outside; all the converters used here are created
  // as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAppData() {
    // Fails fast if a blocking call is made while a suspending transaction is active on this
    // database.
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release in the finally block, or later callers
    // cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppData.acquire();
    // The delete is committed only if setTransactionSuccessful runs; an exception skips that call,
    // so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the shared statement is released for reuse.
      __db.endTransaction();
      __preparedStmtOfDeleteAppData.release(_stmt);
    }
  }

  @Override
  public void deleteProviders() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release sequence as deleteAppData, aimed at the providers
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProviders.release(_stmt);
    }
  }

  @Override
  public AppDataPayload getAppData() {
    // No WHERE or ORDER clause: if several rows exist, only the first one the cursor returns is
    // used.
    final String _sql = "SELECT * FROM appdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, and a lookup throws if the table lacks a column, so
      // schema and entity must stay in step.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfUi = CursorUtil.getColumnIndexOrThrow(_cursor, "ui");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
      final int _cursorIndexOfNewsBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "newsBaseUrl");
      final int _cursorIndexOfProvidersBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "providersBaseUrl");
      final int _cursorIndexOfStoriesBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesBaseUrl");
      final int _cursorIndexOfCashBacksBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBacksBaseUrl");
      final int _cursorIndexOfUiBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uiBaseUrl");
      final int _cursorIndexOfRemoteIdentBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteIdentBaseUrl");
      final int _cursorIndexOfHasFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFirebaseToken");
      final int _cursorIndexOfCacheProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_provider");
      final int _cursorIndexOfCacheUi = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_ui");
      final int _cursorIndexOfCacheStory = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_story");
      final AppDataPayload _result;
      // An empty table leaves moveToFirst false and the method returns null; for example, calling
      // it right after deleteAppData yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final List<CardPayload> _tmpCards;
        final String _tmp;
        // A NULL column is passed to the converter as null, so what comes back for an empty field
        // depends on the converter.
        if (_cursor.isNull(_cursorIndexOfCards)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCards);
        }
        _tmpCards = __cardConverter.jsonToList(_tmp);
        final List<CategoryPayload> _tmpCategories;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __categoryConverter.jsonToList(_tmp_1);
        final UiSectionsModel _tmpUi;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUi)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUi);
        }
        _tmpUi = __uiSectionsModelConverter.jsonToList(_tmp_2);
        final List<FavoritePayLoad> _tmpFavorites;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFavorites);
        }
        _tmpFavorites = __favoriteConverter.jsonToList(_tmp_3);
        final AppConfig _tmpAppConfig;
        // AppConfig is dropped only when all seven of its columns are NULL; if, say, only
        // newsBaseUrl is set, an AppConfig is still built with that URL, five null URLs and
        // whatever flag value the cursor reports.
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfNewsBaseUrl) && _cursor.isNull(_cursorIndexOfProvidersBaseUrl) && _cursor.isNull(_cursorIndexOfStoriesBaseUrl) && _cursor.isNull(_cursorIndexOfCashBacksBaseUrl) && _cursor.isNull(_cursorIndexOfUiBaseUrl) && _cursor.isNull(_cursorIndexOfRemoteIdentBaseUrl) && _cursor.isNull(_cursorIndexOfHasFirebaseToken);
        if (_tmpIsNull) {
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
          final boolean _tmpHasFirebaseToken;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasFirebaseToken);
          // Any nonzero stored value reads as true, matching the 1 or 0 written by the insert
          // adapter.
          _tmpHasFirebaseToken = _tmp_4 != 0;
          _tmpAppConfig = new AppConfig(_tmpNewsBaseUrl,_tmpProvidersBaseUrl,_tmpStoriesBaseUrl,_tmpCashBacksBaseUrl,_tmpUiBaseUrl,_tmpRemoteIdentBaseUrl,_tmpHasFirebaseToken);
        }
        final AppDataCacheVersions _tmpAppDataCacheVersions;
        // The same all-NULL test decides whether cache versions exist; one non-NULL column out of
        // three is enough to build the object.
        final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfCacheProvider) && _cursor.isNull(_cursorIndexOfCacheUi) && _cursor.isNull(_cursorIndexOfCacheStory);
        if (_tmpIsNull_1) {
          _tmpAppDataCacheVersions = null;
        } else {
          final String _tmpProvider;
          if (_cursor.isNull(_cursorIndexOfCacheProvider)) {
            _tmpProvider = null;
          } else {
            _tmpProvider = _cursor.getString(_cursorIndexOfCacheProvider);
          }
          final String _tmpUi_1;
          if (_cursor.isNull(_cursorIndexOfCacheUi)) {
            _tmpUi_1 = null;
          } else {
            _tmpUi_1 = _cursor.getString(_cursorIndexOfCacheUi);
          }
          final String _tmpStory;
          if (_cursor.isNull(_cursorIndexOfCacheStory)) {
            _tmpStory = null;
          } else {
            _tmpStory = _cursor.getString(_cursorIndexOfCacheStory);
          }
          _tmpAppDataCacheVersions = new AppDataCacheVersions(_tmpProvider,_tmpUi_1,_tmpStory);
        }
        // Rebuilds the payload from the decoded lists and the two nested objects, either of which
        // may be null.
        _result = new AppDataPayload(_tmpUniqueId,_tmpCards,_tmpCategories,_tmpUi,_tmpFavorites,_tmpAppConfig,_tmpAppDataCacheVersions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a column
      // lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAppData(AppDataPayload appDataPayload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the whole payload in one INSERT OR REPLACE inside a transaction, so a row that
      // conflicts on a key constraint is replaced instead of failing the insert.
      __insertionAdapterOfAppDataPayload.insert(appDataPayload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
