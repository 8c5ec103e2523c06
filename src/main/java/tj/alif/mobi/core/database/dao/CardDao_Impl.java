package tj.alif.mobi.core.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tj.alif.mobi.core.database.entity.CardAccountConverter;
import tj.alif.mobi.core.database.entity.CardEntity;

/**
 * Implements CardDao over the card table. Every write runs in its own transaction on the database
 * passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl implements CardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CardEntity> __insertionAdapterOfCardEntity;

  // This converter instance belongs to this DAO and is used only to turn the accounts list into
  // JSON text on insert.
  private final CardAccountConverter __cardAccountConverter = new CardAccountConverter();

  private final SharedSQLiteStatement __preparedStmtOfChangeToUpdate;

  private final SharedSQLiteStatement __preparedStmtOfChangeCardBalanceToTotal;

  private final SharedSQLiteStatement __preparedStmtOfChangeCardMonitoringStatus;

  private final SharedSQLiteStatement __preparedStmtOfChangeMonitoringErrorMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCardById;

  private final SharedSQLiteStatement __preparedStmtOfClearMonitoringErrorMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCards;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCardByName;

  private final SharedSQLiteStatement __preparedStmtOfChangeCardStatusById;

  public CardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Converts a CardEntity into one row. It is used for inserts that replace any row with the
    // same key.
    this.__insertionAdapterOfCardEntity = new EntityInsertionAdapter<CardEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose primary key or unique column clashes with the new
        // one is deleted first and the new row is written in its place. So inserting a card that
        // already exists overwrites every stored column rather than failing. The 48 column names
        // and the 48 placeholders are matched by position to the bind indexes below, so a column
        // added here needs a placeholder and a bind call at the same index.
        return "INSERT OR REPLACE INTO `card` (`id`,`cardID`,`maskedNumber`,`isDefault`,`balanceOrigin`,`balance`,`cacheDateAndTime`,`gate`,`isBalanceQueryable`,`cardName`,`isVirtual`,`isInstant`,`isAlifCard`,`supportECom`,`eComStatus`,`currency`,`accounts`,`cardType`,`needUpdate`,`includeToTotalBalance`,`positionOrder`,`cardDesignImg`,`smallCardDesignImg`,`brandLogoImg`,`cardStatus`,`status`,`mainScreenCardBackgroundImg`,`mainScreenCardIcon`,`action`,`type`,`color`,`start`,`end`,`name`,`balanceColor`,`needUpdateBalance`,`shortcut`,`isVerified`,`qrSecret`,`local`,`linked`,`isMonitoringOn`,`monitoringErrorMessage`,`system`,`hideMain`,`hidePayment`,`googlePayAdded`,`cardHolderName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCardID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCardID());
        }
        if (value.getMaskedNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMaskedNumber());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getBalanceOrigin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBalanceOrigin());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBalance());
        }
        if (value.getCacheDateAndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCacheDateAndTime());
        }
        if (value.getGate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGate());
        }
        final Integer _tmp_1;
        if (value.isBalanceQueryable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isBalanceQueryable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getCardName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCardName());
        }
        final Integer _tmp_2;
        if (value.isVirtual() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isVirtual() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isInstant() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isInstant() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isAlifCard() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isAlifCard() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getSupportECom() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getSupportECom() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getEComStatus() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getEComStatus() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
        // The accounts list is stored as one JSON text column built by the converter. If the
        // converter returns null, the column gets NULL instead of an empty string.
        final String _tmp_7 = __cardAccountConverter.listToJson(value.getAccounts());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        if (value.getCardType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCardType());
        }
        final Integer _tmp_8;
        if (value.getNeedUpdate() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getNeedUpdate() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getIncludeToTotalBalance() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getIncludeToTotalBalance() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_9);
        }
        if (value.getPositionOrder() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPositionOrder());
        }
        if (value.getCardDesignImg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCardDesignImg());
        }
        if (value.getSmallCardDesignImg() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSmallCardDesignImg());
        }
        if (value.getBrandLogoImg() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBrandLogoImg());
        }
        if (value.getCardStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCardStatus());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStatus());
        }
        if (value.getMainScreenCardBackgroundImg() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMainScreenCardBackgroundImg());
        }
        if (value.getMainScreenCardIcon() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMainScreenCardIcon());
        }
        // action is bound with no null check, so this column always gets a number.
        stmt.bindLong(29, value.getAction());
        if (value.getType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getColor());
        }
        if (value.getStart() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEnd());
        }
        if (value.getName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getName());
        }
        if (value.getBalanceColor() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBalanceColor());
        }
        final Integer _tmp_10;
        if (value.getNeedUpdateBalance() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getNeedUpdateBalance() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_10);
        }
        if (value.getShortcut() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getShortcut());
        }
        final int _tmp_11;
        _tmp_11 = value.isVerified() ? 1 : 0;
        stmt.bindLong(38, _tmp_11);
        if (value.getQrSecret() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getQrSecret());
        }
        final Integer _tmp_12;
        if (value.getLocal() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getLocal() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getLinked() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getLinked() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_13);
        }
        final int _tmp_14;
        _tmp_14 = value.isMonitoringOn() ? 1 : 0;
        stmt.bindLong(42, _tmp_14);
        if (value.getMonitoringErrorMessage() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMonitoringErrorMessage());
        }
        if (value.getSystem() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getSystem());
        }
        final Integer _tmp_15;
        if (value.getHideMain() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getHideMain() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getHidePayment() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getHidePayment() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_16);
        }
        final int _tmp_17;
        _tmp_17 = value.getGooglePayAdded() ? 1 : 0;
        stmt.bindLong(47, _tmp_17);
        if (value.getCardHolderName() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCardHolderName());
        }
      }
    };
    // Each SharedSQLiteStatement compiles its query once and hands out the same statement on
    // acquire. Callers must release it after use so the next caller can reuse it.
    this.__preparedStmtOfChangeToUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this sets the flag on every card row at once.
        final String _query = "UPDATE card SET needUpdateBalance = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCardBalanceToTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When id is null it is bound as NULL, and in SQL `id = NULL` is never true. Such a call
        // therefore changes no row and raises no error.
        final String _query = "UPDATE card SET includeToTotalBalance = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCardMonitoringStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE card SET isMonitoringOn = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeMonitoringErrorMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE card SET monitoringErrorMessage = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCardById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM card WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMonitoringErrorMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the value bound by the caller is written into every card
        // row.
        final String _query = "UPDATE card SET monitoringErrorMessage = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every row from the card table in one statement.
        final String _query = "DELETE FROM card";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCardByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE card SET cardName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCardStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE card SET cardStatus = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes the 1/0 flag to needUpdateBalance on all cards. The parameter is not matched against
  // any id.
  @Override
  public Object changeToUpdate(final boolean needUpDataBalance,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the callable inside a transaction and off the calling thread, and the
    // coroutine suspends until it finishes. The method returns Object because a suspend function
    // can return either its result or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the try and released in the outer finally. That
        // puts it back for reuse even when the update or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeToUpdate.acquire();
        int _argIndex = 1;
        final int _tmp = needUpDataBalance ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // This must run before endTransaction. Without it, endTransaction rolls the update
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfChangeToUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets includeToTotalBalance to 1 or 0 for the card whose id matches. An unknown id changes
  // nothing.
  @Override
  public Object changeCardBalanceToTotal(final boolean status, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCardBalanceToTotal.acquire();
        int _argIndex = 1;
        final int _tmp = status ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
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
          __preparedStmtOfChangeCardBalanceToTotal.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets isMonitoringOn to 1 or 0 for the card whose id matches. An unknown id changes nothing.
  @Override
  public Object changeCardMonitoringStatus(final boolean status, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCardMonitoringStatus.acquire();
        int _argIndex = 1;
        final int _tmp = status ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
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
          __preparedStmtOfChangeCardMonitoringStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores the given message for one card. A null message is written as NULL.
  @Override
  public Object changeMonitoringErrorMessage(final String errorMessage, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeMonitoringErrorMessage.acquire();
        int _argIndex = 1;
        // A null message is bound as NULL rather than as an empty string.
        if (errorMessage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, errorMessage);
        }
        _argIndex = 2;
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
          __preparedStmtOfChangeMonitoringErrorMessage.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces cardStatus for one card. A null status is written as NULL, and an id with no matching
  // row changes nothing.
  @Override
  public Object changeCardStatusById(final String status, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCardStatusById.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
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
          __preparedStmtOfChangeCardStatusById.release(_stmt);
        }
      }
    }, continuation);
  }

  // The empty list means nothing has to be supplied from outside for this DAO. The accounts
  // converter is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
