/*
 * Actions for the installment screen: refresh, profile reload, passport auth, identification,
 * sending data, logout and phone change. Some share names with FormIntent but are separate types,
 * so a handler of one interface never receives the other's objects.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

sealed interface InstallmentIntent {
    object SwipeRefresh : InstallmentIntent

    object Open : InstallmentIntent

    object ReloadProfile : InstallmentIntent

    data class Auth(val passport: String) : InstallmentIntent

    data class MyIdFail(val errorMessage:String):InstallmentIntent

    object Identification : InstallmentIntent

    object SendData : InstallmentIntent

    object SendToReview : InstallmentIntent

    object StopLoading : InstallmentIntent

    object DefaultRequirement : InstallmentIntent

    object LogOut: InstallmentIntent

    object ChangePhoneNumber: InstallmentIntent

    data class GetMiniApp(val id:String) : InstallmentIntent

    data class ChangeSelectedCategory(val categoryId: Int): InstallmentIntent
}
