package tj.alif.mobi.core.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import tj.alif.mobi.core.database.entity.CardEntity;
import tj.alif.mobi.core.model.card.CardAccount;

/**
 * Room DAO for the card table. Suspend methods run through CoroutinesRoom, the blocking ones run
 * on the caller's thread, and the reader returns a Flow that re-queries whenever the card table
 * changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl implements CardDao {
  private final RoomDatabase __db;

  // Shared prepared statement for deleteCards. Each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCards;

  @Override
  public Object clearMonitoringErrorMessage(final String message, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable inside a transaction context on Room's executor. The caller
    // suspends until it returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = CardDao_Impl.accessPreparedStmtOfClearMonitoringErrorMessage(CardDao_Impl.this).acquire();
        // Argument indexes start at 1 and target the single placeholder in the prepared update.
        int _argIndex = 1;
        // A null message is bound as SQL NULL rather than passed to bindString.
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        // Binding happens before the transaction starts, and the statement is released only after
        // the transaction has ended. The outer finally guarantees the release even if the update
        // or the commit throws.
        try {
          CardDao_Impl.accessDb(CardDao_Impl.this).beginTransaction();
          try {
            // The affected-row count is discarded, so updating zero rows is not treated as an
            // error.
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction would roll the update back.
            CardDao_Impl.accessDb(CardDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            CardDao_Impl.accessDb(CardDao_Impl.this).endTransaction();
          }
        } finally {
          // Returns the shared statement to its pool for the next clearMonitoringErrorMessage
          // call.
          CardDao_Impl.accessPreparedStmtOfClearMonitoringErrorMessage(CardDao_Impl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAndInsertCards(final List<CardEntity> list) {
    // Delete and insert share one transaction. If either step throws, setTransactionSuccessful is
    // skipped and the table is left as it was, never emptied halfway.
    __db.beginTransaction();
    try {
      CardDao.DefaultImpls.deleteAndInsertCards(CardDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteCardById(final String id, final Continuation<? super Unit> continuation) {
    // Runs in a transaction context off the caller's thread, just like
    // clearMonitoringErrorMessage.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = CardDao_Impl.accessPreparedStmtOfDeleteCardById(CardDao_Impl.this).acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          CardDao_Impl.accessDb(CardDao_Impl.this).beginTransaction();
          try {
            // The deleted-row count is ignored, so an id that matches nothing completes normally.
            _stmt.executeUpdateDelete();
            CardDao_Impl.accessDb(CardDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            CardDao_Impl.accessDb(CardDao_Impl.this).endTransaction();
          }
        } finally {
          // Released in the outer finally so a failed delete still frees the shared statement.
          CardDao_Impl.accessPreparedStmtOfDeleteCardById(CardDao_Impl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteCards() {
    // This method blocks. Room throws here if it is called inside a suspending transaction, where
    // a blocking call could deadlock on the transaction thread.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired once and must be released in the outer finally. Otherwise
    // later calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCards.acquire();
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is discarded, and an already empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCards.release(_stmt);
    }
  }

  @Override
  public Flow<CardEntity> findInstallmentCard() {
    // The card type is a fixed literal, so the query binds no arguments, which is why acquire is
    // given 0. In SQLite, == compares the same way as =.
    final String _sql = "SELECT * FROM card WHERE cardType == 'installments' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing "card" as the observed table makes the Flow re-run call() after any write to that
    // table. The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"card"}, new Callable<CardEntity>() {
      @Override
      public CardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(CardDao_Impl.accessDb(CardDao_Impl.this), _statement, false, null);
        try {
          // Column indexes are resolved by name once per query run. A missing column makes
          // getColumnIndexOrThrow throw instead of mapping a wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfMaskedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedNumber");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBalanceOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOrigin");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          // The entity field lastChecked is read from the column cacheDateAndTime. Renaming either
          // side must keep this pairing.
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
          // Only the first row is mapped. If several rows have cardType 'installments', the rest
          // are ignored, and no matching row emits null.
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
            // isDefault is read as a primitive with no NULL check, so the entity can't express a
            // missing value here; the column is expected to be non-null.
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
            final Boolean _tmpIsBalanceQueryable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBalanceQueryable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBalanceQueryable);
            }
            // Nullable flags keep three states: SQL NULL stays null, 0 becomes false, and any
            // other integer becomes true (for example, 2 gives true).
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
            final String _tmpAccounts;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmpAccounts = null;
            } else {
              _tmpAccounts = _cursor.getString(_cursorIndexOfAccounts);
            }
            final List<CardAccount> _tmpCardAccounts;
            // The raw accounts text, which may be null, is handed to the converter. What a null or
            // malformed value becomes is up to jsonToList.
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
            // action is read as a plain int with no NULL check.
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
            // isVerified is read as a primitive like isDefault, with no NULL check.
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
            // isMonitoringOn is read as a primitive like isDefault, with no NULL check.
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
            // googlePayAdded is read as a primitive like isDefault, with no NULL check.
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
            // Arguments are positional and must follow the CardEntity constructor order exactly.
            // Swapping two same-typed neighbours, such as start and end, would still compile but
            // store values in the wrong fields.
            _result = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpLastChecked,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpCardAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so a failed emission doesn't hold the
          // cursor open.
          _cursor.close();
        }
      }

      // The same query object is re-run on every Flow emission, so it can't be released after one
      // call. It goes back to the pool only when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
