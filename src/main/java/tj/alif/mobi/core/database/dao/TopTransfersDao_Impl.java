/*
 * Implements TopTransfersDao over a Room database for the topTransfers table: batch upsert,
 * clearing every row, deleting one row by id, and a live query filtered by destAccountType. The
 * insert adapter and the two shared delete statements are built once in the constructor and reused
 * on every call. insertAll blocks the calling thread, while clearTopTransfers and
 * deleteTopTransferById are suspend functions run through CoroutinesRoom.execute.
 * getTopTransfersFlow binds its argument once and returns a Flow that reruns the same query
 * whenever Room sees a write to topTransfers. Each write runs inside begin,
 * setTransactionSuccessful and end, so an exception rolls it back.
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import tj.alif.mobi.core.database.entity.TopTransfersEntity;

/**
 * Only silences unchecked and deprecation compiler warnings; runtime behavior is unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TopTransfersDao_Impl implements TopTransfersDao {

  // Shared by every statement below; it also supplies the transaction calls and the table
  // invalidation tracking that drives the Flow.
  private final RoomDatabase __db;

  // Upsert adapter: because of INSERT OR REPLACE, a row whose id already exists is removed and
  // rewritten rather than rejected.
  private final EntityInsertionAdapter<TopTransfersEntity> __insertionAdapterOfTopTransfersEntity;

  // Matches rows by id alone, so the other fields of the passed entity play no part in which row
  // is deleted.
  private final EntityDeletionOrUpdateAdapter<TopTransfersEntity> __deletionAdapterOfTopTransfersEntity;

  // SharedSQLiteStatement compiles its SQL lazily and reuses it; every acquire must be matched by
  // a release, which the callers do in finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfClearTopTransfers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTopTransferById;

  public TopTransfersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopTransfersEntity = new EntityInsertionAdapter<TopTransfersEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order fixes the bind indexes used below, id at 1 through type at 11; adding
        // or reordering a column means changing both lists together.
        return "INSERT OR REPLACE INTO `topTransfers` (`id`,`destAccount`,`destAccountName`,`destAccountDisplayName`,`destAccountType`,`destAccountGate`,`destAccountAddressMethod`,`amount`,`providerID`,`providerFuncPrefix`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopTransfersEntity value) {
        // id and providerID are primitives and are always bound as numbers; each of the nine
        // string fields is null-checked so a null becomes SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDestAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestAccount());
        }
        if (value.getDestAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestAccountName());
        }
        if (value.getDestAccountDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDestAccountDisplayName());
        }
        if (value.getDestAccountType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestAccountType());
        }
        if (value.getDestAccountGate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDestAccountGate());
        }
        if (value.getDestAccountAddressMethod() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDestAccountAddressMethod());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAmount());
        }
        // providerID sits at index 9 between amount and providerFuncPrefix, matching its place in
        // the column list.
        stmt.bindLong(9, value.getProviderID());
        if (value.getProviderFuncPrefix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProviderFuncPrefix());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
      }
    };
    this.__deletionAdapterOfTopTransfersEntity = new EntityDeletionOrUpdateAdapter<TopTransfersEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `topTransfers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopTransfersEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClearTopTransfers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM topTransfers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTopTransferById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deleteTopTransferById on each call.
        final String _query = "DELETE FROM topTransfers WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<? extends TopTransfersEntity> transfers) {
    // Room throws here when the thread is inside a transaction opened by a suspending Room call,
    // which this blocking method cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity in turn with the same compiled statement; with duplicate ids in the
      // list, say two entries with id 5, the later one replaces the earlier, leaving one row. An
      // empty list commits an empty transaction.
      __insertionAdapterOfTopTransfersEntity.insert(transfers);
      // Reached only when every insert succeeded; otherwise endTransaction in the finally block
      // rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearTopTransfers(Continuation<? super Unit> arg0) {
    // true asks Room to run the callable as a transaction on its own executor; the Object returned
    // is the suspend result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the try so the outer finally can always release it, even when
        // beginTransaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTopTransfers.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected row count is discarded; clearing an already empty table simply deletes
            // zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTopTransfers.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object deleteTopTransferById(final String id, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopTransferById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and since id = NULL is never true in SQL, that call deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTopTransferById.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<TopTransfersEntity>> getTopTransfersFlow(final String type) {
    // Filters on destAccountType, not on the type column; a null argument binds NULL and, as with
    // the delete, matches no rows, so the Flow emits empty lists.
    final String _sql = "SELECt * FROM topTransfers WHERE destAccountType = ?";
    // Takes a pooled query object with room for exactly one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // false means no transaction is needed for the read; the table array tells the invalidation
    // tracker which writes should rerun the callable and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"topTransfers"}, new Callable<List<TopTransfersEntity>>() {
      @Override
      public List<TopTransfersEntity> call() throws Exception {
        // false skips copying the cursor into memory, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on every run and throw if a column is missing, so the
          // column order of SELECT * does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDestAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "destAccount");
          final int _cursorIndexOfDestAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "destAccountName");
          final int _cursorIndexOfDestAccountDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "destAccountDisplayName");
          final int _cursorIndexOfDestAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "destAccountType");
          final int _cursorIndexOfDestAccountGate = CursorUtil.getColumnIndexOrThrow(_cursor, "destAccountGate");
          final int _cursorIndexOfDestAccountAddressMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "destAccountAddressMethod");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfProviderID = CursorUtil.getColumnIndexOrThrow(_cursor, "providerID");
          final int _cursorIndexOfProviderFuncPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "providerFuncPrefix");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count so the list does not grow while rows are added.
          final List<TopTransfersEntity> _result = new ArrayList<TopTransfersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TopTransfersEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDestAccount;
            if (_cursor.isNull(_cursorIndexOfDestAccount)) {
              _tmpDestAccount = null;
            } else {
              _tmpDestAccount = _cursor.getString(_cursorIndexOfDestAccount);
            }
            final String _tmpDestAccountName;
            if (_cursor.isNull(_cursorIndexOfDestAccountName)) {
              _tmpDestAccountName = null;
            } else {
              _tmpDestAccountName = _cursor.getString(_cursorIndexOfDestAccountName);
            }
            final String _tmpDestAccountDisplayName;
            if (_cursor.isNull(_cursorIndexOfDestAccountDisplayName)) {
              _tmpDestAccountDisplayName = null;
            } else {
              _tmpDestAccountDisplayName = _cursor.getString(_cursorIndexOfDestAccountDisplayName);
            }
            final String _tmpDestAccountType;
            if (_cursor.isNull(_cursorIndexOfDestAccountType)) {
              _tmpDestAccountType = null;
            } else {
              _tmpDestAccountType = _cursor.getString(_cursorIndexOfDestAccountType);
            }
            final String _tmpDestAccountGate;
            if (_cursor.isNull(_cursorIndexOfDestAccountGate)) {
              _tmpDestAccountGate = null;
            } else {
              _tmpDestAccountGate = _cursor.getString(_cursorIndexOfDestAccountGate);
            }
            final String _tmpDestAccountAddressMethod;
            if (_cursor.isNull(_cursorIndexOfDestAccountAddressMethod)) {
              _tmpDestAccountAddressMethod = null;
            } else {
              _tmpDestAccountAddressMethod = _cursor.getString(_cursorIndexOfDestAccountAddressMethod);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final int _tmpProviderID;
            _tmpProviderID = _cursor.getInt(_cursorIndexOfProviderID);
            final String _tmpProviderFuncPrefix;
            if (_cursor.isNull(_cursorIndexOfProviderFuncPrefix)) {
              _tmpProviderFuncPrefix = null;
            } else {
              _tmpProviderFuncPrefix = _cursor.getString(_cursorIndexOfProviderFuncPrefix);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // Arguments must follow the entity constructor's parameter order, which mirrors the
            // column list of the insert.
            _item = new TopTransfersEntity(_tmpId,_tmpDestAccount,_tmpDestAccountName,_tmpDestAccountDisplayName,_tmpDestAccountType,_tmpDestAccountGate,_tmpDestAccountAddressMethod,_tmpAmount,_tmpProviderID,_tmpProviderFuncPrefix,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the bound statement stays alive for later
          // reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps directly to an int or a String, so no type converters are
  // involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
