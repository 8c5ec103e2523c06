/*
 * Stores and reads TopPaymentsEntity rows in the SQLite table topPayments through Room. Writes go
 * through an insertion adapter that flattens each entity into 32 bound parameters. Nested lists
 * and objects become strings through five converter objects, and Booleans become 1 or 0. Reads
 * reverse that mapping column by column. Two read paths share the same mapping: a one-shot
 * blocking query, and a Flow that Room runs again whenever the table changes. Inserts and the bulk
 * delete run inside explicit transactions, and each query or statement is taken from Room's pool
 * and handed back after the call.
 */
package tj.alif.mobi.core.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import tj.alif.mobi.core.database.converter.CommissionsConverter;
import tj.alif.mobi.core.database.converter.LimitInfoConverter;
import tj.alif.mobi.core.database.converter.ProviderFieldsConverter;
import tj.alif.mobi.core.database.entity.TopPaymentsEntity;
import tj.alif.mobi.core.model.provider.Commissions;
import tj.alif.mobi.core.model.provider.LimitInfo;
import tj.alif.mobi.core.model.provider.ProviderFields;
import tj.alif.mobi.core.model.provider.ProviderInfo;
import tj.alif.mobi.core.model.provider.QR;
import tj.alif.mobi.core.model.provider.QRConverter;
import tj.alif.mobi.core.model.provider.Salom;
import tj.alif.mobi.core.model.provider.SalomConverter;

/**
 * Implements TopPaymentsDao over one RoomDatabase. The adapters, the shared delete statement and
 * the converters are built once in the constructor or field initialisers and reused by every call.
 * Statement objects are therefore shared state, and each method must hand back what it acquires.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TopPaymentsDao_Impl implements TopPaymentsDao {
  // The database every statement, query and transaction in this class runs against; the adapters
  // below are constructed with it too.
  private final RoomDatabase __db;

  // Binds one entity per execution of the 32-column INSERT OR REPLACE; insertAll passes the whole
  // list through it.
  private final EntityInsertionAdapter<TopPaymentsEntity> __insertionAdapterOfTopPaymentsEntity;

  // Binds only the id, so a delete through it removes a row by key and ignores every other field
  // of the entity.
  private final EntityDeletionOrUpdateAdapter<TopPaymentsEntity> __deletionAdapterOfTopPaymentsEntity;

  // One reusable prepared statement for the unconditional table wipe; deleteTopPayments acquires
  // it and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTopPayments;

  // Converts the entity's fields list to and from the single string column `fields`; one instance
  // serves both writes and reads.
  private final ProviderFieldsConverter __providerFieldsConverter = new ProviderFieldsConverter();

  // Converts the limiting list to and from the `limiting` column.
  private final LimitInfoConverter __limitInfoConverter = new LimitInfoConverter();

  // Converts the commissions list to and from the `commissions` column.
  private final CommissionsConverter __commissionsConverter = new CommissionsConverter();

  // Converts the Salom object held inside ProviderInfo to and from the `salom` column.
  private final SalomConverter __salomConverter = new SalomConverter();

  // Converts the QR object held inside ProviderInfo to and from the `qr` column.
  private final QRConverter __qRConverter = new QRConverter();

  // Builds the three statement holders against the given database. No SQL runs here; each
  // createQuery string is compiled only when its statement is first used.
  public TopPaymentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a TopPaymentsEntity onto the parameters of the insert. The parameter positions in bind
    // must follow the column order in createQuery exactly: a shifted index would store a value in
    // the wrong column without any error.
    this.__insertionAdapterOfTopPaymentsEntity = new EntityInsertionAdapter<TopPaymentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 32 columns and 32 placeholders. The first 17 come from the entity itself and
        // positions 18 to 32 from its ProviderInfo. When a row conflicts with an existing row on a
        // unique or primary key, OR REPLACE deletes the old row and writes this one, so repeated
        // inserts act as upserts instead of failing.
        return "INSERT OR REPLACE INTO `topPayments` (`id`,`providerId`,`categoryId`,`categoryName`,`title`,`index`,`img`,`currency`,`fields`,`limiting`,`commissions`,`type`,`cashBackRate`,`cashBackLimit`,`txnType`,`rule`,`serviceName`,`checkRequest`,`accountInfo`,`objectInfo`,`canCancel`,`canCorrect`,`correctionPeriod`,`disableDecimal`,`operationType`,`salom`,`qr`,`installment`,`balance`,`isBml`,`storeId`,`merchantId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopPaymentsEntity value) {
        // Nullable Integer fields get an explicit bindNull, because unboxing a null Integer for
        // bindLong would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // providerId and index are bound without a null check, so their getters yield primitives
        // that always have a value.
        stmt.bindLong(2, value.getProviderId());
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        stmt.bindLong(6, value.getIndex());
        if (value.getImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImg());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        // The converter's string result is bound; a null result is stored as SQL NULL rather than
        // passed to bindString.
        final String _tmp = __providerFieldsConverter.listToJson(value.getFields());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = __limitInfoConverter.listToJson(value.getLimiting());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = __commissionsConverter.listToJson(value.getCommissions());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getCashBackRate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCashBackRate());
        }
        if (value.getCashBackLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCashBackLimit());
        }
        if (value.getTxnType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTxnType());
        }
        if (value.getRule() == null) {
          stmt.bindNull(16);
        } else {
          // rule is the only column bound as a floating-point value; it is read back with
          // getDouble, so it round-trips as a Double.
          stmt.bindDouble(16, value.getRule());
        }
        if (value.getServiceName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getServiceName());
        }
        // ProviderInfo has no table of its own. Its 15 properties are flattened into columns 18 to
        // 32 of the same row, and a null info fills all of them with NULL in the else branch.
        final ProviderInfo _tmpInfo = value.getInfo();
        if (_tmpInfo != null) {
          final Integer _tmp_3;
          // Nullable Booleans go through a three-way mapping: null becomes NULL, true becomes 1
          // and false becomes 0. For example, canCancel = false is bound as 0, not as NULL.
          if (_tmpInfo.getCheckRequest() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpInfo.getCheckRequest() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpInfo.getAccountInfo() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpInfo.getAccountInfo() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpInfo.getObjectInfo() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpInfo.getObjectInfo() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpInfo.getCanCancel() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpInfo.getCanCancel() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpInfo.getCanCorrect() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpInfo.getCanCorrect() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_7);
          }
          // correctionPeriod, operationType, storeId and merchantId are nullable integers and need
          // no Boolean step; each is bound as a long or as NULL.
          if (_tmpInfo.getCorrectionPeriod() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpInfo.getCorrectionPeriod());
          }
          final Integer _tmp_8;
          if (_tmpInfo.getDisableDecimal() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpInfo.getDisableDecimal() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_8);
          }
          if (_tmpInfo.getOperationType() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpInfo.getOperationType());
          }
          // Salom and QR are objects rather than lists, so they use objectToJson. They still
          // produce one string column each, or NULL when the converter returns null.
          final String _tmp_9 = __salomConverter.objectToJson(_tmpInfo.getSalom());
          if (_tmp_9 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_9);
          }
          final String _tmp_10 = __qRConverter.objectToJson(_tmpInfo.getQr());
          if (_tmp_10 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_10);
          }
          if (_tmpInfo.getInstallment() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpInfo.getInstallment());
          }
          final Integer _tmp_11;
          if (_tmpInfo.getBalance() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpInfo.getBalance() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_11);
          }
          final Integer _tmp_12;
          // The Boolean getter here is named isBml, but it is stored the same way as the others,
          // in column 30 as 1, 0 or NULL.
          if (_tmpInfo.isBml() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmpInfo.isBml() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_12);
          }
          if (_tmpInfo.getStoreId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpInfo.getStoreId());
          }
          if (_tmpInfo.getMerchantId() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpInfo.getMerchantId());
          }
        } else {
          // With no ProviderInfo, all 15 of its parameters must still be bound. Leaving one
          // unbound would keep whatever the reused statement held from the previous entity in the
          // same insertAll call.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Deletes the row whose id equals the entity's id. When the id is null it binds NULL, and
    // since `id = NULL` is never true in SQL, no row is deleted.
    this.__deletionAdapterOfTopPaymentsEntity = new EntityDeletionOrUpdateAdapter<TopPaymentsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `topPayments` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopPaymentsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The statement text has no parameters, so one compiled instance can be shared across calls
    // without any binding.
    this.__preparedStmtOfDeleteTopPayments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM topPayments";
        return _query;
      }
    };
  }

  // Writes every entity in the list inside a single transaction, so either all rows are written
  // or, if any insert throws, none are. An empty list opens and commits a transaction that changes
  // nothing.
  @Override
  public void insertAll(final List<? extends TopPaymentsEntity> payments) {
    // Room throws here if the calling thread is inside a coroutine-based transaction; this
    // blocking method must not run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the insert once for each element, in list order. Because of OR REPLACE,
      // a later element that collides with an earlier one on a key overwrites it.
      __insertionAdapterOfTopPaymentsEntity.insert(payments);
      // Marks the transaction to commit. If insert throws, this line is skipped, and
      // endTransaction in the finally block then rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether the inserts succeeded or threw, so the database
      // connection is never left holding an open transaction.
      __db.endTransaction();
    }
  }

  // Runs a blocking SELECT of every row and maps each one to a TopPaymentsEntity. The query has no
  // ORDER BY, so list order is whatever SQLite returns. An empty table yields an empty list, not
  // null.
  @Override
  public List<TopPaymentsEntity> getTopPayments() {
    final String _sql = "SELECT * FROM topPayments";
    // Takes a query object with zero bind arguments from Room's pool. It must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the result into memory first, so the cursor reads
    // the database directly and must be closed before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If any of the 32 named
      // columns is missing from the table, this throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      final int _cursorIndexOfLimiting = CursorUtil.getColumnIndexOrThrow(_cursor, "limiting");
      final int _cursorIndexOfCommissions = CursorUtil.getColumnIndexOrThrow(_cursor, "commissions");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCashBackRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackRate");
      final int _cursorIndexOfCashBackLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackLimit");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "txnType");
      final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
      final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceName");
      final int _cursorIndexOfCheckRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRequest");
      final int _cursorIndexOfAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountInfo");
      final int _cursorIndexOfObjectInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "objectInfo");
      final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
      final int _cursorIndexOfCanCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "canCorrect");
      final int _cursorIndexOfCorrectionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "correctionPeriod");
      final int _cursorIndexOfDisableDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDecimal");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfSalom = CursorUtil.getColumnIndexOrThrow(_cursor, "salom");
      final int _cursorIndexOfQr = CursorUtil.getColumnIndexOrThrow(_cursor, "qr");
      final int _cursorIndexOfInstallment = CursorUtil.getColumnIndexOrThrow(_cursor, "installment");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfIsBml = CursorUtil.getColumnIndexOrThrow(_cursor, "isBml");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      // Pre-sizes the list to the row count so adding every row never needs to grow it.
      final List<TopPaymentsEntity> _result = new ArrayList<TopPaymentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopPaymentsEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Reading goes back through isNull first, because getInt on a NULL column returns 0 and
          // would turn a stored NULL into id 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpProviderId;
        // providerId and index are read without a null check; a NULL stored in either would come
        // back as 0.
        _tmpProviderId = _cursor.getInt(_cursorIndexOfProviderId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final List<ProviderFields> _tmpFields;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFields)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFields);
        }
        // Runs even when the column is NULL, passing null to the converter, so whether fields ends
        // up null or empty depends on ProviderFieldsConverter.
        _tmpFields = __providerFieldsConverter.jsonToList(_tmp);
        final List<LimitInfo> _tmpLimiting;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLimiting)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLimiting);
        }
        _tmpLimiting = __limitInfoConverter.jsonToList(_tmp_1);
        final List<Commissions> _tmpCommissions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCommissions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCommissions);
        }
        _tmpCommissions = __commissionsConverter.jsonToList(_tmp_2);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCashBackRate;
        if (_cursor.isNull(_cursorIndexOfCashBackRate)) {
          _tmpCashBackRate = null;
        } else {
          _tmpCashBackRate = _cursor.getString(_cursorIndexOfCashBackRate);
        }
        final String _tmpCashBackLimit;
        if (_cursor.isNull(_cursorIndexOfCashBackLimit)) {
          _tmpCashBackLimit = null;
        } else {
          _tmpCashBackLimit = _cursor.getString(_cursorIndexOfCashBackLimit);
        }
        final String _tmpTxnType;
        if (_cursor.isNull(_cursorIndexOfTxnType)) {
          _tmpTxnType = null;
        } else {
          _tmpTxnType = _cursor.getString(_cursorIndexOfTxnType);
        }
        final Double _tmpRule;
        if (_cursor.isNull(_cursorIndexOfRule)) {
          _tmpRule = null;
        } else {
          _tmpRule = _cursor.getDouble(_cursorIndexOfRule);
        }
        final String _tmpServiceName;
        if (_cursor.isNull(_cursorIndexOfServiceName)) {
          _tmpServiceName = null;
        } else {
          _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
        }
        final ProviderInfo _tmpInfo;
        // ProviderInfo is rebuilt only when at least one of its 15 columns is non-NULL. For
        // example, an entity written with a ProviderInfo whose every property is null is stored as
        // 15 NULLs and reads back with info null, not as an empty ProviderInfo.
        if (_cursor.isNull(_cursorIndexOfCheckRequest) && _cursor.isNull(_cursorIndexOfAccountInfo) && _cursor.isNull(_cursorIndexOfObjectInfo) && _cursor.isNull(_cursorIndexOfCanCancel) && _cursor.isNull(_cursorIndexOfCanCorrect) && _cursor.isNull(_cursorIndexOfCorrectionPeriod) && _cursor.isNull(_cursorIndexOfDisableDecimal) && _cursor.isNull(_cursorIndexOfOperationType) && _cursor.isNull(_cursorIndexOfSalom) && _cursor.isNull(_cursorIndexOfQr) && _cursor.isNull(_cursorIndexOfInstallment) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfIsBml) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpInfo = null;
        } else {
          final Boolean _tmpCheckRequest;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCheckRequest)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfCheckRequest);
          }
          // Any non-zero integer reads as true, so a stored 1 (or 2) gives true, 0 gives false and
          // NULL gives null, matching the 1/0 that bind writes.
          _tmpCheckRequest = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpAccountInfo;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAccountInfo)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfAccountInfo);
          }
          _tmpAccountInfo = _tmp_4 == null ? null : _tmp_4 != 0;
          final Boolean _tmpObjectInfo;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfObjectInfo)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfObjectInfo);
          }
          _tmpObjectInfo = _tmp_5 == null ? null : _tmp_5 != 0;
          final Boolean _tmpCanCancel;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanCancel)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanCancel);
          }
          _tmpCanCancel = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpCanCorrect;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanCorrect)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanCorrect);
          }
          _tmpCanCorrect = _tmp_7 == null ? null : _tmp_7 != 0;
          final Integer _tmpCorrectionPeriod;
          if (_cursor.isNull(_cursorIndexOfCorrectionPeriod)) {
            _tmpCorrectionPeriod = null;
          } else {
            _tmpCorrectionPeriod = _cursor.getInt(_cursorIndexOfCorrectionPeriod);
          }
          final Boolean _tmpDisableDecimal;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDisableDecimal)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfDisableDecimal);
          }
          _tmpDisableDecimal = _tmp_8 == null ? null : _tmp_8 != 0;
          final Integer _tmpOperationType;
          if (_cursor.isNull(_cursorIndexOfOperationType)) {
            _tmpOperationType = null;
          } else {
            _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
          }
          final Salom _tmpSalom;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfSalom)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfSalom);
          }
          // Unlike the outer list columns, this converter call sits inside the non-null branch, so
          // it is reached only when some ProviderInfo column is set, yet it may still receive a
          // null string here.
          _tmpSalom = __salomConverter.jsonToObject(_tmp_9);
          final QR _tmpQr;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfQr)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfQr);
          }
          _tmpQr = __qRConverter.jsonToObject(_tmp_10);
          final String _tmpInstallment;
          if (_cursor.isNull(_cursorIndexOfInstallment)) {
            _tmpInstallment = null;
          } else {
            _tmpInstallment = _cursor.getString(_cursorIndexOfInstallment);
          }
          final Boolean _tmpBalance;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfBalance)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfBalance);
          }
          _tmpBalance = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpIsBml;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfIsBml)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsBml);
          }
          _tmpIsBml = _tmp_12 == null ? null : _tmp_12 != 0;
          final Integer _tmpStoreId;
          if (_cursor.isNull(_cursorIndexOfStoreId)) {
            _tmpStoreId = null;
          } else {
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
          }
          final Integer _tmpMerchantId;
          if (_cursor.isNull(_cursorIndexOfMerchantId)) {
            _tmpMerchantId = null;
          } else {
            _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
          }
          // The constructor arguments follow ProviderInfo's parameter order, which differs from
          // the column order only in name, not in position: columns 18 to 32 map to the arguments
          // in sequence.
          _tmpInfo = new ProviderInfo(_tmpCheckRequest,_tmpAccountInfo,_tmpObjectInfo,_tmpCanCancel,_tmpCanCorrect,_tmpCorrectionPeriod,_tmpDisableDecimal,_tmpOperationType,_tmpSalom,_tmpQr,_tmpInstallment,_tmpBalance,_tmpIsBml,_tmpStoreId,_tmpMerchantId);
        }
        // The entity constructor takes info between limiting and commissions, not in the column
        // order of the insert. Reordering these arguments to match the table would pass values to
        // the wrong parameters.
        _item = new TopPaymentsEntity(_tmpId,_tmpProviderId,_tmpCategoryId,_tmpCategoryName,_tmpTitle,_tmpIndex,_tmpImg,_tmpCurrency,_tmpFields,_tmpLimiting,_tmpInfo,_tmpCommissions,_tmpType,_tmpCashBackRate,_tmpCashBackLimit,_tmpTxnType,_tmpRule,_tmpServiceName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, and does both even when mapping a row
      // throws, for example from a converter.
      _cursor.close();
      // Returns the query object to Room's pool. Using _statement after this line is not allowed.
      _statement.release();
    }
  }

  // Returns a Flow that runs the same SELECT when collected, then again after each committed
  // change Room records on the topPayments table. Every emission is a fresh list built by the
  // mapping below.
  @Override
  public Flow<List<TopPaymentsEntity>> getTopPaymentsByFlow() {
    final String _sql = "SELECT * FROM topPayments";
    // This query object is shared by every run of the Callable, so it is not released after a
    // single query; release waits for finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means no transaction is wrapped around each run. The array names the
    // tables whose changes trigger a new emission; only topPayments is watched, because the query
    // reads nothing else.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"topPayments"}, new Callable<List<TopPaymentsEntity>>() {
      @Override
      public List<TopPaymentsEntity> call() {
        // A new cursor is opened on each run of the Flow and closed at the end of that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
          final int _cursorIndexOfLimiting = CursorUtil.getColumnIndexOrThrow(_cursor, "limiting");
          final int _cursorIndexOfCommissions = CursorUtil.getColumnIndexOrThrow(_cursor, "commissions");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCashBackRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackRate");
          final int _cursorIndexOfCashBackLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackLimit");
          final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "txnType");
          final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceName");
          final int _cursorIndexOfCheckRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRequest");
          final int _cursorIndexOfAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountInfo");
          final int _cursorIndexOfObjectInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "objectInfo");
          final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
          final int _cursorIndexOfCanCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "canCorrect");
          final int _cursorIndexOfCorrectionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "correctionPeriod");
          final int _cursorIndexOfDisableDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDecimal");
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
          final int _cursorIndexOfSalom = CursorUtil.getColumnIndexOrThrow(_cursor, "salom");
          final int _cursorIndexOfQr = CursorUtil.getColumnIndexOrThrow(_cursor, "qr");
          final int _cursorIndexOfInstallment = CursorUtil.getColumnIndexOrThrow(_cursor, "installment");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfIsBml = CursorUtil.getColumnIndexOrThrow(_cursor, "isBml");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          // From here to the return, the row mapping is the same as in getTopPayments. Any change
          // to columns or converters has to be made in both places to keep the two read paths
          // returning equal entities.
          final List<TopPaymentsEntity> _result = new ArrayList<TopPaymentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TopPaymentsEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpProviderId;
            _tmpProviderId = _cursor.getInt(_cursorIndexOfProviderId);
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final List<ProviderFields> _tmpFields;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFields)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFields);
            }
            _tmpFields = __providerFieldsConverter.jsonToList(_tmp);
            final List<LimitInfo> _tmpLimiting;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLimiting)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLimiting);
            }
            _tmpLimiting = __limitInfoConverter.jsonToList(_tmp_1);
            final List<Commissions> _tmpCommissions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCommissions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCommissions);
            }
            _tmpCommissions = __commissionsConverter.jsonToList(_tmp_2);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpCashBackRate;
            if (_cursor.isNull(_cursorIndexOfCashBackRate)) {
              _tmpCashBackRate = null;
            } else {
              _tmpCashBackRate = _cursor.getString(_cursorIndexOfCashBackRate);
            }
            final String _tmpCashBackLimit;
            if (_cursor.isNull(_cursorIndexOfCashBackLimit)) {
              _tmpCashBackLimit = null;
            } else {
              _tmpCashBackLimit = _cursor.getString(_cursorIndexOfCashBackLimit);
            }
            final String _tmpTxnType;
            if (_cursor.isNull(_cursorIndexOfTxnType)) {
              _tmpTxnType = null;
            } else {
              _tmpTxnType = _cursor.getString(_cursorIndexOfTxnType);
            }
            final Double _tmpRule;
            if (_cursor.isNull(_cursorIndexOfRule)) {
              _tmpRule = null;
            } else {
              _tmpRule = _cursor.getDouble(_cursorIndexOfRule);
            }
            final String _tmpServiceName;
            if (_cursor.isNull(_cursorIndexOfServiceName)) {
              _tmpServiceName = null;
            } else {
              _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
            }
            final ProviderInfo _tmpInfo;
            // Same rule as the blocking read: all 15 ProviderInfo columns NULL gives info null,
            // otherwise a ProviderInfo is built with nulls in the unset positions.
            if (_cursor.isNull(_cursorIndexOfCheckRequest) && _cursor.isNull(_cursorIndexOfAccountInfo) && _cursor.isNull(_cursorIndexOfObjectInfo) && _cursor.isNull(_cursorIndexOfCanCancel) && _cursor.isNull(_cursorIndexOfCanCorrect) && _cursor.isNull(_cursorIndexOfCorrectionPeriod) && _cursor.isNull(_cursorIndexOfDisableDecimal) && _cursor.isNull(_cursorIndexOfOperationType) && _cursor.isNull(_cursorIndexOfSalom) && _cursor.isNull(_cursorIndexOfQr) && _cursor.isNull(_cursorIndexOfInstallment) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfIsBml) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpInfo = null;
            } else {
              final Boolean _tmpCheckRequest;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCheckRequest)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfCheckRequest);
              }
              _tmpCheckRequest = _tmp_3 == null ? null : _tmp_3 != 0;
              final Boolean _tmpAccountInfo;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAccountInfo)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfAccountInfo);
              }
              _tmpAccountInfo = _tmp_4 == null ? null : _tmp_4 != 0;
              final Boolean _tmpObjectInfo;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfObjectInfo)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfObjectInfo);
              }
              _tmpObjectInfo = _tmp_5 == null ? null : _tmp_5 != 0;
              final Boolean _tmpCanCancel;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfCanCancel)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfCanCancel);
              }
              _tmpCanCancel = _tmp_6 == null ? null : _tmp_6 != 0;
              final Boolean _tmpCanCorrect;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCanCorrect)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfCanCorrect);
              }
              _tmpCanCorrect = _tmp_7 == null ? null : _tmp_7 != 0;
              final Integer _tmpCorrectionPeriod;
              if (_cursor.isNull(_cursorIndexOfCorrectionPeriod)) {
                _tmpCorrectionPeriod = null;
              } else {
                _tmpCorrectionPeriod = _cursor.getInt(_cursorIndexOfCorrectionPeriod);
              }
              final Boolean _tmpDisableDecimal;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfDisableDecimal)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfDisableDecimal);
              }
              _tmpDisableDecimal = _tmp_8 == null ? null : _tmp_8 != 0;
              final Integer _tmpOperationType;
              if (_cursor.isNull(_cursorIndexOfOperationType)) {
                _tmpOperationType = null;
              } else {
                _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
              }
              final Salom _tmpSalom;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfSalom)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfSalom);
              }
              _tmpSalom = __salomConverter.jsonToObject(_tmp_9);
              final QR _tmpQr;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfQr)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfQr);
              }
              _tmpQr = __qRConverter.jsonToObject(_tmp_10);
              final String _tmpInstallment;
              if (_cursor.isNull(_cursorIndexOfInstallment)) {
                _tmpInstallment = null;
              } else {
                _tmpInstallment = _cursor.getString(_cursorIndexOfInstallment);
              }
              final Boolean _tmpBalance;
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfBalance);
              }
              _tmpBalance = _tmp_11 == null ? null : _tmp_11 != 0;
              final Boolean _tmpIsBml;
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfIsBml)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsBml);
              }
              _tmpIsBml = _tmp_12 == null ? null : _tmp_12 != 0;
              final Integer _tmpStoreId;
              if (_cursor.isNull(_cursorIndexOfStoreId)) {
                _tmpStoreId = null;
              } else {
                _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
              }
              final Integer _tmpMerchantId;
              if (_cursor.isNull(_cursorIndexOfMerchantId)) {
                _tmpMerchantId = null;
              } else {
                _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
              }
              _tmpInfo = new ProviderInfo(_tmpCheckRequest,_tmpAccountInfo,_tmpObjectInfo,_tmpCanCancel,_tmpCanCorrect,_tmpCorrectionPeriod,_tmpDisableDecimal,_tmpOperationType,_tmpSalom,_tmpQr,_tmpInstallment,_tmpBalance,_tmpIsBml,_tmpStoreId,_tmpMerchantId);
            }
            _item = new TopPaymentsEntity(_tmpId,_tmpProviderId,_tmpCategoryId,_tmpCategoryName,_tmpTitle,_tmpIndex,_tmpImg,_tmpCurrency,_tmpFields,_tmpLimiting,_tmpInfo,_tmpCommissions,_tmpType,_tmpCashBackRate,_tmpCashBackLimit,_tmpTxnType,_tmpRule,_tmpServiceName);
            _result.add(_item);
          }
          // This list is what the Flow emits for one run; the next change to the table produces a
          // new list rather than changing this one.
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays alive for the next run of the
          // Flow.
          _cursor.close();
        }
      }

      // Releases the shared query object once the Callable itself is garbage-collected, because no
      // single call knows it is the last one.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Removes every row of topPayments in one transaction, regardless of any entity state. It is
  // blocking and must not be called inside a coroutine-based Room transaction.
  @Override
  public void deleteTopPayments() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared prepared statement. The outer finally block must hand it back even if
    // beginTransaction or the delete throws, otherwise later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopPayments.acquire();
    try {
      // Opened after the statement is acquired, so the inner finally ends the transaction before
      // the outer one releases the statement.
      __db.beginTransaction();
      try {
        // Executes the unconditional DELETE; on an empty table it affects zero rows and still
        // commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back for reuse by the next deleteTopPayments call; this runs on both
      // success and failure.
      __preparedStmtOfDeleteTopPayments.release(_stmt);
    }
  }

  // Returns an empty list. The five converters used here are created with new as fields of this
  // class, not obtained from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
