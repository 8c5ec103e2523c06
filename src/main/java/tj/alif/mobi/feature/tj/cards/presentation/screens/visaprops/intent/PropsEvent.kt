/*
 * Sealed set of events: four per-currency loads that each carry only a card token id, a
 * requisite-file request, and a tab click by index.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.intent

import android.content.Context

sealed interface PropsEvent {
    class LoadPropsTjsMethod(
        val cardTokenId : String,
        ) : PropsEvent
    class LoadPropsUsdMethod(
        val cardTokenId : String,
        ) : PropsEvent

    class LoadPropsEurMethod(
        val cardTokenId : String,
    ) : PropsEvent
    class LoadPropsRubMethod(
        val cardTokenId : String,
    ) : PropsEvent

    /**
     * Unlike the load events, this one also carries an index, an Android Context, and card type
     * and system strings alongside the token id.
     */
    class LoadRequisiteFile(
        val index: Int,
        val cardTokenId : String,
        val context: Context,
        val cardType : String,
        val cardSystem : String
    ) : PropsEvent
    class ClickTabByIndex(
        val index: Int
    ) : PropsEvent
}
