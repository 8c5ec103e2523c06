/*
 * Names seventeen onboarding kinds in camelCase: three home-screen tooltips, then feature screens
 * from QR to deposits.
 */
package tj.alif.mobi.core.model.enums

enum class OnboardingType {
    toolTipHomeBalance,
    toolTipHomeTransfers,
    toolTipHomeProviders,
    qr,
    cashout,
    cards,
    services,
    credits,
    topup,
    transfers,
    onlineIdent,
    payLater,
    transferLimits,
    nasiyaHint,
    installmentAzoSuccess,
    openDeposit,
    listDeposit,
}
