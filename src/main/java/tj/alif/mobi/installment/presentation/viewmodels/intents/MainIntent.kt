/*
 * Sealed set of intents, mostly data-free objects; only three classes carry values: two nullable
 * Int ids and a JSONObject.
 */
package tj.alif.mobi.installment.presentation.viewmodels.intents

import org.json.JSONObject

sealed interface MainIntent {

    object Update : MainIntent
    object SendToReview : MainIntent
    object Reload : MainIntent

    object OpenApplications : MainIntent
    object OpenCredits : MainIntent
    object OpenLogOut : MainIntent
    object OpenMyId : MainIntent


    object RequestToIdentification : MainIntent


    /**
     * Both ids are nullable, so handlers must cope with a missing id.
     */
    class OpenSelectedMerchant(val selectedMerchantId: Int?) : MainIntent
    class OpenCreditDetails(val creditId: Int?) : MainIntent

    object CloseSuccessPopUp : MainIntent

    object LogOut : MainIntent

    object CloseLogOut : MainIntent


    object Authorize: MainIntent

    /**
     * JSONObject is mutable and held by reference, so changes made to it after sending are visible
     * to the receiver.
     */
    class Identification(val jsonObject: JSONObject): MainIntent

    object ChangePhoneNumber: MainIntent

    object CloseAllNavigation: MainIntent
}
