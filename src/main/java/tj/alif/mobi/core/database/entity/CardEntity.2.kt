package tj.alif.mobi.core.database.entity

import androidx.annotation.Keep
import tj.alif.mobi.core.model.card.CardAccount

@Keep
data class CardEntity(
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
