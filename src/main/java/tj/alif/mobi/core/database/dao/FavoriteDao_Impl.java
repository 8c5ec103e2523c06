/*
 * Stores and reads rows of the favorite table through Room, turning each 36-column row into a
 * FavoriteEntity and back. Writes go through one insert-or-replace adapter or through reusable
 * UPDATE and DELETE statements, each wrapped in its own transaction so that a failure rolls back.
 * The insert, balance and reset paths suspend and run on Room's executors, while the limit update,
 * the two deletes and two of the list reads block the calling thread. Reads either return a list
 * once or return a Flow that runs the query again whenever the favorite table changes. The
 * providerFields and colors lists are turned into strings on write and back into lists on read by
 * two converter instances that every path shares along with the one database handle.
 */
package tj.alif.mobi.core.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import tj.alif.mobi.core.database.entity.FavoriteEntity;
import tj.alif.mobi.core.database.entity.FieldsConverter;
import tj.alif.mobi.core.database.entity.ProviderFieldsModelConverter;
import tj.alif.mobi.core.model.provider.ProviderFieldsModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  // Database handle shared by every method for transactions, queries and change notifications. The
  // insertion adapter and each shared statement are built on this same instance, so they all
  // compile against its connection and their writes go through its invalidation tracking.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement used for both the single-entity and the list insert. Its
  // bind method must keep placeholder positions in step with the column list in createQuery.
  private final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

  // Turns the providerFields list into one string for column 24 and turns it back into a list on
  // every read. It is created here, and getRequiredConverters reports no converter passed in from
  // outside.
  private final ProviderFieldsModelConverter __providerFieldsModelConverter = new ProviderFieldsModelConverter();

  // Same role as the field above for the colors list, which is stored in column 29. Binding and
  // reading both use this one instance.
  private final FieldsConverter __fieldsConverter = new FieldsConverter();

  // Reusable UPDATE that overwrites only balance for rows matching a uuid. Only updateBalanceById
  // uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBalanceById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  // Reusable UPDATE of the three limit columns, used only by updateFavoriteLimit.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteLimit;

  // Reusable single-row DELETE keyed by uuid, used only by deleteFavorite.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  // Reusable DELETE of the whole table, used only by deleteFavorites.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorites;

  // Wires the insert adapter and the shared statements to the given database without running any
  // SQL. Each statement's SQL is compiled only when that statement is first acquired, so building
  // this object is cheap and does not open the database.
  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets placeholder positions 1 to 36 used in bind, so adding,
        // removing or moving a column means renumbering bind and every read loop below. OR REPLACE
        // means a row that collides with an existing key is deleted and rewritten instead of
        // failing. Inserting a favorite that already exists therefore overwrites every column,
        // including balance and order, with the new entity's values.
        return "INSERT OR REPLACE INTO `favorite` (`title`,`uuid`,`order`,`payeeAccount`,`accountMethodType`,`gate`,`operationType`,`comment`,`method`,`amount`,`serviceId`,`serviceParentId`,`version`,`toView`,`extraInfo`,`bin`,`img`,`currency`,`balance`,`providerFuncPrefix`,`needUpdate`,`destAddressMethod`,`payeeAccountName`,`providerFields`,`categoryId`,`favAmount`,`canPay`,`imgHost`,`colors`,`type`,`minLimit`,`maxLimit`,`cashBackRate`,`receiverMfo`,`receiverTin`,`payerAccountName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills one placeholder per column in createQuery order. The null checks before each
      // bindString are required because SQLite's bindString rejects a null value, so absent text
      // must go in through bindNull. Primitive fields are bound directly as longs with no check.
      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteEntity value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        // uuid can be null in the entity. Every UPDATE and DELETE in this class finds rows by this
        // column, so a row stored with a NULL uuid cannot be reached by them.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        // order is a plain int in the entity, so it needs no null check. Every sorted read orders
        // by this value, largest first.
        stmt.bindLong(3, value.getOrder());
        if (value.getPayeeAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayeeAccount());
        }
        if (value.getAccountMethodType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountMethodType());
        }
        if (value.getGate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGate());
        }
        if (value.getOperationType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOperationType());
        }
        if (value.getComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComment());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMethod());
        }
        // amount, serviceId, serviceParentId and version are primitives. Binding an int as a long
        // widens it without loss.
        stmt.bindLong(10, value.getAmount());
        stmt.bindLong(11, value.getServiceId());
        stmt.bindLong(12, value.getServiceParentId());
        stmt.bindLong(13, value.getVersion());
        if (value.getToView() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getToView());
        }
        if (value.getExtraInfo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtraInfo());
        }
        if (value.getBin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBin());
        }
        if (value.getImg() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImg());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
        }
        // balance is stored as text. That is what lets updateBalanceById overwrite this one column
        // without rewriting the rest of the entity.
        if (value.getBalance() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBalance());
        }
        if (value.getProviderFuncPrefix() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProviderFuncPrefix());
        }
        final int _tmp;
        // SQLite has no boolean type, so needUpdate is stored as 1 for true and 0 for false. The
        // read loops turn any nonzero value back into true.
        _tmp = value.getNeedUpdate() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getDestAddressMethod() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDestAddressMethod());
        }
        if (value.getPayeeAccountName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPayeeAccountName());
        }
        final String _tmp_1;
        // The converter reduces the provider field list to one string. If it returns null, column
        // 24 stays NULL, and on read that null is passed straight back into jsonToList.
        _tmp_1 = __providerFieldsModelConverter.listToJson(value.getProviderFields());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        // Unlike the other numeric fields, categoryId is nullable, so a missing category is stored
        // as NULL rather than 0. loadFavoritesWithOutCategory matches categoryId == 0, so it does
        // not see these NULL rows.
        if (value.getCategoryId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getCategoryId());
        }
        // favAmount is a plain int and is always bound, 0 included.
        stmt.bindLong(26, value.getFavAmount());
        final int _tmp_2;
        // Same 1/0 encoding as needUpdate. A true canPay binds 1 into column 27.
        _tmp_2 = value.getCanPay() ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        if (value.getImgHost() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getImgHost());
        }
        final String _tmp_3;
        // The colors list goes through the second converter into column 29. A null result leaves
        // the column NULL.
        _tmp_3 = __fieldsConverter.listToJson(value.getColors());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_3);
        }
        if (value.getType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getType());
        }
        // minLimit, maxLimit and cashBackRate are stored as text, not numbers. updateFavoriteLimit
        // later rewrites exactly these three columns.
        if (value.getMinLimit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMinLimit());
        }
        if (value.getMaxLimit() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMaxLimit());
        }
        if (value.getCashBackRate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCashBackRate());
        }
        if (value.getReceiverMfo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getReceiverMfo());
        }
        if (value.getReceiverTin() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getReceiverTin());
        }
        // Position 36 is the last placeholder. A new column has to be added both to the column
        // list and here, at the matching position.
        if (value.getPayerAccountName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPayerAccountName());
        }
      }
    };
    // Placeholder 1 is the new balance and placeholder 2 is the uuid, the reverse of the order of
    // updateBalanceById's parameters.
    this.__preparedStmtOfUpdateBalanceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE favorite SET balance = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update favorite set title=?,amount =? where uuid =?";
        return _query;
      }
    };
    // Rewrites the three limit columns of the rows whose uuid matches placeholder 4 and leaves
    // every other column as it is.
    this.__preparedStmtOfUpdateFavoriteLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update favorite set minLimit=?,maxLimit=?,cashBackRate =?  where uuid =?";
        return _query;
      }
    };
    // Removes the rows whose uuid equals the bound value. A null uuid matches nothing, because
    // uuid = NULL is never true in SQL.
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite WHERE uuid = ?";
        return _query;
      }
    };
    // With no WHERE clause and no arguments, this empties the favorite table.
    this.__preparedStmtOfDeleteFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite";
        return _query;
      }
    };
  }

  // Suspending insert of one entity. CoroutinesRoom.execute runs the callable off the caller's
  // thread on Room's transaction executor and resumes p1 once it returns or throws. An existing
  // row with the same key is replaced, as the OR REPLACE statement specifies.
  @Override
  public Object insertFavorites(final FavoriteEntity favorite,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic. If insert throws,
        // setTransactionSuccessful is skipped and the endTransaction in finally rolls back, so the
        // exception reaches the suspended caller and leaves no partial write behind.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteEntity.insert(favorite);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspend function with no result hands back to its
          // caller.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Inserts every entity of the list inside one transaction, so either all rows land or, if one
  // fails, none do. An empty list writes nothing and the transaction still commits. When two
  // elements share a key, they are written in list order and the later one replaces the earlier.
  @Override
  public Object insertFavorites(final List<FavoriteEntity> favorites,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one compiled statement and binds it again for each element rather
          // than compiling per row.
          __insertionAdapterOfFavoriteEntity.insert(favorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Runs the interface's default resetFavorites body inside one suspending Room transaction,
  // passing this DAO as the receiver. Every DAO call that body makes therefore commits together or
  // rolls back together.
  @Override
  public Object resetFavorites(final List<FavoriteEntity> list,
      final Continuation<? super Unit> p1) {
    // __cont is the continuation Room supplies inside the transaction. Forwarding it lets the
    // default body suspend while still inside that transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavoriteDao.DefaultImpls.resetFavorites(FavoriteDao_Impl.this, list, __cont), p1);
  }

  // Blocking update of minLimit, maxLimit and cashBackRate for the rows with the given uuid. It
  // runs on the calling thread, and Room's beginTransaction rejects the main thread unless the
  // database was built to allow main-thread access.
  @Override
  public void updateFavoriteLimit(final String uuid, final String minLimit, final String maxLimit,
      final String cashBackRate) {
    // Throws IllegalStateException when the calling context carries a suspending transaction of
    // this database but the current thread is not inside it. This keeps the blocking statement
    // from running outside that transaction.
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement when it is free, or a new one if another
    // caller holds it. The outer finally must release it so that the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavoriteLimit.acquire();
    // Placeholders follow the SQL text, not the parameter list: minLimit is 1, maxLimit 2,
    // cashBackRate 3 and uuid 4. For example, a call with (u, "10", "500", "2") writes minLimit
    // "10", maxLimit "500" and cashBackRate "2" to the row whose uuid is u.
    int _argIndex = 1;
    if (minLimit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, minLimit);
    }
    _argIndex = 2;
    if (maxLimit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, maxLimit);
    }
    _argIndex = 3;
    if (cashBackRate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cashBackRate);
    }
    _argIndex = 4;
    // A null uuid binds NULL, which matches no row, so the call changes nothing and raises no
    // error.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The nested finally blocks fix the cleanup order. The transaction ends, committing or rolling
    // back, before the statement goes back for reuse, and the release still runs if
    // beginTransaction itself throws.
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is ignored, so the caller is not told when no row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFavoriteLimit.release(_stmt);
    }
  }

  // Blocking delete of the rows whose uuid equals the argument. It follows the same threading and
  // transaction rules as updateFavoriteLimit, and an unknown or null uuid quietly removes nothing.
  @Override
  public void deleteFavorite(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        // When the transaction ends, Room's invalidation tracker marks favorite as changed. The
        // Flow queries below then run again and stop emitting the deleted row.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFavorite.release(_stmt);
    }
  }

  // Blocking removal of every favorite row in one statement and one transaction. The statement has
  // no placeholders, so nothing is bound before it runs.
  @Override
  public void deleteFavorites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorites.acquire();
    try {
      __db.beginTransaction();
      try {
        // After this commits, every active flow on favorite runs again and emits an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFavorites.release(_stmt);
    }
  }

  // Returns a Flow that runs the query when collected and again after every committed write to
  // favorite, emitting a new list each time. Nothing touches the database until collection starts.
  @Override
  public Flow<List<FavoriteEntity>> loadPinnedTransfers(final String id, final String title) {
    // id fills the first placeholder, and title fills both the second and the third because the
    // SQL refers to it twice. Results are sorted by order, largest first; the backticks are needed
    // because order is an SQL keyword.
    final String _sql = "SELECT *FROM favorite WHERE type = ? or title = ? LIKE '%'|| title= ? || '%' order by `order` desc ";
    // The statement is taken from Room's pool with room for 3 arguments and bound once here. The
    // same bound statement is reused for each rerun of this flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 3;
    // title is bound again, into placeholder 3. With a null title, both of its positions hold
    // NULL.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // false means each run happens outside a transaction. The table array names the one table
    // whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite"}, new Callable<List<FavoriteEntity>>() {
      // Returns the pooled statement when the callable is garbage-collected. This ties the
      // statement's lifetime to the flow rather than to a single run of the query.
      @Override
      public void finalize() {
        _statement.release();
      }

      // Runs on Room's query executor each time the flow re-queries, builds a fresh list and
      // closes its cursor before returning.
      @Override
      public List<FavoriteEntity> call() throws Exception {
        // The null argument means no cancellation signal is attached, so a run that has started
        // finishes its query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row.
          // getColumnIndexOrThrow throws if a name is missing, so a table that lacks any of these
          // 36 columns fails the whole run instead of producing partial entities.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPayeeAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccount");
          final int _cursorIndexOfAccountMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountMethodType");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfServiceParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceParentId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfToView = CursorUtil.getColumnIndexOrThrow(_cursor, "toView");
          final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
          final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfProviderFuncPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFuncPrefix");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfDestAddressMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "destAddressMethod");
          final int _cursorIndexOfPayeeAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccountName");
          final int _cursorIndexOfProviderFields = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFields");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfFavAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "favAmount");
          final int _cursorIndexOfCanPay = CursorUtil.getColumnIndexOrThrow(_cursor, "canPay");
          final int _cursorIndexOfImgHost = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHost");
          final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "minLimit");
          final int _cursorIndexOfMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLimit");
          final int _cursorIndexOfCashBackRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackRate");
          final int _cursorIndexOfReceiverMfo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMfo");
          final int _cursorIndexOfReceiverTin = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverTin");
          final int _cursorIndexOfPayerAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payerAccountName");
          // Capacity is set to the row count up front, so the list does not grow while it fills.
          // An empty result gives an empty list, never null.
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteEntity _item;
            final String _tmpTitle;
            // Each nullable text column is checked with isNull first, so SQL NULL reaches the
            // entity as Java null.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpOrder;
            // order is read without a null check to match the plain int the entity constructor
            // takes.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpPayeeAccount;
            if (_cursor.isNull(_cursorIndexOfPayeeAccount)) {
              _tmpPayeeAccount = null;
            } else {
              _tmpPayeeAccount = _cursor.getString(_cursorIndexOfPayeeAccount);
            }
            final String _tmpAccountMethodType;
            if (_cursor.isNull(_cursorIndexOfAccountMethodType)) {
              _tmpAccountMethodType = null;
            } else {
              _tmpAccountMethodType = _cursor.getString(_cursorIndexOfAccountMethodType);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final String _tmpOperationType;
            if (_cursor.isNull(_cursorIndexOfOperationType)) {
              _tmpOperationType = null;
            } else {
              _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpMethod;
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null;
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
            }
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final long _tmpServiceId;
            // serviceId is the only numeric column read as long, matching the long parameter in
            // the entity constructor.
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final int _tmpServiceParentId;
            _tmpServiceParentId = _cursor.getInt(_cursorIndexOfServiceParentId);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpToView;
            if (_cursor.isNull(_cursorIndexOfToView)) {
              _tmpToView = null;
            } else {
              _tmpToView = _cursor.getString(_cursorIndexOfToView);
            }
            final String _tmpExtraInfo;
            if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
              _tmpExtraInfo = null;
            } else {
              _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            }
            final String _tmpBin;
            if (_cursor.isNull(_cursorIndexOfBin)) {
              _tmpBin = null;
            } else {
              _tmpBin = _cursor.getString(_cursorIndexOfBin);
            }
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
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpProviderFuncPrefix;
            if (_cursor.isNull(_cursorIndexOfProviderFuncPrefix)) {
              _tmpProviderFuncPrefix = null;
            } else {
              _tmpProviderFuncPrefix = _cursor.getString(_cursorIndexOfProviderFuncPrefix);
            }
            final boolean _tmpNeedUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNeedUpdate);
            // Any nonzero stored value counts as true. For example, 1 and 2 both give true, and 0
            // gives false.
            _tmpNeedUpdate = _tmp != 0;
            final String _tmpDestAddressMethod;
            if (_cursor.isNull(_cursorIndexOfDestAddressMethod)) {
              _tmpDestAddressMethod = null;
            } else {
              _tmpDestAddressMethod = _cursor.getString(_cursorIndexOfDestAddressMethod);
            }
            final String _tmpPayeeAccountName;
            if (_cursor.isNull(_cursorIndexOfPayeeAccountName)) {
              _tmpPayeeAccountName = null;
            } else {
              _tmpPayeeAccountName = _cursor.getString(_cursorIndexOfPayeeAccountName);
            }
            final List<ProviderFieldsModel> _tmpProviderFields;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProviderFields)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProviderFields);
            }
            // jsonToList receives null when the column is NULL. Whatever list, or null, it returns
            // goes into the entity as it is.
            _tmpProviderFields = __providerFieldsModelConverter.jsonToList(_tmp_1);
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              // categoryId is read into an Integer only after the isNull check, so a NULL category
              // stays null. A bare getInt would turn it into 0 and make the row look
              // uncategorised.
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final int _tmpFavAmount;
            _tmpFavAmount = _cursor.getInt(_cursorIndexOfFavAmount);
            final boolean _tmpCanPay;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanPay);
            _tmpCanPay = _tmp_2 != 0;
            final String _tmpImgHost;
            if (_cursor.isNull(_cursorIndexOfImgHost)) {
              _tmpImgHost = null;
            } else {
              _tmpImgHost = _cursor.getString(_cursorIndexOfImgHost);
            }
            final List<String> _tmpColors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfColors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfColors);
            }
            _tmpColors = __fieldsConverter.jsonToList(_tmp_3);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpMinLimit;
            if (_cursor.isNull(_cursorIndexOfMinLimit)) {
              _tmpMinLimit = null;
            } else {
              _tmpMinLimit = _cursor.getString(_cursorIndexOfMinLimit);
            }
            final String _tmpMaxLimit;
            if (_cursor.isNull(_cursorIndexOfMaxLimit)) {
              _tmpMaxLimit = null;
            } else {
              _tmpMaxLimit = _cursor.getString(_cursorIndexOfMaxLimit);
            }
            final String _tmpCashBackRate;
            if (_cursor.isNull(_cursorIndexOfCashBackRate)) {
              _tmpCashBackRate = null;
            } else {
              _tmpCashBackRate = _cursor.getString(_cursorIndexOfCashBackRate);
            }
            final String _tmpReceiverMfo;
            if (_cursor.isNull(_cursorIndexOfReceiverMfo)) {
              _tmpReceiverMfo = null;
            } else {
              _tmpReceiverMfo = _cursor.getString(_cursorIndexOfReceiverMfo);
            }
            final String _tmpReceiverTin;
            if (_cursor.isNull(_cursorIndexOfReceiverTin)) {
              _tmpReceiverTin = null;
            } else {
              _tmpReceiverTin = _cursor.getString(_cursorIndexOfReceiverTin);
            }
            final String _tmpPayerAccountName;
            if (_cursor.isNull(_cursorIndexOfPayerAccountName)) {
              _tmpPayerAccountName = null;
            } else {
              _tmpPayerAccountName = _cursor.getString(_cursorIndexOfPayerAccountName);
            }
            // Arguments must follow the constructor's parameter order, which matches the insert
            // column list. Swapping two adjacent String arguments would still compile and silently
            // put data into the wrong fields.
            _item = new FavoriteEntity(_tmpTitle,_tmpUuid,_tmpOrder,_tmpPayeeAccount,_tmpAccountMethodType,_tmpGate,_tmpOperationType,_tmpComment,_tmpMethod,_tmpAmount,_tmpServiceId,_tmpServiceParentId,_tmpVersion,_tmpToView,_tmpExtraInfo,_tmpBin,_tmpImg,_tmpCurrency,_tmpBalance,_tmpProviderFuncPrefix,_tmpNeedUpdate,_tmpDestAddressMethod,_tmpPayeeAccountName,_tmpProviderFields,_tmpCategoryId,_tmpFavAmount,_tmpCanPay,_tmpImgHost,_tmpColors,_tmpType,_tmpMinLimit,_tmpMaxLimit,_tmpCashBackRate,_tmpReceiverMfo,_tmpReceiverTin,_tmpPayerAccountName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even if mapping throws. The statement stays
          // alive for the next run.
          _cursor.close();
        }
      }
    });
  }

  // Flow of rows whose categoryId is exactly 0 and whose type differs from id, largest order
  // first. SQL NULL rules narrow this further: rows with a NULL categoryId or a NULL type never
  // match, and a null id matches nothing, because a comparison with NULL is never true.
  @Override
  public Flow<List<FavoriteEntity>> loadFavoritesWithOutCategory(final String id) {
    // Example with id "A": rows (categoryId 0, type "B", order 5), (0, "A", 9), (0, "C", 2) and
    // (NULL, "B", 7) yield only the first and third, in order 5 then 2.
    final String _sql = "SELECT * FROM favorite WHERE categoryId == 0 and type != ? order by `order` desc";
    // Pooled with one argument slot and, as in the other flow queries, released in finalize rather
    // than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs again on each committed change to favorite, just like loadPinnedTransfers, so removing
    // or recategorising a row updates the emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite"}, new Callable<List<FavoriteEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPayeeAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccount");
          final int _cursorIndexOfAccountMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountMethodType");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfServiceParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceParentId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfToView = CursorUtil.getColumnIndexOrThrow(_cursor, "toView");
          final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
          final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfProviderFuncPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFuncPrefix");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfDestAddressMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "destAddressMethod");
          final int _cursorIndexOfPayeeAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccountName");
          final int _cursorIndexOfProviderFields = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFields");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfFavAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "favAmount");
          final int _cursorIndexOfCanPay = CursorUtil.getColumnIndexOrThrow(_cursor, "canPay");
          final int _cursorIndexOfImgHost = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHost");
          final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "minLimit");
          final int _cursorIndexOfMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLimit");
          final int _cursorIndexOfCashBackRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackRate");
          final int _cursorIndexOfReceiverMfo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMfo");
          final int _cursorIndexOfReceiverTin = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverTin");
          final int _cursorIndexOfPayerAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payerAccountName");
          // This row mapping is the same as in loadPinnedTransfers. A column change has to be made
          // the same way in all five read loops of this class.
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteEntity _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpPayeeAccount;
            if (_cursor.isNull(_cursorIndexOfPayeeAccount)) {
              _tmpPayeeAccount = null;
            } else {
              _tmpPayeeAccount = _cursor.getString(_cursorIndexOfPayeeAccount);
            }
            final String _tmpAccountMethodType;
            if (_cursor.isNull(_cursorIndexOfAccountMethodType)) {
              _tmpAccountMethodType = null;
            } else {
              _tmpAccountMethodType = _cursor.getString(_cursorIndexOfAccountMethodType);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final String _tmpOperationType;
            if (_cursor.isNull(_cursorIndexOfOperationType)) {
              _tmpOperationType = null;
            } else {
              _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpMethod;
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null;
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
            }
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final int _tmpServiceParentId;
            _tmpServiceParentId = _cursor.getInt(_cursorIndexOfServiceParentId);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpToView;
            if (_cursor.isNull(_cursorIndexOfToView)) {
              _tmpToView = null;
            } else {
              _tmpToView = _cursor.getString(_cursorIndexOfToView);
            }
            final String _tmpExtraInfo;
            if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
              _tmpExtraInfo = null;
            } else {
              _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            }
            final String _tmpBin;
            if (_cursor.isNull(_cursorIndexOfBin)) {
              _tmpBin = null;
            } else {
              _tmpBin = _cursor.getString(_cursorIndexOfBin);
            }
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
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpProviderFuncPrefix;
            if (_cursor.isNull(_cursorIndexOfProviderFuncPrefix)) {
              _tmpProviderFuncPrefix = null;
            } else {
              _tmpProviderFuncPrefix = _cursor.getString(_cursorIndexOfProviderFuncPrefix);
            }
            final boolean _tmpNeedUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNeedUpdate);
            _tmpNeedUpdate = _tmp != 0;
            final String _tmpDestAddressMethod;
            if (_cursor.isNull(_cursorIndexOfDestAddressMethod)) {
              _tmpDestAddressMethod = null;
            } else {
              _tmpDestAddressMethod = _cursor.getString(_cursorIndexOfDestAddressMethod);
            }
            final String _tmpPayeeAccountName;
            if (_cursor.isNull(_cursorIndexOfPayeeAccountName)) {
              _tmpPayeeAccountName = null;
            } else {
              _tmpPayeeAccountName = _cursor.getString(_cursorIndexOfPayeeAccountName);
            }
            final List<ProviderFieldsModel> _tmpProviderFields;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProviderFields)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProviderFields);
            }
            _tmpProviderFields = __providerFieldsModelConverter.jsonToList(_tmp_1);
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final int _tmpFavAmount;
            _tmpFavAmount = _cursor.getInt(_cursorIndexOfFavAmount);
            final boolean _tmpCanPay;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanPay);
            _tmpCanPay = _tmp_2 != 0;
            final String _tmpImgHost;
            if (_cursor.isNull(_cursorIndexOfImgHost)) {
              _tmpImgHost = null;
            } else {
              _tmpImgHost = _cursor.getString(_cursorIndexOfImgHost);
            }
            final List<String> _tmpColors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfColors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfColors);
            }
            // colors is decoded by the same converter instance that encoded it on insert, so both
            // directions must agree on the string format.
            _tmpColors = __fieldsConverter.jsonToList(_tmp_3);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpMinLimit;
            if (_cursor.isNull(_cursorIndexOfMinLimit)) {
              _tmpMinLimit = null;
            } else {
              _tmpMinLimit = _cursor.getString(_cursorIndexOfMinLimit);
            }
            final String _tmpMaxLimit;
            if (_cursor.isNull(_cursorIndexOfMaxLimit)) {
              _tmpMaxLimit = null;
            } else {
              _tmpMaxLimit = _cursor.getString(_cursorIndexOfMaxLimit);
            }
            final String _tmpCashBackRate;
            if (_cursor.isNull(_cursorIndexOfCashBackRate)) {
              _tmpCashBackRate = null;
            } else {
              _tmpCashBackRate = _cursor.getString(_cursorIndexOfCashBackRate);
            }
            final String _tmpReceiverMfo;
            if (_cursor.isNull(_cursorIndexOfReceiverMfo)) {
              _tmpReceiverMfo = null;
            } else {
              _tmpReceiverMfo = _cursor.getString(_cursorIndexOfReceiverMfo);
            }
            final String _tmpReceiverTin;
            if (_cursor.isNull(_cursorIndexOfReceiverTin)) {
              _tmpReceiverTin = null;
            } else {
              _tmpReceiverTin = _cursor.getString(_cursorIndexOfReceiverTin);
            }
            final String _tmpPayerAccountName;
            if (_cursor.isNull(_cursorIndexOfPayerAccountName)) {
              _tmpPayerAccountName = null;
            } else {
              _tmpPayerAccountName = _cursor.getString(_cursorIndexOfPayerAccountName);
            }
            _item = new FavoriteEntity(_tmpTitle,_tmpUuid,_tmpOrder,_tmpPayeeAccount,_tmpAccountMethodType,_tmpGate,_tmpOperationType,_tmpComment,_tmpMethod,_tmpAmount,_tmpServiceId,_tmpServiceParentId,_tmpVersion,_tmpToView,_tmpExtraInfo,_tmpBin,_tmpImg,_tmpCurrency,_tmpBalance,_tmpProviderFuncPrefix,_tmpNeedUpdate,_tmpDestAddressMethod,_tmpPayeeAccountName,_tmpProviderFields,_tmpCategoryId,_tmpFavAmount,_tmpCanPay,_tmpImgHost,_tmpColors,_tmpType,_tmpMinLimit,_tmpMaxLimit,_tmpCashBackRate,_tmpReceiverMfo,_tmpReceiverTin,_tmpPayerAccountName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Flow of the rows in one category, largest order first. categoryId is a plain int here, so this
  // method cannot ask for rows whose categoryId is NULL.
  @Override
  public Flow<List<FavoriteEntity>> getHomeFavorites(final int categoryId) {
    final String _sql = "SELECT * FROM favorite WHERE categoryId = ? order by `order` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int widens to long for binding. Passing 0 selects the uncategorised rows of every type,
    // unlike loadFavoritesWithOutCategory, which also filters on type.
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite"}, new Callable<List<FavoriteEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPayeeAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccount");
          final int _cursorIndexOfAccountMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountMethodType");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfServiceParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceParentId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfToView = CursorUtil.getColumnIndexOrThrow(_cursor, "toView");
          final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
          final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfProviderFuncPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFuncPrefix");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfDestAddressMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "destAddressMethod");
          final int _cursorIndexOfPayeeAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccountName");
          final int _cursorIndexOfProviderFields = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFields");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfFavAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "favAmount");
          final int _cursorIndexOfCanPay = CursorUtil.getColumnIndexOrThrow(_cursor, "canPay");
          final int _cursorIndexOfImgHost = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHost");
          final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "minLimit");
          final int _cursorIndexOfMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLimit");
          final int _cursorIndexOfCashBackRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackRate");
          final int _cursorIndexOfReceiverMfo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMfo");
          final int _cursorIndexOfReceiverTin = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverTin");
          final int _cursorIndexOfPayerAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payerAccountName");
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteEntity _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpPayeeAccount;
            if (_cursor.isNull(_cursorIndexOfPayeeAccount)) {
              _tmpPayeeAccount = null;
            } else {
              _tmpPayeeAccount = _cursor.getString(_cursorIndexOfPayeeAccount);
            }
            final String _tmpAccountMethodType;
            if (_cursor.isNull(_cursorIndexOfAccountMethodType)) {
              _tmpAccountMethodType = null;
            } else {
              _tmpAccountMethodType = _cursor.getString(_cursorIndexOfAccountMethodType);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final String _tmpOperationType;
            if (_cursor.isNull(_cursorIndexOfOperationType)) {
              _tmpOperationType = null;
            } else {
              _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpMethod;
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null;
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
            }
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final int _tmpServiceParentId;
            _tmpServiceParentId = _cursor.getInt(_cursorIndexOfServiceParentId);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpToView;
            if (_cursor.isNull(_cursorIndexOfToView)) {
              _tmpToView = null;
            } else {
              _tmpToView = _cursor.getString(_cursorIndexOfToView);
            }
            final String _tmpExtraInfo;
            if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
              _tmpExtraInfo = null;
            } else {
              _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            }
            final String _tmpBin;
            if (_cursor.isNull(_cursorIndexOfBin)) {
              _tmpBin = null;
            } else {
              _tmpBin = _cursor.getString(_cursorIndexOfBin);
            }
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
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpProviderFuncPrefix;
            if (_cursor.isNull(_cursorIndexOfProviderFuncPrefix)) {
              _tmpProviderFuncPrefix = null;
            } else {
              _tmpProviderFuncPrefix = _cursor.getString(_cursorIndexOfProviderFuncPrefix);
            }
            final boolean _tmpNeedUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNeedUpdate);
            _tmpNeedUpdate = _tmp != 0;
            final String _tmpDestAddressMethod;
            if (_cursor.isNull(_cursorIndexOfDestAddressMethod)) {
              _tmpDestAddressMethod = null;
            } else {
              _tmpDestAddressMethod = _cursor.getString(_cursorIndexOfDestAddressMethod);
            }
            final String _tmpPayeeAccountName;
            if (_cursor.isNull(_cursorIndexOfPayeeAccountName)) {
              _tmpPayeeAccountName = null;
            } else {
              _tmpPayeeAccountName = _cursor.getString(_cursorIndexOfPayeeAccountName);
            }
            final List<ProviderFieldsModel> _tmpProviderFields;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProviderFields)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProviderFields);
            }
            // Each run builds new list and entity objects, so no objects are shared between
            // emissions.
            _tmpProviderFields = __providerFieldsModelConverter.jsonToList(_tmp_1);
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final int _tmpFavAmount;
            _tmpFavAmount = _cursor.getInt(_cursorIndexOfFavAmount);
            final boolean _tmpCanPay;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanPay);
            _tmpCanPay = _tmp_2 != 0;
            final String _tmpImgHost;
            if (_cursor.isNull(_cursorIndexOfImgHost)) {
              _tmpImgHost = null;
            } else {
              _tmpImgHost = _cursor.getString(_cursorIndexOfImgHost);
            }
            final List<String> _tmpColors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfColors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfColors);
            }
            _tmpColors = __fieldsConverter.jsonToList(_tmp_3);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpMinLimit;
            if (_cursor.isNull(_cursorIndexOfMinLimit)) {
              _tmpMinLimit = null;
            } else {
              _tmpMinLimit = _cursor.getString(_cursorIndexOfMinLimit);
            }
            final String _tmpMaxLimit;
            if (_cursor.isNull(_cursorIndexOfMaxLimit)) {
              _tmpMaxLimit = null;
            } else {
              _tmpMaxLimit = _cursor.getString(_cursorIndexOfMaxLimit);
            }
            final String _tmpCashBackRate;
            if (_cursor.isNull(_cursorIndexOfCashBackRate)) {
              _tmpCashBackRate = null;
            } else {
              _tmpCashBackRate = _cursor.getString(_cursorIndexOfCashBackRate);
            }
            final String _tmpReceiverMfo;
            if (_cursor.isNull(_cursorIndexOfReceiverMfo)) {
              _tmpReceiverMfo = null;
            } else {
              _tmpReceiverMfo = _cursor.getString(_cursorIndexOfReceiverMfo);
            }
            final String _tmpReceiverTin;
            if (_cursor.isNull(_cursorIndexOfReceiverTin)) {
              _tmpReceiverTin = null;
            } else {
              _tmpReceiverTin = _cursor.getString(_cursorIndexOfReceiverTin);
            }
            final String _tmpPayerAccountName;
            if (_cursor.isNull(_cursorIndexOfPayerAccountName)) {
              _tmpPayerAccountName = null;
            } else {
              _tmpPayerAccountName = _cursor.getString(_cursorIndexOfPayerAccountName);
            }
            _item = new FavoriteEntity(_tmpTitle,_tmpUuid,_tmpOrder,_tmpPayeeAccount,_tmpAccountMethodType,_tmpGate,_tmpOperationType,_tmpComment,_tmpMethod,_tmpAmount,_tmpServiceId,_tmpServiceParentId,_tmpVersion,_tmpToView,_tmpExtraInfo,_tmpBin,_tmpImg,_tmpCurrency,_tmpBalance,_tmpProviderFuncPrefix,_tmpNeedUpdate,_tmpDestAddressMethod,_tmpPayeeAccountName,_tmpProviderFields,_tmpCategoryId,_tmpFavAmount,_tmpCanPay,_tmpImgHost,_tmpColors,_tmpType,_tmpMinLimit,_tmpMaxLimit,_tmpCashBackRate,_tmpReceiverMfo,_tmpReceiverTin,_tmpPayerAccountName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Blocking one-time read of the rows in a category. Unlike getHomeFavorites, it has no ORDER BY,
  // so the row order is whatever SQLite yields and should not be relied on.
  @Override
  public List<FavoriteEntity> getFavoriteByHome(final int categoryId) {
    final String _sql = "Select * from favorite where categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens before the guard below, so the statement is already filled in when the
    // assertion runs.
    _statement.bindLong(_argIndex, categoryId);
    // Same guard as the blocking writes: this read must not run outside a suspending transaction
    // that the calling context belongs to.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. Room rejects this on the main thread unless the database allows
    // main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfPayeeAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccount");
      final int _cursorIndexOfAccountMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountMethodType");
      final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfServiceParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceParentId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfToView = CursorUtil.getColumnIndexOrThrow(_cursor, "toView");
      final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
      final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfProviderFuncPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFuncPrefix");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfDestAddressMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "destAddressMethod");
      final int _cursorIndexOfPayeeAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccountName");
      final int _cursorIndexOfProviderFields = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFields");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfFavAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "favAmount");
      final int _cursorIndexOfCanPay = CursorUtil.getColumnIndexOrThrow(_cursor, "canPay");
      final int _cursorIndexOfImgHost = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHost");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "minLimit");
      final int _cursorIndexOfMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLimit");
      final int _cursorIndexOfCashBackRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackRate");
      final int _cursorIndexOfReceiverMfo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMfo");
      final int _cursorIndexOfReceiverTin = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverTin");
      final int _cursorIndexOfPayerAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payerAccountName");
      // The list is filled right away and returned after the cursor is closed, so later table
      // changes do not alter it.
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEntity _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpPayeeAccount;
        if (_cursor.isNull(_cursorIndexOfPayeeAccount)) {
          _tmpPayeeAccount = null;
        } else {
          _tmpPayeeAccount = _cursor.getString(_cursorIndexOfPayeeAccount);
        }
        final String _tmpAccountMethodType;
        if (_cursor.isNull(_cursorIndexOfAccountMethodType)) {
          _tmpAccountMethodType = null;
        } else {
          _tmpAccountMethodType = _cursor.getString(_cursorIndexOfAccountMethodType);
        }
        final String _tmpGate;
        if (_cursor.isNull(_cursorIndexOfGate)) {
          _tmpGate = null;
        } else {
          _tmpGate = _cursor.getString(_cursorIndexOfGate);
        }
        final String _tmpOperationType;
        if (_cursor.isNull(_cursorIndexOfOperationType)) {
          _tmpOperationType = null;
        } else {
          _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final long _tmpServiceId;
        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
        final int _tmpServiceParentId;
        _tmpServiceParentId = _cursor.getInt(_cursorIndexOfServiceParentId);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpToView;
        if (_cursor.isNull(_cursorIndexOfToView)) {
          _tmpToView = null;
        } else {
          _tmpToView = _cursor.getString(_cursorIndexOfToView);
        }
        final String _tmpExtraInfo;
        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
          _tmpExtraInfo = null;
        } else {
          _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
        }
        final String _tmpBin;
        if (_cursor.isNull(_cursorIndexOfBin)) {
          _tmpBin = null;
        } else {
          _tmpBin = _cursor.getString(_cursorIndexOfBin);
        }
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
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        final String _tmpProviderFuncPrefix;
        if (_cursor.isNull(_cursorIndexOfProviderFuncPrefix)) {
          _tmpProviderFuncPrefix = null;
        } else {
          _tmpProviderFuncPrefix = _cursor.getString(_cursorIndexOfProviderFuncPrefix);
        }
        final boolean _tmpNeedUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedUpdate);
        _tmpNeedUpdate = _tmp != 0;
        final String _tmpDestAddressMethod;
        if (_cursor.isNull(_cursorIndexOfDestAddressMethod)) {
          _tmpDestAddressMethod = null;
        } else {
          _tmpDestAddressMethod = _cursor.getString(_cursorIndexOfDestAddressMethod);
        }
        final String _tmpPayeeAccountName;
        if (_cursor.isNull(_cursorIndexOfPayeeAccountName)) {
          _tmpPayeeAccountName = null;
        } else {
          _tmpPayeeAccountName = _cursor.getString(_cursorIndexOfPayeeAccountName);
        }
        final List<ProviderFieldsModel> _tmpProviderFields;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProviderFields)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProviderFields);
        }
        // Decoding relies on the converter reading its own listToJson output. If that format
        // changes, rows already stored keep the old string form.
        _tmpProviderFields = __providerFieldsModelConverter.jsonToList(_tmp_1);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final int _tmpFavAmount;
        _tmpFavAmount = _cursor.getInt(_cursorIndexOfFavAmount);
        final boolean _tmpCanPay;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanPay);
        _tmpCanPay = _tmp_2 != 0;
        final String _tmpImgHost;
        if (_cursor.isNull(_cursorIndexOfImgHost)) {
          _tmpImgHost = null;
        } else {
          _tmpImgHost = _cursor.getString(_cursorIndexOfImgHost);
        }
        final List<String> _tmpColors;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColors);
        }
        _tmpColors = __fieldsConverter.jsonToList(_tmp_3);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpMinLimit;
        if (_cursor.isNull(_cursorIndexOfMinLimit)) {
          _tmpMinLimit = null;
        } else {
          _tmpMinLimit = _cursor.getString(_cursorIndexOfMinLimit);
        }
        final String _tmpMaxLimit;
        if (_cursor.isNull(_cursorIndexOfMaxLimit)) {
          _tmpMaxLimit = null;
        } else {
          _tmpMaxLimit = _cursor.getString(_cursorIndexOfMaxLimit);
        }
        final String _tmpCashBackRate;
        if (_cursor.isNull(_cursorIndexOfCashBackRate)) {
          _tmpCashBackRate = null;
        } else {
          _tmpCashBackRate = _cursor.getString(_cursorIndexOfCashBackRate);
        }
        final String _tmpReceiverMfo;
        if (_cursor.isNull(_cursorIndexOfReceiverMfo)) {
          _tmpReceiverMfo = null;
        } else {
          _tmpReceiverMfo = _cursor.getString(_cursorIndexOfReceiverMfo);
        }
        final String _tmpReceiverTin;
        if (_cursor.isNull(_cursorIndexOfReceiverTin)) {
          _tmpReceiverTin = null;
        } else {
          _tmpReceiverTin = _cursor.getString(_cursorIndexOfReceiverTin);
        }
        final String _tmpPayerAccountName;
        if (_cursor.isNull(_cursorIndexOfPayerAccountName)) {
          _tmpPayerAccountName = null;
        } else {
          _tmpPayerAccountName = _cursor.getString(_cursorIndexOfPayerAccountName);
        }
        _item = new FavoriteEntity(_tmpTitle,_tmpUuid,_tmpOrder,_tmpPayeeAccount,_tmpAccountMethodType,_tmpGate,_tmpOperationType,_tmpComment,_tmpMethod,_tmpAmount,_tmpServiceId,_tmpServiceParentId,_tmpVersion,_tmpToView,_tmpExtraInfo,_tmpBin,_tmpImg,_tmpCurrency,_tmpBalance,_tmpProviderFuncPrefix,_tmpNeedUpdate,_tmpDestAddressMethod,_tmpPayeeAccountName,_tmpProviderFields,_tmpCategoryId,_tmpFavAmount,_tmpCanPay,_tmpImgHost,_tmpColors,_tmpType,_tmpMinLimit,_tmpMaxLimit,_tmpCashBackRate,_tmpReceiverMfo,_tmpReceiverTin,_tmpPayerAccountName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the flow queries, this method owns the statement for a single run, so it releases
      // it right after closing the cursor, whether the method succeeds or fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking snapshot of every favorite row, largest order first. Acquired with 0 argument slots
  // because the SQL has no placeholders.
  @Override
  public List<FavoriteEntity> getFavorites() {
    // Example: rows with order 3, 7 and 5 come back as 7, 5, 3. Rows with equal order have no
    // defined relative position.
    final String _sql = "SELECT * FROM favorite order by `order` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfPayeeAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccount");
      final int _cursorIndexOfAccountMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountMethodType");
      final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfServiceParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceParentId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfToView = CursorUtil.getColumnIndexOrThrow(_cursor, "toView");
      final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
      final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfProviderFuncPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFuncPrefix");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfDestAddressMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "destAddressMethod");
      final int _cursorIndexOfPayeeAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccountName");
      final int _cursorIndexOfProviderFields = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFields");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfFavAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "favAmount");
      final int _cursorIndexOfCanPay = CursorUtil.getColumnIndexOrThrow(_cursor, "canPay");
      final int _cursorIndexOfImgHost = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHost");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "minLimit");
      final int _cursorIndexOfMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLimit");
      final int _cursorIndexOfCashBackRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBackRate");
      final int _cursorIndexOfReceiverMfo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMfo");
      final int _cursorIndexOfReceiverTin = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverTin");
      final int _cursorIndexOfPayerAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "payerAccountName");
      // An empty table gives an empty list that the caller owns; nothing here holds on to it after
      // return.
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEntity _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpPayeeAccount;
        if (_cursor.isNull(_cursorIndexOfPayeeAccount)) {
          _tmpPayeeAccount = null;
        } else {
          _tmpPayeeAccount = _cursor.getString(_cursorIndexOfPayeeAccount);
        }
        final String _tmpAccountMethodType;
        if (_cursor.isNull(_cursorIndexOfAccountMethodType)) {
          _tmpAccountMethodType = null;
        } else {
          _tmpAccountMethodType = _cursor.getString(_cursorIndexOfAccountMethodType);
        }
        final String _tmpGate;
        if (_cursor.isNull(_cursorIndexOfGate)) {
          _tmpGate = null;
        } else {
          _tmpGate = _cursor.getString(_cursorIndexOfGate);
        }
        final String _tmpOperationType;
        if (_cursor.isNull(_cursorIndexOfOperationType)) {
          _tmpOperationType = null;
        } else {
          _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final long _tmpServiceId;
        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
        final int _tmpServiceParentId;
        _tmpServiceParentId = _cursor.getInt(_cursorIndexOfServiceParentId);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpToView;
        if (_cursor.isNull(_cursorIndexOfToView)) {
          _tmpToView = null;
        } else {
          _tmpToView = _cursor.getString(_cursorIndexOfToView);
        }
        final String _tmpExtraInfo;
        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
          _tmpExtraInfo = null;
        } else {
          _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
        }
        final String _tmpBin;
        if (_cursor.isNull(_cursorIndexOfBin)) {
          _tmpBin = null;
        } else {
          _tmpBin = _cursor.getString(_cursorIndexOfBin);
        }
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
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        final String _tmpProviderFuncPrefix;
        if (_cursor.isNull(_cursorIndexOfProviderFuncPrefix)) {
          _tmpProviderFuncPrefix = null;
        } else {
          _tmpProviderFuncPrefix = _cursor.getString(_cursorIndexOfProviderFuncPrefix);
        }
        final boolean _tmpNeedUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedUpdate);
        _tmpNeedUpdate = _tmp != 0;
        final String _tmpDestAddressMethod;
        if (_cursor.isNull(_cursorIndexOfDestAddressMethod)) {
          _tmpDestAddressMethod = null;
        } else {
          _tmpDestAddressMethod = _cursor.getString(_cursorIndexOfDestAddressMethod);
        }
        final String _tmpPayeeAccountName;
        if (_cursor.isNull(_cursorIndexOfPayeeAccountName)) {
          _tmpPayeeAccountName = null;
        } else {
          _tmpPayeeAccountName = _cursor.getString(_cursorIndexOfPayeeAccountName);
        }
        final List<ProviderFieldsModel> _tmpProviderFields;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProviderFields)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProviderFields);
        }
        _tmpProviderFields = __providerFieldsModelConverter.jsonToList(_tmp_1);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final int _tmpFavAmount;
        _tmpFavAmount = _cursor.getInt(_cursorIndexOfFavAmount);
        final boolean _tmpCanPay;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanPay);
        _tmpCanPay = _tmp_2 != 0;
        final String _tmpImgHost;
        if (_cursor.isNull(_cursorIndexOfImgHost)) {
          _tmpImgHost = null;
        } else {
          _tmpImgHost = _cursor.getString(_cursorIndexOfImgHost);
        }
        final List<String> _tmpColors;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfColors)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfColors);
        }
        _tmpColors = __fieldsConverter.jsonToList(_tmp_3);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpMinLimit;
        if (_cursor.isNull(_cursorIndexOfMinLimit)) {
          _tmpMinLimit = null;
        } else {
          _tmpMinLimit = _cursor.getString(_cursorIndexOfMinLimit);
        }
        final String _tmpMaxLimit;
        if (_cursor.isNull(_cursorIndexOfMaxLimit)) {
          _tmpMaxLimit = null;
        } else {
          _tmpMaxLimit = _cursor.getString(_cursorIndexOfMaxLimit);
        }
        final String _tmpCashBackRate;
        if (_cursor.isNull(_cursorIndexOfCashBackRate)) {
          _tmpCashBackRate = null;
        } else {
          _tmpCashBackRate = _cursor.getString(_cursorIndexOfCashBackRate);
        }
        final String _tmpReceiverMfo;
        if (_cursor.isNull(_cursorIndexOfReceiverMfo)) {
          _tmpReceiverMfo = null;
        } else {
          _tmpReceiverMfo = _cursor.getString(_cursorIndexOfReceiverMfo);
        }
        final String _tmpReceiverTin;
        if (_cursor.isNull(_cursorIndexOfReceiverTin)) {
          _tmpReceiverTin = null;
        } else {
          _tmpReceiverTin = _cursor.getString(_cursorIndexOfReceiverTin);
        }
        final String _tmpPayerAccountName;
        if (_cursor.isNull(_cursorIndexOfPayerAccountName)) {
          _tmpPayerAccountName = null;
        } else {
          _tmpPayerAccountName = _cursor.getString(_cursorIndexOfPayerAccountName);
        }
        _item = new FavoriteEntity(_tmpTitle,_tmpUuid,_tmpOrder,_tmpPayeeAccount,_tmpAccountMethodType,_tmpGate,_tmpOperationType,_tmpComment,_tmpMethod,_tmpAmount,_tmpServiceId,_tmpServiceParentId,_tmpVersion,_tmpToView,_tmpExtraInfo,_tmpBin,_tmpImg,_tmpCurrency,_tmpBalance,_tmpProviderFuncPrefix,_tmpNeedUpdate,_tmpDestAddressMethod,_tmpPayeeAccountName,_tmpProviderFields,_tmpCategoryId,_tmpFavAmount,_tmpCanPay,_tmpImgHost,_tmpColors,_tmpType,_tmpMinLimit,_tmpMaxLimit,_tmpCashBackRate,_tmpReceiverMfo,_tmpReceiverTin,_tmpPayerAccountName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending version of a single-column update. Acquiring, binding, executing and releasing all
  // happen inside the callable on Room's transaction executor, and p2 resumes only after the
  // transaction has ended.
  @Override
  public Object updateBalanceById(final String uuid, final String balance,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired on the executor thread, not the caller's, so it is acquired,
        // executed and released on one thread.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalanceById.acquire();
        int _argIndex = 1;
        // balance fills placeholder 1 and uuid fills placeholder 2, reversing the parameter order.
        // For example, ("u1", "150.00") sets balance to "150.00" where uuid is "u1", stored
        // exactly as passed because the column is text.
        if (balance == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, balance);
        }
        _argIndex = 2;
        // A null uuid matches no row, so the balance update does nothing and no error is raised.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returning inside the inner try still runs both finally blocks: endTransaction
            // commits first, then the statement is released.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBalanceById.release(_stmt);
        }
      }
    }, p2);
  }

  // Room asks this for converters that must be supplied to the database builder. The list is empty
  // because this DAO creates its two converters itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
