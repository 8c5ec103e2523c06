/*
 * Names the three sheet variants, Default, SelectRegion and CashBackInfo, that callers choose
 * between.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen.components

enum class CashBackSheetType { Default, SelectRegion, CashBackInfo }
