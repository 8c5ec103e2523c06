package tj.alif.mobi.core.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import tj.alif.mobi.core.database.entity.CardEntity;
import tj.alif.mobi.core.model.card.CardAccount;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl implements CardDao {
  private final RoomDatabase __db;

  // Observes the single card whose cardID equals id. It emits the mapped entity, or null when no
  // row matches, and emits again after every change to the card table.
  @Override
  public Flow<CardEntity> getCardByIDWithFlow(String id) {
    final String _sql = "SELECT * FROM card WHERE cardID = ?";
    // The count passed to acquire, 1 here, must equal the number of "?" placeholders in the SQL.
    // Adding a filter means raising it and binding each new index in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indices start at 1, not 0.
    int _argIndex = 1;
    // A null id binds SQL NULL. "cardID = NULL" is never true, so a flow created with a null id
    // only ever emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The flow re-reads on every invalidation of the card table, including writes to other cards.
    // A collector can therefore get a fresh emission for an unchanged row. If the row is deleted,
    // a later emission is null. The false argument runs the read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"card"}, new Callable<CardEntity>() {
      // The pooled statement is released here rather than after each query. The flow calls call()
      // again on later table changes, so the statement and its bound id must stay valid. It goes
      // back to the pool only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public CardEntity call() {
        // No cancellation signal is passed, so a read already in progress runs to completion even
        // if the collector is cancelled.
        final Cursor _cursor = DBUtil.query(CardDao_Impl.getDatabase(CardDao_Impl.this), _statement, false, null);
        try {
          // Column indices are looked up by name once per run, so the column order produced by
          // SELECT * does not matter. Every name listed here must exist in the card table, or
          // getColumnIndexOrThrow throws and the flow fails. Adding, renaming or dropping a column
          // means updating these lookups and the reads below together.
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
          // The result is assigned exactly once on each branch, so every path returns either a
          // fully built entity or null.
          final CardEntity _result;
          // Only the first matching row is mapped, and any further rows with the same cardID are
          // ignored. When nothing matches, the result is null rather than an exception.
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
            // isDefault is a non-null boolean, so it is read with no isNull check. Any non-zero
            // stored value means true.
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
            // Nullable flags check isNull before getInt, so a stored NULL stays null instead of
            // collapsing to false. Any non-zero integer maps to true: 0 gives false, while 1 or 2
            // both give true. The same pattern repeats for every Boolean field below.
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
            // The accounts list is kept as one JSON text column and rebuilt into a list by the
            // converter on every read. A NULL column is handed to jsonToList as null, so how a
            // missing list appears in the entity is up to the converter.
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
            // positionOrder is nullable, so a missing value stays null instead of becoming 0.
            // Ordering logic that reads it has to handle null.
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
            // action is a primitive int, so it is read directly with no isNull check, unlike
            // positionOrder, which keeps NULL as null.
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
            // isVerified is a non-null boolean read without a null check, like isDefault.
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
            // isMonitoringOn is a non-null boolean read without a null check, like isDefault.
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
            // googlePayAdded is a non-null boolean read without a null check, like isDefault.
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
            // The arguments are positional and must follow CardEntity's constructor order exactly.
            // Two neighbouring fields of the same type swapped here would still compile but would
            // silently exchange their values.
            _result = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts_1,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

}
