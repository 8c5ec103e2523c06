package tj.alif.mobi.core.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import tj.alif.mobi.core.database.entity.CardEntity;
import tj.alif.mobi.core.model.card.CardAccount;

/**
 * Room DAO for the card table. Rows are mapped to CardEntity by column name, and every nullable
 * column is checked with isNull before it is read.
 */
public final class CardDao_Impl implements CardDao {
  private final RoomDatabase __db;

  @Override
  public Flow<List<CardEntity>> loadCardsWithOutInstallment() {
    // Rows where cardType is NULL are also left out, because in SQL a comparison with NULL is
    // never true. In ascending order SQLite puts NULL first, then 0, then 1. So cards with
    // isVirtual NULL come first, then 0, then 1, and positionOrder sorts within each group.
    final String _sql = "SELECT * FROM card WHERE cardType != 'installments' ORDER BY isVirtual, positionOrder ";
    // The query has no placeholders, so zero bind arguments are given.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs call() and emits a new list each time the "card" table is invalidated.
    // Tables not listed here never cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"card"}, new Callable<List<CardEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CardEntity> call() {
        // The cursor is not copied and no cancellation signal is passed, so it has to be closed in
        // the finally below.
        final Cursor _cursor = DBUtil.query(CardDao_Impl.getDatabase(CardDao_Impl.this), _statement, false, null);
        try {
          // Indexes are looked up once per run, by name. If a column is missing, this throws
          // before any row is read. That is why renaming an entity field without changing the
          // schema fails here rather than later.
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
          // The list is sized from the row count, so building it does not trigger a resize.
          final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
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
            final boolean _tmpIsDefault;
            // isDefault is read as a primitive with no null check. On an SQLite cursor, getInt of
            // NULL gives 0, so a NULL here becomes false.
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
            // NULL stays null, 0 gives false, and any other value gives true. For example, 2
            // becomes true.
            _tmpIsBalanceQueryable = _tmp_1 == null ? null : _tmp_1 != 0;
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
            // The accounts column holds text that the converter turns into a List<CardAccount>.
            // The raw value, including null, goes straight to the converter.
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAccounts);
            }
            final List<CardAccount> _tmpAccounts;
            // The converter is reached through an accessor on this class. Each row calls it again.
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
            // action is a primitive int with no null check, so a NULL here is read as 0.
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
            // isVerified is a primitive boolean, so NULL becomes false, the same as isDefault.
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
            // isMonitoringOn follows the same rule: NULL or 0 gives false.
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
            // googlePayAdded follows the same rule: NULL or 0 gives false.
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
            // The arguments are positional and must follow CardEntity's constructor order exactly.
            // Many neighbours are Strings, so swapping two of them still compiles but puts data in
            // the wrong fields.
            _item = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or the accounts converter throws. In
          // that case the flow gets the exception and no list is emitted.
          _cursor.close();
        }
      }
    });
  }

  /**
   * This suspends until the update finishes. The true flag runs it on Room's transaction executor.
   */
  @Override
  public Object updateCardByName(final String cardName, final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is shared and pooled across calls. It is returned in the outer finally, so
        // it goes back to the pool even when binding succeeds and the update throws.
        final SupportSQLiteStatement _stmt = CardDao_Impl.getUpdateCardByNameStatement(CardDao_Impl.this).acquire();
        // Placeholder 1 is the new card name and placeholder 2 is the row id. Swapping the two
        // would rename by the wrong key, and the mistake would not be reported.
        int _argIndex = 1;
        // A null name is bound as SQL NULL. It is not skipped, so it replaces the stored value.
        if (cardName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardName);
        }
        _argIndex = 2;
        // A null id binds NULL, and the comparison against it matches no row. The update then
        // changes nothing and does not throw.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          // The update runs inside an explicit transaction. Invalidation is then triggered once,
          // at commit, and the card flow above re-queries after that.
          CardDao_Impl.getDatabase(CardDao_Impl.this).beginTransaction();
          try {
            // The changed-row count is discarded, so matching zero rows counts as success.
            _stmt.executeUpdateDelete();
            // This line is reached only if the update did not throw. Otherwise endTransaction
            // rolls the change back.
            CardDao_Impl.getDatabase(CardDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            CardDao_Impl.getDatabase(CardDao_Impl.this).endTransaction();
          }
        } finally {
          // This finally runs after endTransaction. The statement is released only once the
          // transaction has closed.
          CardDao_Impl.getUpdateCardByNameStatement(CardDao_Impl.this).release(_stmt);
        }
      }
    }, continuation);
  }
}
