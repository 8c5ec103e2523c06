package tj.alif.mobi.core.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import tj.alif.mobi.core.database.entity.CardAccountConverter;
import tj.alif.mobi.core.database.entity.CardEntity;
import tj.alif.mobi.core.model.card.CardAccount;

/**
 * Maps every row of the card table to a CardEntity, reading each column by name and keeping SQL
 * NULL as Java null wherever the entity field is a boxed type.
 */
public final class CardDao_Impl implements CardDao {
  private final RoomDatabase __db;

  /**
   * A single converter instance is reused for every row of every call on this DAO.
   */
  private final CardAccountConverter __cardAccountConverter = new CardAccountConverter();

  @Override
  public List<CardEntity> getCards() {
    // No ORDER BY is given, so SQLite returns rows in an unspecified order. Callers that need a
    // stable order must sort the list themselves.
    final String _sql = "SELECT * FROM card";
    // The query has no bind parameters, hence 0. The statement comes from Room's shared pool and
    // must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws IllegalStateException here if this blocking call runs while a coroutine-based
    // transaction is active. Call it outside suspending transactions.
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false, so rows are read straight from this cursor. The null cancellation signal
    // means the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, so the column order returned by
      // SELECT * does not matter. If a column is renamed or dropped in the schema, this throws
      // IllegalArgumentException before any row is read, instead of returning partial data.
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
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<CardEntity> _result = new ArrayList<CardEntity>(_cursor.getCount());
      // Each iteration builds one complete entity. A failure in any column aborts the whole call,
      // so no partial list is returned.
      while (_cursor.moveToNext()) {
        final CardEntity _item;
        final String _tmpId;
        // Text columns are null-checked one by one, so every String field of the entity can be
        // null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // This null check is what keeps cardID nullable. Without it, getInt would turn a NULL into
        // 0, and an absent id would look like card 0.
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
        // isDefault is read as a primitive with no null check, so a NULL in this column reads as 0
        // and becomes false rather than failing. The same holds for isVerified, isMonitoringOn and
        // googlePayAdded below.
        final boolean _tmpIsDefault;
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
        // Nullable flags keep three states. NULL stays null, 0 becomes false, and any other
        // integer becomes true, so a stored 2 or -1 reads as true. The null check has to come
        // first because getInt on a NULL column returns 0, which would turn "unknown" into false.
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
        final String _accountsJson;
        if (_cursor.isNull(_cursorIndexOfAccounts)) {
          _accountsJson = null;
        } else {
          _accountsJson = _cursor.getString(_cursorIndexOfAccounts);
        }
        // The converter receives the raw JSON text, or null when the column is NULL, and its
        // result is passed to the entity unchanged. Parsing happens once per row, so a large
        // accounts column makes this call the main cost of the loop.
        final List<CardAccount> _tmpAccounts;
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
        // action is a primitive int, so a NULL here becomes 0 with no way to tell it apart from a
        // stored 0.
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
        // Arguments are matched to the CardEntity constructor by position, not by name. Most of
        // them are String or Boolean, so swapping two neighbours still compiles but silently
        // stores values in the wrong fields. This list must follow the constructor's parameter
        // order exactly, and its length must match the 48 columns read above.
        _item = new CardEntity(_tmpId,_tmpCardID,_tmpMaskedNumber,_tmpIsDefault,_tmpBalanceOrigin,_tmpBalance,_tmpCacheDateAndTime,_tmpGate,_tmpIsBalanceQueryable,_tmpCardName,_tmpIsVirtual,_tmpIsInstant,_tmpIsAlifCard,_tmpSupportECom,_tmpEComStatus,_tmpCurrency,_tmpAccounts,_tmpCardType,_tmpNeedUpdate,_tmpIncludeToTotalBalance,_tmpPositionOrder,_tmpCardDesignImg,_tmpSmallCardDesignImg,_tmpBrandLogoImg,_tmpCardStatus,_tmpStatus,_tmpMainScreenCardBackgroundImg,_tmpMainScreenCardIcon,_tmpAction,_tmpType,_tmpColor,_tmpStart,_tmpEnd,_tmpName,_tmpBalanceColor,_tmpNeedUpdateBalance,_tmpShortcut,_tmpIsVerified,_tmpQrSecret,_tmpLocal,_tmpLinked,_tmpIsMonitoringOn,_tmpMonitoringErrorMessage,_tmpSystem,_tmpHideMain,_tmpHidePayment,_tmpGooglePayAdded,_tmpCardHolderName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when reading a row
      // throws, for example on a missing column or a converter failure. Returning from inside the
      // try is safe because the list is fully built before these lines run.
      _cursor.close();
      // The statement is back in the pool after this call and must not be touched again.
      _statement.release();
    }
  }

}
