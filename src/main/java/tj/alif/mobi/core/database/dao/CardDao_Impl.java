/*
 * Stores and reads card records in one SQLite table named card through Room, converting between
 * table rows and CardEntity objects. Writes go through an insert adapter that binds 48 columns in
 * a fixed order, and through nine reusable update or delete statements built in the constructor,
 * each run inside its own transaction. Reads either run once, blocking or suspending, or return a
 * Flow that Room re-runs whenever the card table changes. Every read maps the same 48 columns,
 * turning 0/1 integers into booleans and the accounts text into a list through one shared
 * CardAccountConverter. All work goes through the RoomDatabase given to the constructor.
 */
package tj.alif.mobi.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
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
import tj.alif.mobi.core.database.entity.CardAccountConverter;
import tj.alif.mobi.core.database.entity.CardEntity;
import tj.alif.mobi.core.model.card.CardAccount;

/**
 * Implements CardDao over the database passed in. Methods taking a Continuation suspend and hand
 * their work to Room's coroutine executors. Methods returning Flow re-run their query on every
 * change to card. The remaining ones (getCards, deleteCards, insertCards and deleteAndInsertCards)
 * run on the caller's thread and block it until the database work is done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl implements CardDao {
  // The single database that every statement, transaction and query here uses. The static
  // accessors at the end of the class (accessDb, accessDatabase, getDatabase) all return this same
  // reference, so work reached through them and work reached through the field share the same
  // transactions.
  private final RoomDatabase __db;

  // Insert helper shared by insertCard and insertCards. Its bind method fills placeholders 1 to 48
  // in the exact order of the column list in createQuery. Adding, removing or reordering a column
  // means changing that list, bind and the CardEntity constructor calls in the read methods
  // together.
  private final EntityInsertionAdapter<CardEntity> __insertionAdapterOfCardEntity;

  // One converter instance, created with the DAO and reused by every call. The insert adapter
  // turns the accounts list into text with listToJson, and every read turns the stored text back
  // with jsonToList. Those two methods must stay inverse to each other, or account lists will not
  // survive a write and a read unchanged.
  private final CardAccountConverter __cardAccountConverter = new CardAccountConverter();

  // Backs changeToUpdate. Like the other SharedSQLiteStatement fields, it holds one compiled
  // statement that each call acquires, binds, runs and releases, instead of compiling the SQL
  // again every time.
  private final SharedSQLiteStatement __preparedStmtOfChangeToUpdate;

  // Backs changeCardBalanceToTotal. Placeholder 1 is the 0/1 flag and placeholder 2 is the row id.
  private final SharedSQLiteStatement __preparedStmtOfChangeCardBalanceToTotal;

  // Backs changeCardMonitoringStatus, with the same flag-then-id placeholder order as the balance
  // statement above.
  private final SharedSQLiteStatement __preparedStmtOfChangeCardMonitoringStatus;

  // Backs changeMonitoringErrorMessage. Placeholder 1 is the message text or NULL, and placeholder
  // 2 is the id.
  private final SharedSQLiteStatement __preparedStmtOfChangeMonitoringErrorMessage;

  // Backs deleteCardById. Its only placeholder is the id of the row to remove.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCardById;

  // Backs clearMonitoringErrorMessage. Its only placeholder is the value written into every row.
  private final SharedSQLiteStatement __preparedStmtOfClearMonitoringErrorMessage;

  // Backs deleteCards. It takes no arguments and empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCards;

  // Backs updateCardByName. Placeholder 1 is the new cardName and placeholder 2 is the id that
  // picks the row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCardByName;

  // Backs changeCardStatusById. Placeholder 1 is the new cardStatus text and placeholder 2 is the
  // id.
  private final SharedSQLiteStatement __preparedStmtOfChangeCardStatusById;

  // Wires the insert adapter and the nine shared statements to the given database. Each one only
  // supplies its SQL through createQuery; that SQL is compiled when a statement is acquired for
  // use, not while the DAO is being built.
  public CardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind methods together define how a CardEntity
    // becomes one row of card.
    this.__insertionAdapterOfCardEntity = new EntityInsertionAdapter<CardEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists the columns in the order bind fills them: placeholder 1 is id, 17 is accounts, 29
        // is action and 48 is cardHolderName. With OR REPLACE, an insert that clashes with an
        // existing row on a primary key or unique constraint deletes that row and inserts this
        // one. Saving a card that is already stored therefore overwrites all 48 columns instead of
        // failing.
        return "INSERT OR REPLACE INTO `card` (`id`,`cardID`,`maskedNumber`,`isDefault`,`balanceOrigin`,`balance`,`cacheDateAndTime`,`gate`,`isBalanceQueryable`,`cardName`,`isVirtual`,`isInstant`,`isAlifCard`,`supportECom`,`eComStatus`,`currency`,`accounts`,`cardType`,`needUpdate`,`includeToTotalBalance`,`positionOrder`,`cardDesignImg`,`smallCardDesignImg`,`brandLogoImg`,`cardStatus`,`status`,`mainScreenCardBackgroundImg`,`mainScreenCardIcon`,`action`,`type`,`color`,`start`,`end`,`name`,`balanceColor`,`needUpdateBalance`,`shortcut`,`isVerified`,`qrSecret`,`local`,`linked`,`isMonitoringOn`,`monitoringErrorMessage`,`system`,`hideMain`,`hidePayment`,`googlePayAdded`,`cardHolderName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity. Each nullable field is tested first and bound as SQL NULL when absent,
      // because bindString and bindLong take non-null values. Booleans are stored as 1 for true
      // and 0 for false.
      @Override
      public void bind(SupportSQLiteStatement stmt, CardEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // cardID is an Integer. It is unboxed to a long only after the null test, so a missing
        // value becomes NULL instead of a NullPointerException.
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
        // isDefault is a primitive boolean, so it is always bound as 0 or 1 and this column is
        // never written as NULL. The read methods likewise read it without a null check.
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
        // Nullable Boolean fields go through an Integer first so that three states are kept: null
        // binds NULL, true binds 1 and false binds 0. For example, an isBalanceQueryable of
        // Boolean.FALSE stores 0, which reads back as false, while null stores NULL and reads back
        // as null.
        final Integer _tmp_1;
        if (value.isBalanceQueryable() == null) {
          _tmp_1 = null;
        } else {
          // The ternary unboxes the Boolean. This branch is reached only after the null test
          // above, so no null value is ever unboxed here.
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
        // isVirtual uses the same null/1/0 scheme. loadCardsWithOutInstallment sorts on this
        // column, so the stored 0 or 1 decides whether a card comes before or after the others.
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
        // The accounts list is stored as text produced by the shared converter. If listToJson
        // returns null the column gets NULL; otherwise the text is stored as is, and every read
        // method later parses it back with jsonToList.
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
        // includeToTotalBalance is written here on insert. changeCardBalanceToTotal can later
        // change it for a single row without rewriting the rest of the card.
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
        // positionOrder is a nullable Integer bound as a long. getCardByPositionOrder and
        // loadCardsWithOutInstallment sort on it, and a NULL here places the card before the
        // numbered ones within its sort group, since SQLite orders NULL lowest.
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
        // cardStatus is plain text here. changeCardStatusById can later replace it for one row.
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
        // action is a primitive int, so it is always bound and never NULL.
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
        // needUpdateBalance follows the nullable scheme on insert. changeToUpdate later overwrites
        // it on every row at once with 0 or 1, so after that call no row holds NULL in this
        // column.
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
        // isVerified is primitive, so it is always stored as 0 or 1.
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
        // isMonitoringOn is primitive, so inserts always store 0 or 1. changeCardMonitoringStatus
        // can later flip it for one row by id.
        final int _tmp_14;
        _tmp_14 = value.isMonitoringOn() ? 1 : 0;
        stmt.bindLong(42, _tmp_14);
        // monitoringErrorMessage may be NULL on insert. changeMonitoringErrorMessage (for one row)
        // and clearMonitoringErrorMessage (for all rows) can overwrite it later.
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
        // This flag is a primitive boolean too, so placeholder 47 always gets 0 or 1.
        final int _tmp_17;
        _tmp_17 = value.getGooglePayAdded() ? 1 : 0;
        stmt.bindLong(47, _tmp_17);
        // cardHolderName fills the last placeholder, 48, which matches the count of question marks
        // in createQuery. Binding past the last placeholder would throw when the statement is
        // used.
        if (value.getCardHolderName() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCardHolderName());
        }
      }
    };
    // Each shared statement below only returns its SQL. That SQL is compiled when the statement is
    // acquired and is then reused across calls.
    this.__preparedStmtOfChangeToUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause. The one placeholder is written into needUpdateBalance of every
        // row, so binding 1 flags all cards at once and binding 0 clears the flag on all of them.
        final String _query = "UPDATE card SET needUpdateBalance = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCardBalanceToTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only rows whose id equals placeholder 2. An id that matches nothing leaves the
        // table unchanged without raising an error.
        final String _query = "UPDATE card SET includeToTotalBalance = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCardMonitoringStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the balance statement: the flag comes first and the id second.
        final String _query = "UPDATE card SET isMonitoringOn = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeMonitoringErrorMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the message, or NULL, into the one row selected by id.
        final String _query = "UPDATE card SET monitoringErrorMessage = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCardById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id equals the bound value. When nothing matches, nothing is
        // deleted.
        final String _query = "DELETE FROM card WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMonitoringErrorMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause. Every row's monitoringErrorMessage becomes the bound value, so
        // binding NULL empties the message on all cards.
        final String _query = "UPDATE card SET monitoringErrorMessage = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. Flow readers of card then run again and see an empty result.
        final String _query = "DELETE FROM card";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCardByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id, not on cardName. The new name is placeholder 1 and the id is placeholder
        // 2.
        final String _query = "UPDATE card SET cardName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCardStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the status text into the row picked by id.
        final String _query = "UPDATE card SET cardStatus = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends while Room runs the update on its transaction executor, which the true argument
  // requests, and then resumes with Unit. For example, changeToUpdate(true) binds 1 and sets
  // needUpdateBalance = 1 on every stored card, and changeToUpdate(false) binds 0.
  @Override
  public Object changeToUpdate(final boolean needUpDataBalance,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before binding and released in the outer finally. It is
        // therefore handed back for reuse even when the update or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeToUpdate.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is bound as 1 or 0, matching how the insert
        // adapter writes this column.
        final int _tmp = needUpDataBalance ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
          // If executeUpdateDelete throws, setTransactionSuccessful is never reached, and
          // endTransaction in the inner finally rolls the update back.
          __db.beginTransaction();
          try {
            // The count of changed rows returned here is ignored. Updating zero rows, as on an
            // empty table, is not treated as an error.
            _stmt.executeUpdateDelete();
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

  // Sets includeToTotalBalance for one card. For example, changeCardBalanceToTotal(false, "abc")
  // binds 0 and "abc", which sets the flag to 0 on the row whose id is abc and leaves every other
  // row alone.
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
        // Placeholder 2 is the id. A null id binds NULL, and since id = NULL is never true in SQL,
        // no row changes.
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          // Uses the same commit-or-rollback pattern as changeToUpdate, and the statement is
          // released in the outer finally either way.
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

  // Turns monitoring on or off for one card by id. true stores 1 and false stores 0, and the reads
  // turn any nonzero value back into true.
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
        // A null id binds NULL and matches no row, so the call returns normally having changed
        // nothing.
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          // Room notifies observers of card after this transaction commits, so Flow readers such
          // as loadCards run again and see the new flag.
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

  // Stores a monitoring error text for one card. Passing null for errorMessage writes NULL, which
  // the read methods return as a null message.
  @Override
  public Object changeMonitoringErrorMessage(final String errorMessage, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeMonitoringErrorMessage.acquire();
        int _argIndex = 1;
        // Text placeholders accept a null value only through bindNull, so each string is tested
        // before it is bound.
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

  // Replaces the cardStatus text for the row whose id matches. For example,
  // changeCardStatusById("X", "7") binds "X" and then "7"; a null status makes the column NULL on
  // that row.
  @Override
  public Object changeCardStatusById(final String status, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired from the shared statement that belongs to this method only. The release in the
        // outer finally must pair with this acquire.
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

  // Returns an empty list, so Room supplies no outside type converters to this DAO. The
  // CardAccountConverter used for accounts is created by the field initializer instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }


  // Writes the given value into monitoringErrorMessage of every row, with no id filter. Calling it
  // with null empties the column for all cards, and calling it with "x" sets "x" on every card.
  @Override
  public Object clearMonitoringErrorMessage(final String message, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Reaches the shared statement through the static accessor. The accessor returns the same
        // field, so this acquire and the release in the outer finally act on one object.
        final SupportSQLiteStatement _stmt = CardDao_Impl.accessPreparedStmtOfClearMonitoringErrorMessage(CardDao_Impl.this).acquire();
        int _argIndex = 1;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        try {
          // The database is reached through accessDb, which returns the same __db the other
          // methods use, so the same transaction rules apply.
          CardDao_Impl.accessDb(CardDao_Impl.this).beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            CardDao_Impl.accessDb(CardDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            CardDao_Impl.accessDb(CardDao_Impl.this).endTransaction();
          }
        } finally {
          CardDao_Impl.accessPreparedStmtOfClearMonitoringErrorMessage(CardDao_Impl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs on the caller's thread. The body comes from CardDao.DefaultImpls, called with this DAO as
  // its receiver, and it is wrapped in one transaction. Any writes it makes through this DAO's
  // blocking methods join this transaction and commit together at endTransaction. If the body
  // throws, everything it wrote is rolled back.
  @Override
  public void deleteAndInsertCards(final List<CardEntity> list) {
    __db.beginTransaction();
    try {
      CardDao.DefaultImpls.deleteAndInsertCards(CardDao_Impl.this, list);
      // Reached only if the default body returned normally; otherwise endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the card whose id matches, on Room's transaction executor. A null id binds NULL, which
  // matches nothing, and an unknown id also deletes nothing; neither case throws.
  @Override
  public Object deleteCardById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = CardDao_Impl.accessPreparedStmtOfDeleteCardById(CardDao_Impl.this).acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          CardDao_Impl.accessDb(CardDao_Impl.this).beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            CardDao_Impl.accessDb(CardDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            CardDao_Impl.accessDb(CardDao_Impl.this).endTransaction();
          }
        } finally {
          CardDao_Impl.accessPreparedStmtOfDeleteCardById(CardDao_Impl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes every card on the caller's thread. The assert throws if this is called from a thread
  // inside a suspending Room transaction, where blocking database calls are not allowed.
  @Override
  public void deleteCards() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the try, so the release in the outer finally runs only for a statement that
    // was actually obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCards.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCards.release(_stmt);
    }
  }

  // Returns a Flow that emits the first card whose cardType is 'installments', or null when there
  // is none. It emits again each time a write touches the card table. The query has no arguments,
  // so the same statement is re-run on every emission.
  @Override
  public Flow<CardEntity> findInstallmentCard() {
    // In SQLite, == means the same as =. A row whose cardType is NULL never matches. Because there
    // is no ORDER BY, which row is returned when several match depends on SQLite's scan order.
    final String _sql = "SELECT * FROM card WHERE cardType == 'installments' ";
    // Takes 0 arguments. The statement is created once here and reused by every run of call below,
    // until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. The table list {"card"} is what Room
    // watches to decide when to run call again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"card"}, new Callable<CardEntity>() {
      @Override
      public CardEntity call() throws Exception {
        // A fresh cursor is opened on each run and closed in the finally below, while the
        // statement itself stays ready for the next run.
        final Cursor _cursor = DBUtil.query(CardDao_Impl.accessDb(CardDao_Impl.this), _statement, false, null);
        try {
          // Column indexes are looked up once per run, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from the
          // result, which would reach the Flow's collector as an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          // The local is named LastChecked but holds the index of the cacheDateAndTime column. Its
          // value goes into CardEntity's seventh constructor argument.
          final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDateAndTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfIsBalanceQueryable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBalanceQueryable");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtual");
          final int _cursorIndexOfInstant = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstant");
          final int _cursorIndexOfIsAlifCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlifCard");
          final int _cursorIndexOfSupportEcom = CursorUtil.getColumnIndexOrThrow(_cursor, "supportECom");
          final int _cursorIndexOfEcomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eComStatus");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfIncludeToTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "includeToTotalBalance");
          final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
          final int _cursorIndexOfCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignImg");
          final int _cursorIndexOfSmallCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallCardDesignImg");
          final int _cursorIndexOfBrandLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogoImg");
          final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMainScreenCardBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardBackgroundImg");
          final int _cursorIndexOfMainScreenCardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardIcon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceColor");
          final int _cursorIndexOfNeedUpdateBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdateBalance");
          final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfQrSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "qrSecret");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "linked");
          final int _cursorIndexOfIsMonitoringOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonitoringOn");
          final int _cursorIndexOfMonitoringErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoringErrorMessage");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfHideMain = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMain");
          final int _cursorIndexOfHidePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePayment");
          final int _cursorIndexOfGooglePayAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayAdded");
          final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
          final CardEntity _result;
          // Only the first row is used. moveToFirst returns false on an empty result, which leads
          // to the null emission below.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpCardID;
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _tmpCardID = null;
            } else {
              _tmpCardID = _cursor.getInt(_cursorIndexOfCardID);
            }
            final String _tmpMaskedNumber;
            if (_cursor.isNull(_cursorIndexOfMaskedNumber)) {
              _tmpMaskedNumber = null;
            } else {
              _tmpMaskedNumber = _cursor.getString(_cursorIndexOfMaskedNumber);
            }
            // isDefault is read without a null check, matching the adapter, which always writes 0
            // or 1. Any nonzero value reads as true, so 1 becomes true and 0 becomes false.
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpBalanceOrigin;
            if (_cursor.isNull(_cursorIndexOfBalanceOrigin)) {
              _tmpBalanceOrigin = null;
            } else {
              _tmpBalanceOrigin = _cursor.getString(_cursorIndexOfBalanceOrigin);
            }
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpLastChecked;
            if (_cursor.isNull(_cursorIndexOfLastChecked)) {
              _tmpLastChecked = null;
            } else {
              _tmpLastChecked = _cursor.getString(_cursorIndexOfLastChecked);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            // Nullable booleans are read in two steps: isNull decides whether the Integer is null,
            // and then a nonzero value means true. For example, NULL gives null, 0 gives false and
            // 1 gives true.
            final Boolean _tmpIsBalanceQueryable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
            }
            // The conditional's type is Boolean because one branch is null, so a null Integer
            // yields null without being unboxed. Only the non-null branch compares the value with
            // 0.
            _tmpIsBalanceQueryable = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final Boolean _tmpIsVirtual;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVirtual)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVirtual);
            }
            _tmpIsVirtual = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsInstant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInstant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfInstant);
            }
            _tmpIsInstant = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsAlifCard;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAlifCard)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlifCard);
            }
            _tmpIsAlifCard = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpSupportECom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSupportEcom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSupportEcom);
            }
            _tmpSupportECom = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpEComStatus;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEcomStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEcomStatus);
            }
            _tmpEComStatus = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            // The raw accounts text is read, with NULL becoming null, and handed to jsonToList.
            // Whatever that method returns, including for a null input, becomes the entity's
            // account list.
            final String _tmpAccounts;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmpAccounts = null;
            } else {
              _tmpAccounts = _cursor.getString(_cursorIndexOfAccounts);
            }
            final List<CardAccount> _tmpCardAccounts;
            // Uses the converter through accessCardAccountConverter, which returns the same
            // instance the insert adapter uses. Writing and reading therefore go through the same
            // pair of conversions.
            _tmpCardAccounts = CardDao_Impl.accessCardAccountConverter(CardDao_Impl.this).jsonToList(_tmpAccounts);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final Boolean _tmpNeedUpdate;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            }
            _tmpNeedUpdate = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpIncludeToTotalBalance;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIncludeToTotalBalance)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIncludeToTotalBalance);
            }
            _tmpIncludeToTotalBalance = _tmp_8 == null ? null : _tmp_8 != 0;
            // positionOrder stays null when the column is NULL rather than defaulting to 0, so
            // callers can tell an unset order from position 0.
            final Integer _tmpPositionOrder;
            if (_cursor.isNull(_cursorIndexOfPositionOrder)) {
              _tmpPositionOrder = null;
            } else {
              _tmpPositionOrder = _cursor.getInt(_cursorIndexOfPositionOrder);
            }
            final String _tmpCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfCardDesignImg)) {
              _tmpCardDesignImg = null;
            } else {
              _tmpCardDesignImg = _cursor.getString(_cursorIndexOfCardDesignImg);
            }
            final String _tmpSmallCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfSmallCardDesignImg)) {
              _tmpSmallCardDesignImg = null;
            } else {
              _tmpSmallCardDesignImg = _cursor.getString(_cursorIndexOfSmallCardDesignImg);
            }
            final String _tmpBrandLogoImg;
            if (_cursor.isNull(_cursorIndexOfBrandLogoImg)) {
              _tmpBrandLogoImg = null;
            } else {
              _tmpBrandLogoImg = _cursor.getString(_cursorIndexOfBrandLogoImg);
            }
            final String _tmpCardStatus;
            if (_cursor.isNull(_cursorIndexOfCardStatus)) {
              _tmpCardStatus = null;
            } else {
              _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMainScreenCardBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardBackgroundImg)) {
              _tmpMainScreenCardBackgroundImg = null;
            } else {
              _tmpMainScreenCardBackgroundImg = _cursor.getString(_cursorIndexOfMainScreenCardBackgroundImg);
            }
            final String _tmpMainScreenCardIcon;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardIcon)) {
              _tmpMainScreenCardIcon = null;
            } else {
              _tmpMainScreenCardIcon = _cursor.getString(_cursorIndexOfMainScreenCardIcon);
            }
            // action is read directly as an int with no null check, matching the adapter, which
            // always binds it.
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBalanceColor;
            if (_cursor.isNull(_cursorIndexOfBalanceColor)) {
              _tmpBalanceColor = null;
            } else {
              _tmpBalanceColor = _cursor.getString(_cursorIndexOfBalanceColor);
            }
            final Boolean _tmpNeedUpdateBalance;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNeedUpdateBalance)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfNeedUpdateBalance);
            }
            _tmpNeedUpdateBalance = _tmp_9 == null ? null : _tmp_9 != 0;
            final String _tmpShortcut;
            if (_cursor.isNull(_cursorIndexOfShortcut)) {
              _tmpShortcut = null;
            } else {
              _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
            }
            final boolean _tmpIsVerified;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_10 != 0;
            final String _tmpQrSecret;
            if (_cursor.isNull(_cursorIndexOfQrSecret)) {
              _tmpQrSecret = null;
            } else {
              _tmpQrSecret = _cursor.getString(_cursorIndexOfQrSecret);
            }
            final Boolean _tmpLocal;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfLocal);
            }
            _tmpLocal = _tmp_11 == null ? null : _tmp_11 != 0;
            final Boolean _tmpLinked;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLinked)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfLinked);
            }
            _tmpLinked = _tmp_12 == null ? null : _tmp_12 != 0;
            final boolean _tmpIsMonitoringOn;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsMonitoringOn);
            _tmpIsMonitoringOn = _tmp_13 != 0;
            final String _tmpMonitoringErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMonitoringErrorMessage)) {
              _tmpMonitoringErrorMessage = null;
            } else {
              _tmpMonitoringErrorMessage = _cursor.getString(_cursorIndexOfMonitoringErrorMessage);
            }
            final String _tmpSystem;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmpSystem = null;
            } else {
              _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
            }
            final Boolean _tmpHideMain;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfHideMain)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfHideMain);
            }
            _tmpHideMain = _tmp_14 == null ? null : _tmp_14 != 0;
            final Boolean _tmpHidePayment;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHidePayment)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfHidePayment);
            }
            _tmpHidePayment = _tmp_15 == null ? null : _tmp_15 != 0;
            final boolean _tmpGooglePayAdded;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfGooglePayAdded);
            _tmpGooglePayAdded = _tmp_16 != 0;
            final String _tmpCardHolderName;
            if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
              _tmpCardHolderName = null;
            } else {
              _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
            }
            // Arguments are positional and must follow CardEntity's constructor exactly: 48 values
            // in the same order as the insert's column list, with the converted account list in
            // position 17.
            _result = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpLastChecked,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpCardAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
          } else {
            // When no row matches, the Flow emits null, so collectors must handle a missing card.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound statement is not released, because Room may
          // call this callable again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the shared query only when the callable is finalized. The Flow can run call any
        // number of times, and each run needs the statement.
        _statement.release();
      }
    });
  }

  // Loads one card by its id once, suspending the caller until done. The id is bound before the
  // work is scheduled, and the CancellationSignal lets Room cancel the running query if the
  // calling coroutine is cancelled.
  @Override
  public Object getCardByID(final String id, final Continuation<? super CardEntity> continuation) {
    // Matches the id column. getCardByIDWithFlow, by contrast, matches the cardID column.
    final String _sql = "SELECT * FROM card WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since id = NULL never matches, the result is then always null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps the read outside a transaction. The callable runs on Room's query executor, and
    // its return value resumes the caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CardEntity>() {
      @Override
      public CardEntity call() throws Exception {
        // getDatabase returns the same __db, and the cursor reads from the statement bound above.
        final Cursor _cursor = DBUtil.query(CardDao_Impl.getDatabase(CardDao_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCacheDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDateAndTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfIsBalanceQueryable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBalanceQueryable");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtual");
          final int _cursorIndexOfIsInstant = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstant");
          final int _cursorIndexOfIsAlifCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlifCard");
          final int _cursorIndexOfSupportECom = CursorUtil.getColumnIndexOrThrow(_cursor, "supportECom");
          final int _cursorIndexOfEComStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eComStatus");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfIncludeToTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "includeToTotalBalance");
          final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
          final int _cursorIndexOfCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignImg");
          final int _cursorIndexOfSmallCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallCardDesignImg");
          final int _cursorIndexOfBrandLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogoImg");
          final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMainScreenCardBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardBackgroundImg");
          final int _cursorIndexOfMainScreenCardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardIcon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceColor");
          final int _cursorIndexOfNeedUpdateBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdateBalance");
          final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfQrSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "qrSecret");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "linked");
          final int _cursorIndexOfIsMonitoringOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonitoringOn");
          final int _cursorIndexOfMonitoringErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoringErrorMessage");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfHideMain = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMain");
          final int _cursorIndexOfHidePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePayment");
          final int _cursorIndexOfGooglePayAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayAdded");
          final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
          final CardEntity _result;
          // Only the first matching row is turned into an entity. If no row has this id, the
          // method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // cardID stays null when the column is NULL. Otherwise getInt reads it and it is boxed
            // into an Integer.
            final Integer _tmpCardID;
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _tmpCardID = null;
            } else {
              _tmpCardID = _cursor.getInt(_cursorIndexOfCardID);
            }
            final String _tmpMaskedNumber;
            if (_cursor.isNull(_cursorIndexOfMaskedNumber)) {
              _tmpMaskedNumber = null;
            } else {
              _tmpMaskedNumber = _cursor.getString(_cursorIndexOfMaskedNumber);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            // isDefault: 1 reads as true and 0 as false. There is no null path, because the
            // adapter always writes a value.
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpBalanceOrigin;
            if (_cursor.isNull(_cursorIndexOfBalanceOrigin)) {
              _tmpBalanceOrigin = null;
            } else {
              _tmpBalanceOrigin = _cursor.getString(_cursorIndexOfBalanceOrigin);
            }
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpCacheDateAndTime;
            if (_cursor.isNull(_cursorIndexOfCacheDateAndTime)) {
              _tmpCacheDateAndTime = null;
            } else {
              _tmpCacheDateAndTime = _cursor.getString(_cursorIndexOfCacheDateAndTime);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final Boolean _tmpIsBalanceQueryable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
            }
            // Written as if/else rather than as a conditional, with the same result: null stays
            // null, 0 is false and any other integer is true.
            if (_tmp_1 == null) {
              _tmpIsBalanceQueryable = null;
            } else {
              _tmpIsBalanceQueryable = _tmp_1 != 0;
            }
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final Boolean _tmpIsVirtual;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVirtual);
            }
            if (_tmp_2 == null) {
              _tmpIsVirtual = null;
            } else {
              _tmpIsVirtual = _tmp_2 != 0;
            }
            final Boolean _tmpIsInstant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsInstant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsInstant);
            }
            if (_tmp_3 == null) {
              _tmpIsInstant = null;
            } else {
              _tmpIsInstant = _tmp_3 != 0;
            }
            final Boolean _tmpIsAlifCard;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAlifCard)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlifCard);
            }
            if (_tmp_4 == null) {
              _tmpIsAlifCard = null;
            } else {
              _tmpIsAlifCard = _tmp_4 != 0;
            }
            final Boolean _tmpSupportECom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSupportECom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSupportECom);
            }
            if (_tmp_5 == null) {
              _tmpSupportECom = null;
            } else {
              _tmpSupportECom = _tmp_5 != 0;
            }
            final Boolean _tmpEComStatus;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEComStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEComStatus);
            }
            if (_tmp_6 == null) {
              _tmpEComStatus = null;
            } else {
              _tmpEComStatus = _tmp_6 != 0;
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpAccounts;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmpAccounts = null;
            } else {
              _tmpAccounts = _cursor.getString(_cursorIndexOfAccounts);
            }
            // The accounts text goes through the shared converter, reached via
            // getCardAccountConverter, which returns the same instance as
            // accessCardAccountConverter.
            final List<CardAccount> _tmpCardAccount = CardDao_Impl.getCardAccountConverter(CardDao_Impl.this).jsonToList(_tmpAccounts);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final Boolean _tmpNeedUpdate;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            }
            if (_tmp_7 == null) {
              _tmpNeedUpdate = null;
            } else {
              _tmpNeedUpdate = _tmp_7 != 0;
            }
            final Boolean _tmpIncludeToTotalBalance;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIncludeToTotalBalance)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIncludeToTotalBalance);
            }
            if (_tmp_8 == null) {
              _tmpIncludeToTotalBalance = null;
            } else {
              _tmpIncludeToTotalBalance = _tmp_8 != 0;
            }
            final Integer _tmpPositionOrder;
            if (_cursor.isNull(_cursorIndexOfPositionOrder)) {
              _tmpPositionOrder = null;
            } else {
              _tmpPositionOrder = _cursor.getInt(_cursorIndexOfPositionOrder);
            }
            final String _tmpCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfCardDesignImg)) {
              _tmpCardDesignImg = null;
            } else {
              _tmpCardDesignImg = _cursor.getString(_cursorIndexOfCardDesignImg);
            }
            final String _tmpSmallCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfSmallCardDesignImg)) {
              _tmpSmallCardDesignImg = null;
            } else {
              _tmpSmallCardDesignImg = _cursor.getString(_cursorIndexOfSmallCardDesignImg);
            }
            final String _tmpBrandLogoImg;
            if (_cursor.isNull(_cursorIndexOfBrandLogoImg)) {
              _tmpBrandLogoImg = null;
            } else {
              _tmpBrandLogoImg = _cursor.getString(_cursorIndexOfBrandLogoImg);
            }
            final String _tmpCardStatus;
            if (_cursor.isNull(_cursorIndexOfCardStatus)) {
              _tmpCardStatus = null;
            } else {
              _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMainScreenCardBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardBackgroundImg)) {
              _tmpMainScreenCardBackgroundImg = null;
            } else {
              _tmpMainScreenCardBackgroundImg = _cursor.getString(_cursorIndexOfMainScreenCardBackgroundImg);
            }
            final String _tmpMainScreenCardIcon;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardIcon)) {
              _tmpMainScreenCardIcon = null;
            } else {
              _tmpMainScreenCardIcon = _cursor.getString(_cursorIndexOfMainScreenCardIcon);
            }
            final int _tmpAction;
            // action is a plain int, and the column is always bound on insert.
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBalanceColor;
            if (_cursor.isNull(_cursorIndexOfBalanceColor)) {
              _tmpBalanceColor = null;
            } else {
              _tmpBalanceColor = _cursor.getString(_cursorIndexOfBalanceColor);
            }
            final Boolean _tmpNeedUpdateBalance;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNeedUpdateBalance)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfNeedUpdateBalance);
            }
            if (_tmp_9 == null) {
              _tmpNeedUpdateBalance = null;
            } else {
              _tmpNeedUpdateBalance = _tmp_9 != 0;
            }
            final String _tmpShortcut;
            if (_cursor.isNull(_cursorIndexOfShortcut)) {
              _tmpShortcut = null;
            } else {
              _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
            }
            // isVerified is primitive and read without a null check; any nonzero value is true.
            final boolean _tmpIsVerified;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_10 != 0;
            final String _tmpQrSecret;
            if (_cursor.isNull(_cursorIndexOfQrSecret)) {
              _tmpQrSecret = null;
            } else {
              _tmpQrSecret = _cursor.getString(_cursorIndexOfQrSecret);
            }
            final Boolean _tmpLocal;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfLocal);
            }
            if (_tmp_11 == null) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _tmp_11 != 0;
            }
            final Boolean _tmpLinked;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLinked)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfLinked);
            }
            if (_tmp_12 == null) {
              _tmpLinked = null;
            } else {
              _tmpLinked = _tmp_12 != 0;
            }
            // isMonitoringOn reads back the 0 or 1 last written by the adapter or by
            // changeCardMonitoringStatus.
            final boolean _tmpIsMonitoringOn;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsMonitoringOn);
            _tmpIsMonitoringOn = _tmp_13 != 0;
            final String _tmpMonitoringErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMonitoringErrorMessage)) {
              _tmpMonitoringErrorMessage = null;
            } else {
              _tmpMonitoringErrorMessage = _cursor.getString(_cursorIndexOfMonitoringErrorMessage);
            }
            final String _tmpSystem;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmpSystem = null;
            } else {
              _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
            }
            final Boolean _tmpHideMain;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfHideMain)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfHideMain);
            }
            if (_tmp_14 == null) {
              _tmpHideMain = null;
            } else {
              _tmpHideMain = _tmp_14 != 0;
            }
            final Boolean _tmpHidePayment;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHidePayment)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfHidePayment);
            }
            if (_tmp_15 == null) {
              _tmpHidePayment = null;
            } else {
              _tmpHidePayment = _tmp_15 != 0;
            }
            // This primitive flag is read as an int, so 0 is false and anything else is true.
            final boolean _tmpGooglePayAdded;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfGooglePayAdded);
            _tmpGooglePayAdded = _tmp_16 != 0;
            final String _tmpCardHolderName;
            if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
              _tmpCardHolderName = null;
            } else {
              _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
            }
            // Builds the entity in the constructor's positional order. The local _tmpCardAccount
            // holds the parsed account list in the seventeenth slot.
            _result = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpCardAccount,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first and the statement released next, because this one-shot
          // query is never run again. Releasing it hands the query object back to Room for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<CardEntity> getCardByIDWithFlow(String id) {
    final String _sql = "SELECT * FROM card WHERE cardID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Returns a Flow of the first card whose cardID column equals the argument, bound as text, or
    // null when none does. It emits again after every change to card. Unlike getCardByID, it
    // filters on cardID rather than on id.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"card"}, new Callable<CardEntity>() {
      // A null argument binds NULL, and the Flow then always emits null, because cardID = NULL
      // never holds.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public CardEntity call() {
        // Declared before call but run only when the callable is finalized. It releases the bound
        // statement that every run of call shares.
        final Cursor _cursor = DBUtil.query(CardDao_Impl.getDatabase(CardDao_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCacheDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDateAndTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfIsBalanceQueryable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBalanceQueryable");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtual");
          final int _cursorIndexOfIsInstant = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstant");
          final int _cursorIndexOfIsAlifCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlifCard");
          final int _cursorIndexOfSupportECom = CursorUtil.getColumnIndexOrThrow(_cursor, "supportECom");
          final int _cursorIndexOfEComStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eComStatus");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfIncludeToTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "includeToTotalBalance");
          final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
          final int _cursorIndexOfCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignImg");
          final int _cursorIndexOfSmallCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallCardDesignImg");
          final int _cursorIndexOfBrandLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogoImg");
          final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMainScreenCardBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardBackgroundImg");
          final int _cursorIndexOfMainScreenCardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardIcon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceColor");
          final int _cursorIndexOfNeedUpdateBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdateBalance");
          final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfQrSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "qrSecret");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "linked");
          final int _cursorIndexOfIsMonitoringOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonitoringOn");
          final int _cursorIndexOfMonitoringErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoringErrorMessage");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfHideMain = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMain");
          final int _cursorIndexOfHidePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePayment");
          final int _cursorIndexOfGooglePayAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayAdded");
          final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
          final CardEntity _result;
          // Each emission opens a new cursor over the same bound statement.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpCardID;
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _tmpCardID = null;
            } else {
              // If more than one row has this cardID, only the first is emitted; when no row has
              // it, the Flow emits null.
              _tmpCardID = _cursor.getInt(_cursorIndexOfCardID);
            }
            final String _tmpMaskedNumber;
            if (_cursor.isNull(_cursorIndexOfMaskedNumber)) {
              _tmpMaskedNumber = null;
            } else {
              _tmpMaskedNumber = _cursor.getString(_cursorIndexOfMaskedNumber);
            }
            // cardID is read as an Integer, and it is null when the column is NULL.
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpBalanceOrigin;
            if (_cursor.isNull(_cursorIndexOfBalanceOrigin)) {
              _tmpBalanceOrigin = null;
            } else {
              _tmpBalanceOrigin = _cursor.getString(_cursorIndexOfBalanceOrigin);
            }
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpCacheDateAndTime;
            if (_cursor.isNull(_cursorIndexOfCacheDateAndTime)) {
              _tmpCacheDateAndTime = null;
            } else {
              _tmpCacheDateAndTime = _cursor.getString(_cursorIndexOfCacheDateAndTime);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final Boolean _tmpIsBalanceQueryable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
            }
            if (_tmp_1 == null) {
              _tmpIsBalanceQueryable = null;
            } else {
              _tmpIsBalanceQueryable = _tmp_1 != 0;
            }
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final Boolean _tmpIsVirtual;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVirtual);
            }
            if (_tmp_2 == null) {
              _tmpIsVirtual = null;
            } else {
              _tmpIsVirtual = _tmp_2 != 0;
            }
            final Boolean _tmpIsInstant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsInstant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsInstant);
            }
            if (_tmp_3 == null) {
              _tmpIsInstant = null;
            } else {
              _tmpIsInstant = _tmp_3 != 0;
            }
            final Boolean _tmpIsAlifCard;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAlifCard)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlifCard);
            }
            if (_tmp_4 == null) {
              _tmpIsAlifCard = null;
            } else {
              _tmpIsAlifCard = _tmp_4 != 0;
            }
            final Boolean _tmpSupportECom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSupportECom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSupportECom);
            }
            if (_tmp_5 == null) {
              _tmpSupportECom = null;
            } else {
              _tmpSupportECom = _tmp_5 != 0;
            }
            final Boolean _tmpEComStatus;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEComStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEComStatus);
            }
            if (_tmp_6 == null) {
              _tmpEComStatus = null;
            } else {
              _tmpEComStatus = _tmp_6 != 0;
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpAccounts;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmpAccounts = null;
            } else {
              _tmpAccounts = _cursor.getString(_cursorIndexOfAccounts);
            }
            // isDefault is read as a primitive; nonzero is true.
            final List<CardAccount> _tmpAccounts_1 = CardDao_Impl.getCardAccountConverter(CardDao_Impl.this).jsonToList(_tmpAccounts);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final Boolean _tmpNeedUpdate;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            }
            if (_tmp_7 == null) {
              _tmpNeedUpdate = null;
            } else {
              _tmpNeedUpdate = _tmp_7 != 0;
            }
            final Boolean _tmpIncludeToTotalBalance;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIncludeToTotalBalance)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIncludeToTotalBalance);
            }
            if (_tmp_8 == null) {
              _tmpIncludeToTotalBalance = null;
            } else {
              _tmpIncludeToTotalBalance = _tmp_8 != 0;
            }
            // The account text, which may be null, is parsed into a list by the converter before
            // the entity is built.
            final Integer _tmpPositionOrder;
            if (_cursor.isNull(_cursorIndexOfPositionOrder)) {
              _tmpPositionOrder = null;
            } else {
              _tmpPositionOrder = _cursor.getInt(_cursorIndexOfPositionOrder);
            }
            final String _tmpCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfCardDesignImg)) {
              _tmpCardDesignImg = null;
            } else {
              _tmpCardDesignImg = _cursor.getString(_cursorIndexOfCardDesignImg);
            }
            final String _tmpSmallCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfSmallCardDesignImg)) {
              _tmpSmallCardDesignImg = null;
            } else {
              _tmpSmallCardDesignImg = _cursor.getString(_cursorIndexOfSmallCardDesignImg);
            }
            final String _tmpBrandLogoImg;
            if (_cursor.isNull(_cursorIndexOfBrandLogoImg)) {
              _tmpBrandLogoImg = null;
            } else {
              _tmpBrandLogoImg = _cursor.getString(_cursorIndexOfBrandLogoImg);
            }
            final String _tmpCardStatus;
            if (_cursor.isNull(_cursorIndexOfCardStatus)) {
              _tmpCardStatus = null;
            } else {
              _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMainScreenCardBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardBackgroundImg)) {
              _tmpMainScreenCardBackgroundImg = null;
            } else {
              _tmpMainScreenCardBackgroundImg = _cursor.getString(_cursorIndexOfMainScreenCardBackgroundImg);
            }
            final String _tmpMainScreenCardIcon;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardIcon)) {
              _tmpMainScreenCardIcon = null;
            } else {
              _tmpMainScreenCardIcon = _cursor.getString(_cursorIndexOfMainScreenCardIcon);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBalanceColor;
            if (_cursor.isNull(_cursorIndexOfBalanceColor)) {
              _tmpBalanceColor = null;
            } else {
              _tmpBalanceColor = _cursor.getString(_cursorIndexOfBalanceColor);
            }
            final Boolean _tmpNeedUpdateBalance;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNeedUpdateBalance)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfNeedUpdateBalance);
            }
            if (_tmp_9 == null) {
              _tmpNeedUpdateBalance = null;
            } else {
              _tmpNeedUpdateBalance = _tmp_9 != 0;
            }
            final String _tmpShortcut;
            if (_cursor.isNull(_cursorIndexOfShortcut)) {
              _tmpShortcut = null;
            } else {
              _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
            }
            // positionOrder keeps NULL as null rather than 0.
            final boolean _tmpIsVerified;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_10 != 0;
            final String _tmpQrSecret;
            if (_cursor.isNull(_cursorIndexOfQrSecret)) {
              _tmpQrSecret = null;
            } else {
              _tmpQrSecret = _cursor.getString(_cursorIndexOfQrSecret);
            }
            final Boolean _tmpLocal;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfLocal);
            }
            if (_tmp_11 == null) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _tmp_11 != 0;
            }
            final Boolean _tmpLinked;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLinked)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfLinked);
            }
            if (_tmp_12 == null) {
              _tmpLinked = null;
            } else {
              _tmpLinked = _tmp_12 != 0;
            }
            final boolean _tmpIsMonitoringOn;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsMonitoringOn);
            _tmpIsMonitoringOn = _tmp_13 != 0;
            final String _tmpMonitoringErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMonitoringErrorMessage)) {
              _tmpMonitoringErrorMessage = null;
            } else {
              _tmpMonitoringErrorMessage = _cursor.getString(_cursorIndexOfMonitoringErrorMessage);
            }
            final String _tmpSystem;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmpSystem = null;
            } else {
              _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
            }
            final Boolean _tmpHideMain;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfHideMain)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfHideMain);
            }
            if (_tmp_14 == null) {
              _tmpHideMain = null;
            } else {
              _tmpHideMain = _tmp_14 != 0;
            }
            final Boolean _tmpHidePayment;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHidePayment)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfHidePayment);
            }
            if (_tmp_15 == null) {
              _tmpHidePayment = null;
            } else {
              _tmpHidePayment = _tmp_15 != 0;
            }
            final boolean _tmpGooglePayAdded;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfGooglePayAdded);
            _tmpGooglePayAdded = _tmp_16 != 0;
            final String _tmpCardHolderName;
            if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
              _tmpCardHolderName = null;
            } else {
              _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
            }
            // isVerified is read as a primitive int, so nonzero is true.
            _result = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts_1,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Uses the same 48-argument constructor order as the other reads. _tmpAccounts_1 is the
          // parsed list and _tmpAccounts the raw text it came from.
          _cursor.close();
        }
      }
    });
  }


  // Only the cursor is closed here; the statement outlives each run so it can serve the next
  // emission.
  @Override
  public Flow<List<CardEntity>> getCardByPositionOrder() {
    // Returns a Flow of all cards sorted by positionOrder in ascending order, emitted again after
    // each change to card.
    final String _sql = "SELECT * FROM card ORDER by positionOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"card"}, new Callable<List<CardEntity>>() {
      @Override
      public List<CardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(CardDao_Impl.getDatabase(CardDao_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCacheDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDateAndTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfIsBalanceQueryable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBalanceQueryable");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtual");
          final int _cursorIndexOfIsInstant = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstant");
          final int _cursorIndexOfIsAlifCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlifCard");
          final int _cursorIndexOfSupportECom = CursorUtil.getColumnIndexOrThrow(_cursor, "supportECom");
          final int _cursorIndexOfEComStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eComStatus");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfIncludeToTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "includeToTotalBalance");
          final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
          final int _cursorIndexOfCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignImg");
          final int _cursorIndexOfSmallCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallCardDesignImg");
          final int _cursorIndexOfBrandLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogoImg");
          final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMainScreenCardBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardBackgroundImg");
          final int _cursorIndexOfMainScreenCardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardIcon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceColor");
          final int _cursorIndexOfNeedUpdateBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdateBalance");
          final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfQrSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "qrSecret");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "linked");
          final int _cursorIndexOfIsMonitoringOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonitoringOn");
          final int _cursorIndexOfMonitoringErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoringErrorMessage");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfHideMain = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMain");
          final int _cursorIndexOfHidePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePayment");
          final int _cursorIndexOfGooglePayAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayAdded");
          final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
          // SQLite sorts NULL before any number in ascending order, so cards with no positionOrder
          // come first. For example, positions 2, NULL and 0 are emitted as NULL, 0, 2. Cards with
          // equal positions come out in no fixed order.
          final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
          // The list is sized from the row count up front. An empty table gives an empty list,
          // never null.
          while (_cursor.moveToNext()) {
            final CardEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpCardID;
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _tmpCardID = null;
            } else {
              _tmpCardID = _cursor.getInt(_cursorIndexOfCardID);
            }
            final String _tmpMaskedNumber;
            if (_cursor.isNull(_cursorIndexOfMaskedNumber)) {
              _tmpMaskedNumber = null;
            } else {
              _tmpMaskedNumber = _cursor.getString(_cursorIndexOfMaskedNumber);
            }
            // The cursor starts before the first row, so moveToNext visits every row once,
            // including the first, and returns false after the last.
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpBalanceOrigin;
            if (_cursor.isNull(_cursorIndexOfBalanceOrigin)) {
              _tmpBalanceOrigin = null;
            } else {
              _tmpBalanceOrigin = _cursor.getString(_cursorIndexOfBalanceOrigin);
            }
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpCacheDateAndTime;
            if (_cursor.isNull(_cursorIndexOfCacheDateAndTime)) {
              _tmpCacheDateAndTime = null;
            } else {
              _tmpCacheDateAndTime = _cursor.getString(_cursorIndexOfCacheDateAndTime);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            // Primitive isDefault: any nonzero value is true.
            final Boolean _tmpIsBalanceQueryable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
            }
            if (_tmp_1 == null) {
              _tmpIsBalanceQueryable = null;
            } else {
              _tmpIsBalanceQueryable = _tmp_1 != 0;
            }
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final Boolean _tmpIsVirtual;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVirtual);
            }
            if (_tmp_2 == null) {
              _tmpIsVirtual = null;
            } else {
              _tmpIsVirtual = _tmp_2 != 0;
            }
            final Boolean _tmpIsInstant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsInstant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsInstant);
            }
            if (_tmp_3 == null) {
              _tmpIsInstant = null;
            } else {
              _tmpIsInstant = _tmp_3 != 0;
            }
            final Boolean _tmpIsAlifCard;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAlifCard)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlifCard);
            }
            if (_tmp_4 == null) {
              _tmpIsAlifCard = null;
            } else {
              _tmpIsAlifCard = _tmp_4 != 0;
            }
            final Boolean _tmpSupportECom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSupportECom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSupportECom);
            }
            if (_tmp_5 == null) {
              _tmpSupportECom = null;
            } else {
              _tmpSupportECom = _tmp_5 != 0;
            }
            final Boolean _tmpEComStatus;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEComStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEComStatus);
            }
            if (_tmp_6 == null) {
              _tmpEComStatus = null;
            } else {
              _tmpEComStatus = _tmp_6 != 0;
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            // Uses the same three-state read as elsewhere: NULL gives null, 0 gives false and
            // nonzero gives true. For example, a stored 1 yields Boolean.TRUE.
            final List<CardAccount> _tmpAccounts;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAccounts);
            }
            _tmpAccounts = CardDao_Impl.getCardAccountConverter(CardDao_Impl.this).jsonToList(_tmp_7);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final Boolean _tmpNeedUpdate;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            }
            if (_tmp_8 == null) {
              _tmpNeedUpdate = null;
            } else {
              _tmpNeedUpdate = _tmp_8 != 0;
            }
            final Boolean _tmpIncludeToTotalBalance;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIncludeToTotalBalance)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIncludeToTotalBalance);
            }
            if (_tmp_9 == null) {
              _tmpIncludeToTotalBalance = null;
            } else {
              _tmpIncludeToTotalBalance = _tmp_9 != 0;
            }
            // Here the raw accounts text is held in _tmp_7 and the parsed list in _tmpAccounts;
            // only the list reaches the entity.
            final Integer _tmpPositionOrder;
            if (_cursor.isNull(_cursorIndexOfPositionOrder)) {
              _tmpPositionOrder = null;
            } else {
              _tmpPositionOrder = _cursor.getInt(_cursorIndexOfPositionOrder);
            }
            final String _tmpCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfCardDesignImg)) {
              _tmpCardDesignImg = null;
            } else {
              _tmpCardDesignImg = _cursor.getString(_cursorIndexOfCardDesignImg);
            }
            final String _tmpSmallCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfSmallCardDesignImg)) {
              _tmpSmallCardDesignImg = null;
            } else {
              _tmpSmallCardDesignImg = _cursor.getString(_cursorIndexOfSmallCardDesignImg);
            }
            final String _tmpBrandLogoImg;
            if (_cursor.isNull(_cursorIndexOfBrandLogoImg)) {
              _tmpBrandLogoImg = null;
            } else {
              _tmpBrandLogoImg = _cursor.getString(_cursorIndexOfBrandLogoImg);
            }
            final String _tmpCardStatus;
            if (_cursor.isNull(_cursorIndexOfCardStatus)) {
              _tmpCardStatus = null;
            } else {
              _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMainScreenCardBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardBackgroundImg)) {
              _tmpMainScreenCardBackgroundImg = null;
            } else {
              _tmpMainScreenCardBackgroundImg = _cursor.getString(_cursorIndexOfMainScreenCardBackgroundImg);
            }
            final String _tmpMainScreenCardIcon;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardIcon)) {
              _tmpMainScreenCardIcon = null;
            } else {
              _tmpMainScreenCardIcon = _cursor.getString(_cursorIndexOfMainScreenCardIcon);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBalanceColor;
            if (_cursor.isNull(_cursorIndexOfBalanceColor)) {
              _tmpBalanceColor = null;
            } else {
              _tmpBalanceColor = _cursor.getString(_cursorIndexOfBalanceColor);
            }
            final Boolean _tmpNeedUpdateBalance;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfNeedUpdateBalance)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfNeedUpdateBalance);
            }
            if (_tmp_10 == null) {
              _tmpNeedUpdateBalance = null;
            } else {
              _tmpNeedUpdateBalance = _tmp_10 != 0;
            }
            final String _tmpShortcut;
            if (_cursor.isNull(_cursorIndexOfShortcut)) {
              _tmpShortcut = null;
            } else {
              _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
            }
            // A NULL positionOrder stays null in the entity, consistent with such rows sorting
            // first in this query.
            final boolean _tmpIsVerified;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_11 != 0;
            final String _tmpQrSecret;
            if (_cursor.isNull(_cursorIndexOfQrSecret)) {
              _tmpQrSecret = null;
            } else {
              _tmpQrSecret = _cursor.getString(_cursorIndexOfQrSecret);
            }
            final Boolean _tmpLocal;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfLocal);
            }
            if (_tmp_12 == null) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _tmp_12 != 0;
            }
            final Boolean _tmpLinked;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLinked)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfLinked);
            }
            if (_tmp_13 == null) {
              _tmpLinked = null;
            } else {
              _tmpLinked = _tmp_13 != 0;
            }
            // isVerified is read without a null check, since the adapter always stores 0 or 1.
            final boolean _tmpIsMonitoringOn;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsMonitoringOn);
            _tmpIsMonitoringOn = _tmp_14 != 0;
            final String _tmpMonitoringErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMonitoringErrorMessage)) {
              _tmpMonitoringErrorMessage = null;
            } else {
              _tmpMonitoringErrorMessage = _cursor.getString(_cursorIndexOfMonitoringErrorMessage);
            }
            final String _tmpSystem;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmpSystem = null;
            } else {
              _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
            }
            final Boolean _tmpHideMain;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHideMain)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfHideMain);
            }
            if (_tmp_15 == null) {
              _tmpHideMain = null;
            } else {
              _tmpHideMain = _tmp_15 != 0;
            }
            final Boolean _tmpHidePayment;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHidePayment)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHidePayment);
            }
            if (_tmp_16 == null) {
              _tmpHidePayment = null;
            } else {
              _tmpHidePayment = _tmp_16 != 0;
            }
            final boolean _tmpGooglePayAdded;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfGooglePayAdded);
            _tmpGooglePayAdded = _tmp_17 != 0;
            final String _tmpCardHolderName;
            if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
              _tmpCardHolderName = null;
            } else {
              _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
            }
            // The same primitive read applies to isMonitoringOn: 0 is false and any other value is
            // true.
            _item = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each row becomes a new entity, appended in cursor order, which is the positionOrder
          // order set in the SQL.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The cursor is closed after each run. The statement remains for the next emission and is
        // released in finalize below.
        _statement.release();
      }
    });
  }

  // Released only when the callable is finalized, since this Flow may run call again after every
  // change to card.
  @Override
  public List<CardEntity> getCards() {
    final String _sql = "SELECT * FROM card";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Returns all cards at once on the caller's thread, in no guaranteed order since the SQL has
    // no ORDER BY. Unlike loadCards, it does not watch for later changes.
    __db.assertNotSuspendingTransaction();
    // Throws if called while the thread is inside a suspending Room transaction, where blocking
    // database calls are not allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
      final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCacheDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDateAndTime");
      final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
      final int _cursorIndexOfIsBalanceQueryable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBalanceQueryable");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtual");
      final int _cursorIndexOfIsInstant = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstant");
      final int _cursorIndexOfIsAlifCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlifCard");
      final int _cursorIndexOfSupportECom = CursorUtil.getColumnIndexOrThrow(_cursor, "supportECom");
      final int _cursorIndexOfEComStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eComStatus");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final int _cursorIndexOfIncludeToTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "includeToTotalBalance");
      final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
      final int _cursorIndexOfCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignImg");
      final int _cursorIndexOfSmallCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallCardDesignImg");
      final int _cursorIndexOfBrandLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogoImg");
      final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMainScreenCardBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardBackgroundImg");
      final int _cursorIndexOfMainScreenCardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardIcon");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceColor");
      final int _cursorIndexOfNeedUpdateBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdateBalance");
      final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfQrSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "qrSecret");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "linked");
      final int _cursorIndexOfIsMonitoringOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonitoringOn");
      final int _cursorIndexOfMonitoringErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoringErrorMessage");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfHideMain = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMain");
      final int _cursorIndexOfHidePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePayment");
      final int _cursorIndexOfGooglePayAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayAdded");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
      // Runs the query directly on this thread. All rows are read into the list before the cursor
      // is closed in finally.
      final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CardEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Integer _tmpCardID;
        if (_cursor.isNull(_cursorIndexOfCardID)) {
          _tmpCardID = null;
        } else {
          _tmpCardID = _cursor.getInt(_cursorIndexOfCardID);
        }
        final String _tmpMaskedNumber;
        if (_cursor.isNull(_cursorIndexOfMaskedNumber)) {
          _tmpMaskedNumber = null;
        } else {
          _tmpMaskedNumber = _cursor.getString(_cursorIndexOfMaskedNumber);
        }
        final boolean _tmpIsDefault;
        // An empty table returns an empty list rather than null.
        final int _isDefaultValue;
        _isDefaultValue = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _isDefaultValue != 0;
        final String _tmpBalanceOrigin;
        if (_cursor.isNull(_cursorIndexOfBalanceOrigin)) {
          _tmpBalanceOrigin = null;
        } else {
          _tmpBalanceOrigin = _cursor.getString(_cursorIndexOfBalanceOrigin);
        }
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        final String _tmpCacheDateAndTime;
        if (_cursor.isNull(_cursorIndexOfCacheDateAndTime)) {
          _tmpCacheDateAndTime = null;
        } else {
          _tmpCacheDateAndTime = _cursor.getString(_cursorIndexOfCacheDateAndTime);
        }
        final String _tmpGate;
        if (_cursor.isNull(_cursorIndexOfGate)) {
          _tmpGate = null;
        } else {
          _tmpGate = _cursor.getString(_cursorIndexOfGate);
        }
        // Locals here are named after their column (for example _isDefaultValue) instead of
        // _tmp_N, but the conversions are the same as in the other read methods.
        final Boolean _tmpIsBalanceQueryable;
        final Integer _isBalanceQueryableValue;
        if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
          _isBalanceQueryableValue = null;
        } else {
          _isBalanceQueryableValue = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
        }
        if (_isBalanceQueryableValue == null) {
          _tmpIsBalanceQueryable = null;
        } else {
          _tmpIsBalanceQueryable = _isBalanceQueryableValue != 0;
        }
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        final Boolean _tmpIsVirtual;
        final Integer _isVirtualValue;
        if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
          _isVirtualValue = null;
        } else {
          _isVirtualValue = _cursor.getInt(_cursorIndexOfIsVirtual);
        }
        if (_isVirtualValue == null) {
          _tmpIsVirtual = null;
        } else {
          _tmpIsVirtual = _isVirtualValue != 0;
        }
        final Boolean _tmpIsInstant;
        final Integer _isInstantValue;
        if (_cursor.isNull(_cursorIndexOfIsInstant)) {
          _isInstantValue = null;
        } else {
          _isInstantValue = _cursor.getInt(_cursorIndexOfIsInstant);
        }
        if (_isInstantValue == null) {
          _tmpIsInstant = null;
        } else {
          _tmpIsInstant = _isInstantValue != 0;
        }
        final Boolean _tmpIsAlifCard;
        final Integer _isAlifCardValue;
        if (_cursor.isNull(_cursorIndexOfIsAlifCard)) {
          _isAlifCardValue = null;
        } else {
          _isAlifCardValue = _cursor.getInt(_cursorIndexOfIsAlifCard);
        }
        if (_isAlifCardValue == null) {
          _tmpIsAlifCard = null;
        } else {
          _tmpIsAlifCard = _isAlifCardValue != 0;
        }
        final Boolean _tmpSupportECom;
        final Integer _supportEComValue;
        if (_cursor.isNull(_cursorIndexOfSupportECom)) {
          _supportEComValue = null;
        } else {
          _supportEComValue = _cursor.getInt(_cursorIndexOfSupportECom);
        }
        if (_supportEComValue == null) {
          _tmpSupportECom = null;
        } else {
          _tmpSupportECom = _supportEComValue != 0;
        }
        final Boolean _tmpEComStatus;
        final Integer _eComStatusValue;
        if (_cursor.isNull(_cursorIndexOfEComStatus)) {
          _eComStatusValue = null;
        } else {
          _eComStatusValue = _cursor.getInt(_cursorIndexOfEComStatus);
        }
        if (_eComStatusValue == null) {
          _tmpEComStatus = null;
        } else {
          _tmpEComStatus = _eComStatusValue != 0;
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        // isBalanceQueryable: NULL gives null; otherwise a nonzero value means true and 0 means
        // false.
        final String _accountsJson;
        if (_cursor.isNull(_cursorIndexOfAccounts)) {
          _accountsJson = null;
        } else {
          _accountsJson = _cursor.getString(_cursorIndexOfAccounts);
        }
        final List<CardAccount> _tmpAccounts;
        // _accountsJson holds the raw stored text, and jsonToList on the converter turns it into
        // the account list.
        _tmpAccounts = __cardAccountConverter.jsonToList(_accountsJson);
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        final Boolean _tmpNeedUpdate;
        final Integer _needUpdateValue;
        if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
          _needUpdateValue = null;
        } else {
          _needUpdateValue = _cursor.getInt(_cursorIndexOfNeedUpdate);
        }
        if (_needUpdateValue == null) {
          _tmpNeedUpdate = null;
        } else {
          _tmpNeedUpdate = _needUpdateValue != 0;
        }
        final Boolean _tmpIncludeToTotalBalance;
        final Integer _includeToTotalBalanceValue;
        if (_cursor.isNull(_cursorIndexOfIncludeToTotalBalance)) {
          _includeToTotalBalanceValue = null;
        } else {
          _includeToTotalBalanceValue = _cursor.getInt(_cursorIndexOfIncludeToTotalBalance);
        }
        if (_includeToTotalBalanceValue == null) {
          _tmpIncludeToTotalBalance = null;
        } else {
          _tmpIncludeToTotalBalance = _includeToTotalBalanceValue != 0;
        }
        // Uses the converter field directly rather than an accessor; it is the same instance
        // either way.
        final Integer _tmpPositionOrder;
        if (_cursor.isNull(_cursorIndexOfPositionOrder)) {
          _tmpPositionOrder = null;
        } else {
          _tmpPositionOrder = _cursor.getInt(_cursorIndexOfPositionOrder);
        }
        final String _tmpCardDesignImg;
        if (_cursor.isNull(_cursorIndexOfCardDesignImg)) {
          _tmpCardDesignImg = null;
        } else {
          _tmpCardDesignImg = _cursor.getString(_cursorIndexOfCardDesignImg);
        }
        final String _tmpSmallCardDesignImg;
        if (_cursor.isNull(_cursorIndexOfSmallCardDesignImg)) {
          _tmpSmallCardDesignImg = null;
        } else {
          _tmpSmallCardDesignImg = _cursor.getString(_cursorIndexOfSmallCardDesignImg);
        }
        final String _tmpBrandLogoImg;
        if (_cursor.isNull(_cursorIndexOfBrandLogoImg)) {
          _tmpBrandLogoImg = null;
        } else {
          _tmpBrandLogoImg = _cursor.getString(_cursorIndexOfBrandLogoImg);
        }
        final String _tmpCardStatus;
        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
          _tmpCardStatus = null;
        } else {
          _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpMainScreenCardBackgroundImg;
        if (_cursor.isNull(_cursorIndexOfMainScreenCardBackgroundImg)) {
          _tmpMainScreenCardBackgroundImg = null;
        } else {
          _tmpMainScreenCardBackgroundImg = _cursor.getString(_cursorIndexOfMainScreenCardBackgroundImg);
        }
        final String _tmpMainScreenCardIcon;
        if (_cursor.isNull(_cursorIndexOfMainScreenCardIcon)) {
          _tmpMainScreenCardIcon = null;
        } else {
          _tmpMainScreenCardIcon = _cursor.getString(_cursorIndexOfMainScreenCardIcon);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getString(_cursorIndexOfStart);
        }
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpBalanceColor;
        if (_cursor.isNull(_cursorIndexOfBalanceColor)) {
          _tmpBalanceColor = null;
        } else {
          _tmpBalanceColor = _cursor.getString(_cursorIndexOfBalanceColor);
        }
        final Boolean _tmpNeedUpdateBalance;
        final Integer _needUpdateBalanceValue;
        if (_cursor.isNull(_cursorIndexOfNeedUpdateBalance)) {
          _needUpdateBalanceValue = null;
        } else {
          _needUpdateBalanceValue = _cursor.getInt(_cursorIndexOfNeedUpdateBalance);
        }
        if (_needUpdateBalanceValue == null) {
          _tmpNeedUpdateBalance = null;
        } else {
          _tmpNeedUpdateBalance = _needUpdateBalanceValue != 0;
        }
        final String _tmpShortcut;
        if (_cursor.isNull(_cursorIndexOfShortcut)) {
          _tmpShortcut = null;
        } else {
          _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
        }
        // positionOrder is null for a NULL column and is boxed otherwise.
        final boolean _tmpIsVerified;
        final int _isVerifiedValue;
        _isVerifiedValue = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _isVerifiedValue != 0;
        final String _tmpQrSecret;
        if (_cursor.isNull(_cursorIndexOfQrSecret)) {
          _tmpQrSecret = null;
        } else {
          _tmpQrSecret = _cursor.getString(_cursorIndexOfQrSecret);
        }
        final Boolean _tmpLocal;
        final Integer _localValue;
        if (_cursor.isNull(_cursorIndexOfLocal)) {
          _localValue = null;
        } else {
          _localValue = _cursor.getInt(_cursorIndexOfLocal);
        }
        if (_localValue == null) {
          _tmpLocal = null;
        } else {
          _tmpLocal = _localValue != 0;
        }
        final Boolean _tmpLinked;
        final Integer _linkedValue;
        if (_cursor.isNull(_cursorIndexOfLinked)) {
          _linkedValue = null;
        } else {
          _linkedValue = _cursor.getInt(_cursorIndexOfLinked);
        }
        if (_linkedValue == null) {
          _tmpLinked = null;
        } else {
          _tmpLinked = _linkedValue != 0;
        }
        // isVerified has no null path, matching the adapter's write.
        final boolean _tmpIsMonitoringOn;
        final int _isMonitoringOnValue;
        _isMonitoringOnValue = _cursor.getInt(_cursorIndexOfIsMonitoringOn);
        _tmpIsMonitoringOn = _isMonitoringOnValue != 0;
        final String _tmpMonitoringErrorMessage;
        if (_cursor.isNull(_cursorIndexOfMonitoringErrorMessage)) {
          _tmpMonitoringErrorMessage = null;
        } else {
          _tmpMonitoringErrorMessage = _cursor.getString(_cursorIndexOfMonitoringErrorMessage);
        }
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final Boolean _tmpHideMain;
        final Integer _hideMainValue;
        if (_cursor.isNull(_cursorIndexOfHideMain)) {
          _hideMainValue = null;
        } else {
          _hideMainValue = _cursor.getInt(_cursorIndexOfHideMain);
        }
        if (_hideMainValue == null) {
          _tmpHideMain = null;
        } else {
          _tmpHideMain = _hideMainValue != 0;
        }
        final Boolean _tmpHidePayment;
        final Integer _hidePaymentValue;
        if (_cursor.isNull(_cursorIndexOfHidePayment)) {
          _hidePaymentValue = null;
        } else {
          _hidePaymentValue = _cursor.getInt(_cursorIndexOfHidePayment);
        }
        if (_hidePaymentValue == null) {
          _tmpHidePayment = null;
        } else {
          _tmpHidePayment = _hidePaymentValue != 0;
        }
        final boolean _tmpGooglePayAdded;
        final int _googlePayAddedValue;
        _googlePayAddedValue = _cursor.getInt(_cursorIndexOfGooglePayAdded);
        _tmpGooglePayAdded = _googlePayAddedValue != 0;
        final String _tmpCardHolderName;
        if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
          _tmpCardHolderName = null;
        } else {
          _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
        }
        // isMonitoringOn is read as a primitive: nonzero is true.
        _item = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Builds each entity in the constructor's positional order and appends it to the list.
      _cursor.close();
      _statement.release();
    }
  }


  @Override
  public Object insertCard(final CardEntity card, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Closes the cursor and releases the statement together, since this blocking query runs
        // exactly once.
        CardDao_Impl.accessDatabase(CardDao_Impl.this).beginTransaction();
        try {
          // Inserts or replaces one card, suspending while Room runs the write on its transaction
          // executor. Because the adapter's SQL is INSERT OR REPLACE, inserting a card whose key
          // already exists overwrites the stored row.
          CardDao_Impl.accessInsertionAdapter(CardDao_Impl.this).insert(card);
          CardDao_Impl.accessDatabase(CardDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          CardDao_Impl.accessDatabase(CardDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertCards(final List<CardEntity> cards) {
    // The explicit transaction makes the insert all-or-nothing. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds all 48 columns from card through bind, executes
      // it and releases it.
      __insertionAdapterOfCardEntity.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getInstallmentCard(final String cardType,
      final Continuation<? super CardEntity> $completion) {
    final String _sql = "SELECT * FROM card WHERE cardType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Inserts or replaces a batch on the caller's thread, all inside one transaction, so if any
    // card fails, none of the batch is kept. An empty list commits an empty transaction and
    // changes nothing.
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardType);
    }
    // Rejects calls from a thread inside a suspending Room transaction, because this method
    // blocks.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CardEntity>() {
      @Override
      public CardEntity call() throws Exception {
        // The adapter binds and runs the statement once per card, reusing one acquired statement
        // for the whole list. Duplicates within the list follow OR REPLACE, so the later card
        // wins.
        final Cursor _cursor = DBUtil.query(CardDao_Impl.accessDatabase(CardDao_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCacheDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDateAndTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfIsBalanceQueryable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBalanceQueryable");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtual");
          final int _cursorIndexOfIsInstant = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstant");
          final int _cursorIndexOfIsAlifCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlifCard");
          final int _cursorIndexOfSupportECom = CursorUtil.getColumnIndexOrThrow(_cursor, "supportECom");
          final int _cursorIndexOfEComStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eComStatus");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfIncludeToTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "includeToTotalBalance");
          final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
          final int _cursorIndexOfCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignImg");
          final int _cursorIndexOfSmallCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallCardDesignImg");
          final int _cursorIndexOfBrandLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogoImg");
          final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMainScreenCardBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardBackgroundImg");
          final int _cursorIndexOfMainScreenCardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardIcon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceColor");
          final int _cursorIndexOfNeedUpdateBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdateBalance");
          final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfQrSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "qrSecret");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "linked");
          final int _cursorIndexOfIsMonitoringOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonitoringOn");
          final int _cursorIndexOfMonitoringErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoringErrorMessage");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfHideMain = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMain");
          final int _cursorIndexOfHidePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePayment");
          final int _cursorIndexOfGooglePayAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayAdded");
          final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
          final CardEntity _result;
          // Loads, once, the first card whose cardType equals the given text, or null if none
          // does, suspending the caller meanwhile. For example, getInstallmentCard("installments")
          // looks for the same cardType value that findInstallmentCard uses, but reads only once
          // and does not watch for changes.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpCardID;
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _tmpCardID = null;
            } else {
              _tmpCardID = _cursor.getInt(_cursorIndexOfCardID);
            }
            final String _tmpMaskedNumber;
            if (_cursor.isNull(_cursorIndexOfMaskedNumber)) {
              _tmpMaskedNumber = null;
            } else {
              _tmpMaskedNumber = _cursor.getString(_cursorIndexOfMaskedNumber);
            }
            // A null cardType binds NULL. Since cardType = NULL is never true, the result is then
            // null.
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpBalanceOrigin;
            if (_cursor.isNull(_cursorIndexOfBalanceOrigin)) {
              _tmpBalanceOrigin = null;
            } else {
              _tmpBalanceOrigin = _cursor.getString(_cursorIndexOfBalanceOrigin);
            }
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpCacheDateAndTime;
            if (_cursor.isNull(_cursorIndexOfCacheDateAndTime)) {
              _tmpCacheDateAndTime = null;
            } else {
              _tmpCacheDateAndTime = _cursor.getString(_cursorIndexOfCacheDateAndTime);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final Boolean _tmpIsBalanceQueryable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
            }
            if (_tmp_1 == null) {
              _tmpIsBalanceQueryable = null;
            } else {
              _tmpIsBalanceQueryable = _tmp_1 != 0;
            }
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final Boolean _tmpIsVirtual;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVirtual);
            }
            if (_tmp_2 == null) {
              _tmpIsVirtual = null;
            } else {
              _tmpIsVirtual = _tmp_2 != 0;
            }
            final Boolean _tmpIsInstant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsInstant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsInstant);
            }
            if (_tmp_3 == null) {
              _tmpIsInstant = null;
            } else {
              _tmpIsInstant = _tmp_3 != 0;
            }
            final Boolean _tmpIsAlifCard;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAlifCard)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlifCard);
            }
            if (_tmp_4 == null) {
              _tmpIsAlifCard = null;
            } else {
              _tmpIsAlifCard = _tmp_4 != 0;
            }
            final Boolean _tmpSupportECom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSupportECom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSupportECom);
            }
            if (_tmp_5 == null) {
              _tmpSupportECom = null;
            } else {
              _tmpSupportECom = _tmp_5 != 0;
            }
            final Boolean _tmpEComStatus;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEComStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEComStatus);
            }
            if (_tmp_6 == null) {
              _tmpEComStatus = null;
            } else {
              _tmpEComStatus = _tmp_6 != 0;
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            // Lets Room cancel the running query when the calling coroutine is cancelled.
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAccounts);
            }
            final List<CardAccount> _tmpAccounts;
            _tmpAccounts = CardDao_Impl.accessCardAccountConverter(CardDao_Impl.this).jsonToList(_tmp_7);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final Boolean _tmpNeedUpdate;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            }
            if (_tmp_8 == null) {
              _tmpNeedUpdate = null;
            } else {
              _tmpNeedUpdate = _tmp_8 != 0;
            }
            final Boolean _tmpIncludeToTotalBalance;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIncludeToTotalBalance)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIncludeToTotalBalance);
            }
            if (_tmp_9 == null) {
              _tmpIncludeToTotalBalance = null;
            } else {
              _tmpIncludeToTotalBalance = _tmp_9 != 0;
            }
            // accessDatabase returns the same __db as the other accessors.
            final Integer _tmpPositionOrder;
            if (_cursor.isNull(_cursorIndexOfPositionOrder)) {
              _tmpPositionOrder = null;
            } else {
              _tmpPositionOrder = _cursor.getInt(_cursorIndexOfPositionOrder);
            }
            final String _tmpCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfCardDesignImg)) {
              _tmpCardDesignImg = null;
            } else {
              _tmpCardDesignImg = _cursor.getString(_cursorIndexOfCardDesignImg);
            }
            final String _tmpSmallCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfSmallCardDesignImg)) {
              _tmpSmallCardDesignImg = null;
            } else {
              _tmpSmallCardDesignImg = _cursor.getString(_cursorIndexOfSmallCardDesignImg);
            }
            final String _tmpBrandLogoImg;
            if (_cursor.isNull(_cursorIndexOfBrandLogoImg)) {
              _tmpBrandLogoImg = null;
            } else {
              _tmpBrandLogoImg = _cursor.getString(_cursorIndexOfBrandLogoImg);
            }
            final String _tmpCardStatus;
            if (_cursor.isNull(_cursorIndexOfCardStatus)) {
              _tmpCardStatus = null;
            } else {
              _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMainScreenCardBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardBackgroundImg)) {
              _tmpMainScreenCardBackgroundImg = null;
            } else {
              _tmpMainScreenCardBackgroundImg = _cursor.getString(_cursorIndexOfMainScreenCardBackgroundImg);
            }
            final String _tmpMainScreenCardIcon;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardIcon)) {
              _tmpMainScreenCardIcon = null;
            } else {
              _tmpMainScreenCardIcon = _cursor.getString(_cursorIndexOfMainScreenCardIcon);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBalanceColor;
            if (_cursor.isNull(_cursorIndexOfBalanceColor)) {
              _tmpBalanceColor = null;
            } else {
              _tmpBalanceColor = _cursor.getString(_cursorIndexOfBalanceColor);
            }
            final Boolean _tmpNeedUpdateBalance;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfNeedUpdateBalance)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfNeedUpdateBalance);
            }
            if (_tmp_10 == null) {
              _tmpNeedUpdateBalance = null;
            } else {
              _tmpNeedUpdateBalance = _tmp_10 != 0;
            }
            final String _tmpShortcut;
            if (_cursor.isNull(_cursorIndexOfShortcut)) {
              _tmpShortcut = null;
            } else {
              _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
            }
            // Only the first matching row is used. With no ORDER BY, which row that is when
            // several share the type is up to SQLite.
            final boolean _tmpIsVerified;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_11 != 0;
            final String _tmpQrSecret;
            if (_cursor.isNull(_cursorIndexOfQrSecret)) {
              _tmpQrSecret = null;
            } else {
              _tmpQrSecret = _cursor.getString(_cursorIndexOfQrSecret);
            }
            final Boolean _tmpLocal;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfLocal);
            }
            if (_tmp_12 == null) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _tmp_12 != 0;
            }
            final Boolean _tmpLinked;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLinked)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfLinked);
            }
            if (_tmp_13 == null) {
              _tmpLinked = null;
            } else {
              _tmpLinked = _tmp_13 != 0;
            }
            // isDefault is read as a primitive: nonzero is true.
            final boolean _tmpIsMonitoringOn;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsMonitoringOn);
            _tmpIsMonitoringOn = _tmp_14 != 0;
            final String _tmpMonitoringErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMonitoringErrorMessage)) {
              _tmpMonitoringErrorMessage = null;
            } else {
              _tmpMonitoringErrorMessage = _cursor.getString(_cursorIndexOfMonitoringErrorMessage);
            }
            final String _tmpSystem;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmpSystem = null;
            } else {
              _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
            }
            final Boolean _tmpHideMain;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHideMain)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfHideMain);
            }
            if (_tmp_15 == null) {
              _tmpHideMain = null;
            } else {
              _tmpHideMain = _tmp_15 != 0;
            }
            final Boolean _tmpHidePayment;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHidePayment)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHidePayment);
            }
            if (_tmp_16 == null) {
              _tmpHidePayment = null;
            } else {
              _tmpHidePayment = _tmp_16 != 0;
            }
            final boolean _tmpGooglePayAdded;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfGooglePayAdded);
            _tmpGooglePayAdded = _tmp_17 != 0;
            final String _tmpCardHolderName;
            if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
              _tmpCardHolderName = null;
            } else {
              _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
            }
            // _tmp_7 is the raw accounts text, null for a NULL column. The next statement parses
            // it with the shared converter.
            _result = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // positionOrder keeps NULL as null.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CardEntity>> loadCards() {
    // isVerified: 0 is false and any other value is true.
    final String _sql = "SELECT * FROM card ";
    // isMonitoringOn is read without a null check, since every write path stores 0 or 1.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"card"}, new Callable<List<CardEntity>>() {
      @Override
      public List<CardEntity> call() {
        // Uses the same 48-argument order as the insert's column list.
        final Cursor _cursor = DBUtil.query(CardDao_Impl.getDatabase(CardDao_Impl.this), statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCacheDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDateAndTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfIsBalanceQueryable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBalanceQueryable");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtual");
          final int _cursorIndexOfIsInstant = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstant");
          final int _cursorIndexOfIsAlifCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlifCard");
          final int _cursorIndexOfSupportECom = CursorUtil.getColumnIndexOrThrow(_cursor, "supportECom");
          final int _cursorIndexOfEComStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eComStatus");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfIncludeToTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "includeToTotalBalance");
          final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
          final int _cursorIndexOfCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignImg");
          final int _cursorIndexOfSmallCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallCardDesignImg");
          final int _cursorIndexOfBrandLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogoImg");
          final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMainScreenCardBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardBackgroundImg");
          final int _cursorIndexOfMainScreenCardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardIcon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceColor");
          final int _cursorIndexOfNeedUpdateBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdateBalance");
          final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfQrSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "qrSecret");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "linked");
          final int _cursorIndexOfIsMonitoringOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonitoringOn");
          final int _cursorIndexOfMonitoringErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoringErrorMessage");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfHideMain = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMain");
          final int _cursorIndexOfHidePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePayment");
          final int _cursorIndexOfGooglePayAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayAdded");
          final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
          // The one-shot statement is released right after the cursor closes.
          final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CardEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpCardID;
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _tmpCardID = null;
            } else {
              _tmpCardID = _cursor.getInt(_cursorIndexOfCardID);
            }
            final String _tmpMaskedNumber;
            if (_cursor.isNull(_cursorIndexOfMaskedNumber)) {
              _tmpMaskedNumber = null;
            } else {
              _tmpMaskedNumber = _cursor.getString(_cursorIndexOfMaskedNumber);
            }
            // Returns a Flow of every card in no particular order, emitted again after any change
            // to card. getCards is the one-shot, blocking counterpart.
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpBalanceOrigin;
            if (_cursor.isNull(_cursorIndexOfBalanceOrigin)) {
              _tmpBalanceOrigin = null;
            } else {
              _tmpBalanceOrigin = _cursor.getString(_cursorIndexOfBalanceOrigin);
            }
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpCacheDateAndTime;
            if (_cursor.isNull(_cursorIndexOfCacheDateAndTime)) {
              _tmpCacheDateAndTime = null;
            } else {
              _tmpCacheDateAndTime = _cursor.getString(_cursorIndexOfCacheDateAndTime);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final Boolean _tmpIsBalanceQueryable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
            }
            if (_tmp_1 == null) {
              _tmpIsBalanceQueryable = null;
            } else {
              _tmpIsBalanceQueryable = _tmp_1 != 0;
            }
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final Boolean _tmpIsVirtual;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVirtual);
            }
            if (_tmp_2 == null) {
              _tmpIsVirtual = null;
            } else {
              _tmpIsVirtual = _tmp_2 != 0;
            }
            final Boolean _tmpIsInstant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsInstant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsInstant);
            }
            if (_tmp_3 == null) {
              _tmpIsInstant = null;
            } else {
              _tmpIsInstant = _tmp_3 != 0;
            }
            final Boolean _tmpIsAlifCard;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAlifCard)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlifCard);
            }
            if (_tmp_4 == null) {
              _tmpIsAlifCard = null;
            } else {
              _tmpIsAlifCard = _tmp_4 != 0;
            }
            final Boolean _tmpSupportECom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSupportECom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSupportECom);
            }
            if (_tmp_5 == null) {
              _tmpSupportECom = null;
            } else {
              _tmpSupportECom = _tmp_5 != 0;
            }
            final Boolean _tmpEComStatus;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEComStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEComStatus);
            }
            if (_tmp_6 == null) {
              _tmpEComStatus = null;
            } else {
              _tmpEComStatus = _tmp_6 != 0;
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAccounts);
            }
            // Has no WHERE or ORDER BY; the trailing space in the SQL has no effect.
            final List<CardAccount> _tmpAccounts = CardDao_Impl.getCardAccountConverter(CardDao_Impl.this).jsonToList(_tmp_7);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final Boolean _tmpNeedUpdate;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            }
            if (_tmp_8 == null) {
              _tmpNeedUpdate = null;
            } else {
              _tmpNeedUpdate = _tmp_8 != 0;
            }
            final Boolean _tmpIncludeToTotalBalance;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIncludeToTotalBalance)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIncludeToTotalBalance);
            }
            if (_tmp_9 == null) {
              _tmpIncludeToTotalBalance = null;
            } else {
              _tmpIncludeToTotalBalance = _tmp_9 != 0;
            }
            // This local is named statement, without the leading underscore, and both call and
            // finalize refer to it.
            final Integer _tmpPositionOrder;
            if (_cursor.isNull(_cursorIndexOfPositionOrder)) {
              _tmpPositionOrder = null;
            } else {
              _tmpPositionOrder = _cursor.getInt(_cursorIndexOfPositionOrder);
            }
            final String _tmpCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfCardDesignImg)) {
              _tmpCardDesignImg = null;
            } else {
              _tmpCardDesignImg = _cursor.getString(_cursorIndexOfCardDesignImg);
            }
            final String _tmpSmallCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfSmallCardDesignImg)) {
              _tmpSmallCardDesignImg = null;
            } else {
              _tmpSmallCardDesignImg = _cursor.getString(_cursorIndexOfSmallCardDesignImg);
            }
            final String _tmpBrandLogoImg;
            if (_cursor.isNull(_cursorIndexOfBrandLogoImg)) {
              _tmpBrandLogoImg = null;
            } else {
              _tmpBrandLogoImg = _cursor.getString(_cursorIndexOfBrandLogoImg);
            }
            final String _tmpCardStatus;
            if (_cursor.isNull(_cursorIndexOfCardStatus)) {
              _tmpCardStatus = null;
            } else {
              _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMainScreenCardBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardBackgroundImg)) {
              _tmpMainScreenCardBackgroundImg = null;
            } else {
              _tmpMainScreenCardBackgroundImg = _cursor.getString(_cursorIndexOfMainScreenCardBackgroundImg);
            }
            final String _tmpMainScreenCardIcon;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardIcon)) {
              _tmpMainScreenCardIcon = null;
            } else {
              _tmpMainScreenCardIcon = _cursor.getString(_cursorIndexOfMainScreenCardIcon);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBalanceColor;
            if (_cursor.isNull(_cursorIndexOfBalanceColor)) {
              _tmpBalanceColor = null;
            } else {
              _tmpBalanceColor = _cursor.getString(_cursorIndexOfBalanceColor);
            }
            final Boolean _tmpNeedUpdateBalance;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfNeedUpdateBalance)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfNeedUpdateBalance);
            }
            if (_tmp_10 == null) {
              _tmpNeedUpdateBalance = null;
            } else {
              _tmpNeedUpdateBalance = _tmp_10 != 0;
            }
            final String _tmpShortcut;
            if (_cursor.isNull(_cursorIndexOfShortcut)) {
              _tmpShortcut = null;
            } else {
              _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
            }
            // Each run opens its own cursor over the shared statement.
            final boolean _tmpIsVerified;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_11 != 0;
            final String _tmpQrSecret;
            if (_cursor.isNull(_cursorIndexOfQrSecret)) {
              _tmpQrSecret = null;
            } else {
              _tmpQrSecret = _cursor.getString(_cursorIndexOfQrSecret);
            }
            final Boolean _tmpLocal;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfLocal);
            }
            if (_tmp_12 == null) {
              _tmpLocal = null;
            } else {
              _tmpLocal = _tmp_12 != 0;
            }
            final Boolean _tmpLinked;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLinked)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfLinked);
            }
            if (_tmp_13 == null) {
              _tmpLinked = null;
            } else {
              _tmpLinked = _tmp_13 != 0;
            }
            // Sized to the row count, so an empty table emits an empty list.
            final boolean _tmpIsMonitoringOn;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsMonitoringOn);
            _tmpIsMonitoringOn = _tmp_14 != 0;
            final String _tmpMonitoringErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMonitoringErrorMessage)) {
              _tmpMonitoringErrorMessage = null;
            } else {
              _tmpMonitoringErrorMessage = _cursor.getString(_cursorIndexOfMonitoringErrorMessage);
            }
            final String _tmpSystem;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmpSystem = null;
            } else {
              _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
            }
            final Boolean _tmpHideMain;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHideMain)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfHideMain);
            }
            if (_tmp_15 == null) {
              _tmpHideMain = null;
            } else {
              _tmpHideMain = _tmp_15 != 0;
            }
            final Boolean _tmpHidePayment;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHidePayment)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHidePayment);
            }
            if (_tmp_16 == null) {
              _tmpHidePayment = null;
            } else {
              _tmpHidePayment = _tmp_16 != 0;
            }
            final boolean _tmpGooglePayAdded;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfGooglePayAdded);
            _tmpGooglePayAdded = _tmp_17 != 0;
            final String _tmpCardHolderName;
            if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
              _tmpCardHolderName = null;
            } else {
              _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
            }
            // isDefault is read as a primitive int: nonzero is true.
            _item = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Accounts text is converted by the shared converter before the entity is built.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // A NULL positionOrder becomes null, not 0.
        statement.release();
      }
    });
  }


  @Override
  public Flow<List<CardEntity>> loadCardsWithOutInstallment() {
    // isVerified is read without a null check.
    final String _sql = "SELECT * FROM card WHERE cardType != 'installments' ORDER BY isVirtual, positionOrder ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"card"}, new Callable<List<CardEntity>>() {
      // isMonitoringOn: 0 is false and any other value is true.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CardEntity> call() {
        // The row is converted in the same constructor order as every other read and appended to
        // the list.
        final Cursor _cursor = DBUtil.query(CardDao_Impl.getDatabase(CardDao_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCacheDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDateAndTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
          final int _cursorIndexOfIsBalanceQueryable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBalanceQueryable");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
          final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtual");
          final int _cursorIndexOfIsInstant = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstant");
          final int _cursorIndexOfIsAlifCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlifCard");
          final int _cursorIndexOfSupportECom = CursorUtil.getColumnIndexOrThrow(_cursor, "supportECom");
          final int _cursorIndexOfEComStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eComStatus");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
          final int _cursorIndexOfIncludeToTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "includeToTotalBalance");
          final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
          final int _cursorIndexOfCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignImg");
          final int _cursorIndexOfSmallCardDesignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "smallCardDesignImg");
          final int _cursorIndexOfBrandLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogoImg");
          final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMainScreenCardBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardBackgroundImg");
          final int _cursorIndexOfMainScreenCardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenCardIcon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceColor");
          final int _cursorIndexOfNeedUpdateBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdateBalance");
          final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfQrSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "qrSecret");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "linked");
          final int _cursorIndexOfIsMonitoringOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonitoringOn");
          final int _cursorIndexOfMonitoringErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoringErrorMessage");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfHideMain = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMain");
          final int _cursorIndexOfHidePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePayment");
          final int _cursorIndexOfGooglePayAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayAdded");
          final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
          // The statement is kept for later emissions; only the cursor is closed.
          final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
          // Releases the shared statement once the Flow no longer needs the callable.
          while(_cursor.moveToNext()) {
            final CardEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpCardID;
            if (_cursor.isNull(_cursorIndexOfCardID)) {
              _tmpCardID = null;
            } else {
              _tmpCardID = _cursor.getInt(_cursorIndexOfCardID);
            }
            final String _tmpMaskedNumber;
            if (_cursor.isNull(_cursorIndexOfMaskedNumber)) {
              _tmpMaskedNumber = null;
            } else {
              _tmpMaskedNumber = _cursor.getString(_cursorIndexOfMaskedNumber);
            }
            // Returns a Flow of every card whose cardType is not 'installments', sorted first by
            // isVirtual and then by positionOrder. It is emitted again after each change to card.
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpBalanceOrigin;
            if (_cursor.isNull(_cursorIndexOfBalanceOrigin)) {
              _tmpBalanceOrigin = null;
            } else {
              _tmpBalanceOrigin = _cursor.getString(_cursorIndexOfBalanceOrigin);
            }
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpCacheDateAndTime;
            if (_cursor.isNull(_cursorIndexOfCacheDateAndTime)) {
              _tmpCacheDateAndTime = null;
            } else {
              _tmpCacheDateAndTime = _cursor.getString(_cursorIndexOfCacheDateAndTime);
            }
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final Boolean _tmpIsBalanceQueryable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
            }
            // An ascending sort on the stored 0/1 isVirtual puts non-virtual cards (0) before
            // virtual ones (1), with NULL isVirtual first of all. For example, rows (isVirtual,
            // positionOrder) = (1,1), (0,3), (0,1) come out as (0,1), (0,3), (1,1). A card whose
            // cardType is NULL is left out, because NULL != 'installments' is not true in SQL.
            _tmpIsBalanceQueryable = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            // finalize releases the one statement that every run of call shares.
            final Boolean _tmpIsVirtual;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsVirtual)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVirtual);
            }
            _tmpIsVirtual = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsInstant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsInstant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsInstant);
            }
            _tmpIsInstant = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsAlifCard;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAlifCard)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlifCard);
            }
            _tmpIsAlifCard = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpSupportECom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSupportECom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSupportECom);
            }
            _tmpSupportECom = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpEComStatus;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEComStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEComStatus);
            }
            _tmpEComStatus = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAccounts);
            }
            final List<CardAccount> _tmpAccounts;
            // Opens a new cursor over the same statement on each run.
            _tmpAccounts = CardDao_Impl.getCardAccountConverter(CardDao_Impl.this).jsonToList(_tmp_7);
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final Boolean _tmpNeedUpdate;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNeedUpdate)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfNeedUpdate);
            }
            _tmpNeedUpdate = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpIncludeToTotalBalance;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIncludeToTotalBalance)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIncludeToTotalBalance);
            }
            _tmpIncludeToTotalBalance = _tmp_9 == null ? null : _tmp_9 != 0;
            // Sized to the number of matching rows; no match gives an empty list.
            final Integer _tmpPositionOrder;
            if (_cursor.isNull(_cursorIndexOfPositionOrder)) {
              _tmpPositionOrder = null;
            } else {
              _tmpPositionOrder = _cursor.getInt(_cursorIndexOfPositionOrder);
            }
            final String _tmpCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfCardDesignImg)) {
              _tmpCardDesignImg = null;
            } else {
              _tmpCardDesignImg = _cursor.getString(_cursorIndexOfCardDesignImg);
            }
            final String _tmpSmallCardDesignImg;
            if (_cursor.isNull(_cursorIndexOfSmallCardDesignImg)) {
              _tmpSmallCardDesignImg = null;
            } else {
              _tmpSmallCardDesignImg = _cursor.getString(_cursorIndexOfSmallCardDesignImg);
            }
            final String _tmpBrandLogoImg;
            if (_cursor.isNull(_cursorIndexOfBrandLogoImg)) {
              _tmpBrandLogoImg = null;
            } else {
              _tmpBrandLogoImg = _cursor.getString(_cursorIndexOfBrandLogoImg);
            }
            final String _tmpCardStatus;
            if (_cursor.isNull(_cursorIndexOfCardStatus)) {
              _tmpCardStatus = null;
            } else {
              _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMainScreenCardBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardBackgroundImg)) {
              _tmpMainScreenCardBackgroundImg = null;
            } else {
              _tmpMainScreenCardBackgroundImg = _cursor.getString(_cursorIndexOfMainScreenCardBackgroundImg);
            }
            final String _tmpMainScreenCardIcon;
            if (_cursor.isNull(_cursorIndexOfMainScreenCardIcon)) {
              _tmpMainScreenCardIcon = null;
            } else {
              _tmpMainScreenCardIcon = _cursor.getString(_cursorIndexOfMainScreenCardIcon);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBalanceColor;
            if (_cursor.isNull(_cursorIndexOfBalanceColor)) {
              _tmpBalanceColor = null;
            } else {
              _tmpBalanceColor = _cursor.getString(_cursorIndexOfBalanceColor);
            }
            final Boolean _tmpNeedUpdateBalance;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfNeedUpdateBalance)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfNeedUpdateBalance);
            }
            _tmpNeedUpdateBalance = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpShortcut;
            if (_cursor.isNull(_cursorIndexOfShortcut)) {
              _tmpShortcut = null;
            } else {
              _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
            }
            // Visits rows in the order set by the ORDER BY, so the emitted list keeps that order.
            final boolean _tmpIsVerified;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_11 != 0;
            final String _tmpQrSecret;
            if (_cursor.isNull(_cursorIndexOfQrSecret)) {
              _tmpQrSecret = null;
            } else {
              _tmpQrSecret = _cursor.getString(_cursorIndexOfQrSecret);
            }
            final Boolean _tmpLocal;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLocal)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfLocal);
            }
            _tmpLocal = _tmp_12 == null ? null : _tmp_12 != 0;
            final Boolean _tmpLinked;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLinked)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfLinked);
            }
            _tmpLinked = _tmp_13 == null ? null : _tmp_13 != 0;
            // isDefault is read as a primitive: nonzero is true.
            final boolean _tmpIsMonitoringOn;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsMonitoringOn);
            _tmpIsMonitoringOn = _tmp_14 != 0;
            final String _tmpMonitoringErrorMessage;
            if (_cursor.isNull(_cursorIndexOfMonitoringErrorMessage)) {
              _tmpMonitoringErrorMessage = null;
            } else {
              _tmpMonitoringErrorMessage = _cursor.getString(_cursorIndexOfMonitoringErrorMessage);
            }
            final String _tmpSystem;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmpSystem = null;
            } else {
              _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
            }
            final Boolean _tmpHideMain;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHideMain)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfHideMain);
            }
            _tmpHideMain = _tmp_15 == null ? null : _tmp_15 != 0;
            final Boolean _tmpHidePayment;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHidePayment)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHidePayment);
            }
            _tmpHidePayment = _tmp_16 == null ? null : _tmp_16 != 0;
            final boolean _tmpGooglePayAdded;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfGooglePayAdded);
            _tmpGooglePayAdded = _tmp_17 != 0;
            final String _tmpCardHolderName;
            if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
              _tmpCardHolderName = null;
            } else {
              _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
            }
            // This is the conditional form of the three-state read: NULL gives null, 0 gives false
            // and anything else gives true.
            _item = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // isVirtual is the first sort key of this query. A stored 0 reads as false and sorts
          // ahead of true, and a NULL reads as null and sorts first.
          _cursor.close();
        }
      }
    });
  }

  // Parses the raw accounts text held in _tmp_7.
  @Override
  public Object updateCardByName(final String cardName, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // A NULL positionOrder stays null; within each isVirtual group such cards come first.
        final SupportSQLiteStatement _stmt = CardDao_Impl.getUpdateCardByNameStatement(CardDao_Impl.this).acquire();
        int _argIndex = 1;
        if (cardName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardName);
        }
        _argIndex = 2;
        // isVerified is read as 0 for false and nonzero for true.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          CardDao_Impl.getDatabase(CardDao_Impl.this).beginTransaction();
          try {
            // isMonitoringOn has no null path, matching every write to it.
            _stmt.executeUpdateDelete();
            CardDao_Impl.getDatabase(CardDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            CardDao_Impl.getDatabase(CardDao_Impl.this).endTransaction();
          }
        } finally {
          CardDao_Impl.getUpdateCardByNameStatement(CardDao_Impl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  // Static accessors that the query callables use to reach this DAO's members.
  static RoomDatabase accessDb(CardDao_Impl dao) {
    // The entity is built from the row in the fixed constructor order and appended to the list.
    return dao.__db;
  }

  static RoomDatabase accessDatabase(CardDao_Impl dao) {
    // The cursor is closed on each run; the statement stays bound for later runs.
    return dao.__db;
  }

  static RoomDatabase getDatabase(CardDao_Impl dao) {
    // Sets cardName on the row whose id matches, on Room's transaction executor. For example,
    // updateCardByName("Salary", "12") binds "Salary" to placeholder 1 and "12" to placeholder 2;
    // a null name stores NULL.
    return dao.__db;
  }

  static CardAccountConverter accessCardAccountConverter(CardDao_Impl dao) {
    // getUpdateCardByNameStatement returns the same shared statement field. The release in the
    // outer finally hands it back for the next call.
    return dao.__cardAccountConverter;
  }

  static CardAccountConverter getCardAccountConverter(CardDao_Impl dao) {
    // A null id matches no row, so nothing is renamed.
    return dao.__cardAccountConverter;
  }

  static EntityInsertionAdapter<CardEntity> accessInsertionAdapter(CardDao_Impl dao) {
    // If this throws, the transaction is not marked successful and the rename is rolled back.
    return dao.__insertionAdapterOfCardEntity;
  }

  static SharedSQLiteStatement accessPreparedStmtOfClearMonitoringErrorMessage(CardDao_Impl dao) {
    // Returns __db. It is used by clearMonitoringErrorMessage, deleteCardById and
    // findInstallmentCard.
    return dao.__preparedStmtOfClearMonitoringErrorMessage;
  }

  static SharedSQLiteStatement accessPreparedStmtOfDeleteCardById(CardDao_Impl dao) {
    // Returns the same __db. It is used by insertCard and getInstallmentCard.
    return dao.__preparedStmtOfDeleteCardById;
  }

  static SharedSQLiteStatement getUpdateCardByNameStatement(CardDao_Impl dao) {
    // Returns the same __db. It is used by getCardByID, by the Flow-returning reads other than
    // findInstallmentCard, and by updateCardByName.
    return dao.__preparedStmtOfUpdateCardByName;
  }
}
