/*
 * Maps card data both ways between the CardPayload model and CardEntity, the flat Room row stored
 * in table card. toCardEntity flattens the nested colors and config objects into plain columns,
 * and toCardPayload rebuilds those objects from the columns. A payload written and read back
 * therefore keeps only what those columns hold. The account list is stored through
 * CardAccountConverter. A field added to CardPayload has to be added to the entity and to both
 * mapping functions, or it is lost on the round trip.
 */
package tj.alif.mobi.core.database.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.model.card.CardColors
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.MainScreenCardDesignColor
import tj.alif.mobi.core.model.card.Solid
import tj.alif.mobi.repositories.card.Gradient

/**
 * A null colors or config object gives null color columns and a null qrSecret. The four config
 * booleans fall back to false. Example: a payload whose config is null is stored with
 * isMonitoringOn, hideMain, hidePayment and googlePayAdded all false. monitoringErrorMessage is
 * not passed, so it takes its empty-string default.
 */
fun CardPayload.toCardEntity(): CardEntity {
    return CardEntity(
        id = this.id,
        cardID = this.cardID,
        maskedNumber = this.maskedNumber,
        isDefault = this.isDefault,
        balanceOrigin = this.balanceOrigin,
        balance = this.balance,
        cacheDateAndTime = this.cacheDateAndTime,
        gate = this.gate,
        isBalanceQueryable = this.isBalanceQueryable,
        cardName = this.cardName,
        isVirtual = this.isVirtual,
        isInstant = this.isInstant,
        isAlifCard = this.isAlifCard,
        supportECom = this.supportECom,
        eComStatus = this.eComStatus,
        currency = this.currency,
        accounts = this.accounts,
        cardType = this.cardType,
        needUpdate = this.needUpdate,
        includeToTotalBalance = this.includeToTotalBalance,
        positionOrder = this.positionOrder,
        cardDesignImg = this.cardDesignImg,
        smallCardDesignImg = this.smallCardDesignImg,
        brandLogoImg = this.brandLogoImg,
        cardStatus = this.cardStatus,
        status = this.status,
        mainScreenCardBackgroundImg = this.mainScreenCardBackgroundImg,
        mainScreenCardIcon = this.mainScreenCardIcon,
        action = this.action,
        type = this.colors?.type,
        color = this.colors?.solid?.color,
        start = this.colors?.gradient?.start,
        end = this.colors?.gradient?.end,
        name = this.colors?.mainScreenCardDesignColor?.name,
        balanceColor = this.colors?.mainScreenCardDesignColor?.balance,
        needUpdateBalance = this.needUpdateBalance,
        shortcut = this.shortcut,
        isVerified = this.isVerified,
        qrSecret = this.config?.qrSecret,
        isMonitoringOn = this.config?.isMonitoringOn ?: false,
        hideMain = this.config?.hideMain ?: false,
        hidePayment = this.config?.hidePayment ?: false,
        googlePayAdded = this.config?.googlePayAdded ?: false,
        local = local,
        linked = linked,
        system = system,
        cardHolderName = cardHolderName
    )
}

/**
 * The arguments are positional, so their order must match CardPayload's constructor exactly.
 * Colors are always rebuilt as non-null objects, so a card stored with null colors reads back as a
 * CardColors whose inner values are null. The first three config values come back null because
 * they have no column. hideMain and hidePayment are passed twice, once inside the config and once
 * at top level. accounts is copied into a new mutable list.
 */
fun CardEntity.toCardPayload(): CardPayload {
    return CardPayload(
        this.id,
        this.cardID,
        this.maskedNumber,
        this.isDefault,
        this.balanceOrigin,
        this.balance,
        this.cacheDateAndTime,
        this.gate,
        this.isBalanceQueryable,
        this.cardName,
        this.isVirtual,
        this.isInstant,
        this.isAlifCard,
        this.supportECom,
        this.eComStatus,
        this.currency,
        this.accounts?.toMutableList(),
        this.cardType,
        this.needUpdate,
        this.includeToTotalBalance,
        this.positionOrder,
        this.cardDesignImg,
        this.smallCardDesignImg,
        this.brandLogoImg,
        this.cardStatus,
        this.status,
        this.mainScreenCardBackgroundImg,
        this.mainScreenCardIcon,
        this.action,
        CardColors(
            this.type,
            Solid(this.color),
            Gradient(this.start, this.end),
            MainScreenCardDesignColor(this.name, this.balanceColor)
        ),
        this.needUpdateBalance,
        this.shortcut,
        this.isVerified,
        CardPayload.CardConfig(
            null,
            null,
            null,
            this.qrSecret,
            this.isMonitoringOn,
            this.hideMain,
            this.hidePayment,
            this.googlePayAdded
        ),
        this.local,
        this.linked,
        this.system,
        this.hideMain,
        this.hidePayment,
        this.cardHolderName
    )
}

/**
 * type, color, start, end, name and balanceColor hold the flattened colors, and qrSecret,
 * isMonitoringOn, hideMain, hidePayment and googlePayAdded hold the flattened config.
 * monitoringErrorMessage is read by neither mapping function. id is the primary key, so each
 * card's id must be unique within the table.
 */
@Keep
@Entity(tableName = "card")
@TypeConverters(CardAccountConverter::class)
data class CardEntity(
    @PrimaryKey
    val id: String,
    val cardID: Int?,
    val maskedNumber: String?,
    var isDefault: Boolean,
    val balanceOrigin: String?,
    var balance: String?,
    var cacheDateAndTime: String?,
    var gate: String?,
    val isBalanceQueryable: Boolean?,
    var cardName: String?,
    var isVirtual: Boolean? = false,
    var isInstant: Boolean? = false,
    var isAlifCard: Boolean?,
    var supportECom: Boolean?,
    var eComStatus: Boolean?,
    var currency: String?,
    var accounts: List<CardAccount>?,
    val cardType: String?,

    var needUpdate: Boolean? = null,
    var includeToTotalBalance: Boolean? = false,
    var positionOrder: Int? = 0,
    val cardDesignImg: String? = "",
    val smallCardDesignImg: String? = "",
    val brandLogoImg: String? = "",
    var cardStatus: String? = "active",
    var status: String? = "active",
    var mainScreenCardBackgroundImg: String? = "",
    var mainScreenCardIcon: String? = "",
    var action: Int = 0,

    val type: String?,
    val color: String?,
    val start: String?,
    val end: String?,
    val name: String? = null,
    val balanceColor: String? = null,
    var needUpdateBalance: Boolean? = true,

    val shortcut: String,

    val isVerified: Boolean = false,
    val qrSecret: String?,

    var local: Boolean? = false,
    var linked: Boolean? = false,
    val isMonitoringOn: Boolean = false,
    val monitoringErrorMessage: String = "",
    val system: String? = "",
    var hideMain: Boolean? = false,
    var hidePayment: Boolean? = false,
    val googlePayAdded: Boolean = false,
    var cardHolderName: String?,
)
