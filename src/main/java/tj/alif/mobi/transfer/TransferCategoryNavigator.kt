/*
 * Routes a tapped transfer category to its destination screen in the navigation graph.
 * categoryNavigateTo first checks the category model. A model with children opens the subcategory
 * list. A leaf is logged to Mixpanel and dispatched by its type string, with most branches filling
 * one shared Bundle, logging a Firebase entry event and calling redirectToScreenById. That helper
 * copies accountId and hasDefaultSelectedMethod from the caller's arguments onto the bundle and
 * navigates through the View's NavController, so navigation is skipped when the View is null. One
 * branch first fetches payment methods from the view model and navigates only when the observed
 * response arrives.
 */
package tj.alif.mobi.transfer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.UiBodyModel
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.FirebaseEventsUtils

/**
 * Holds no fields of its own; everything a destination needs travels in the Bundle built per call.
 */
object TransferCategoryNavigator {

    /**
     * Navigates to the destination or action id with the given bundle after adding two keys taken
     * from arguments. Example: with null arguments the bundle gets accountId "" and
     * hasDefaultSelectedMethod false. Callers that omit bundle get a fresh empty one, so only
     * those two keys reach the destination. If view is null, the method returns without navigating
     * and without touching the bundle.
     */
    fun redirectToScreenById(
        id: Int,
        view: View?,
        arguments: Bundle?,
        isFromHome: Boolean,
        bundle: Bundle = Bundle()
    ) {
        // setPopUpTo with inclusive false pops the back stack down to rootFragment but keeps
        // rootFragment itself on it.
        val navOptions: NavOptions? = if (isFromHome) {
            NavOptions.Builder()
                .setPopUpTo(R.id.rootFragment, false)
                .build()
        } else {
            NavOptions.Builder()
                .setPopUpTo(R.id.rootFragment, false)
                .build()
        }
        view?.let {
            // A missing accountId becomes an empty string, so the key is always present for the
            // destination.
            val accId = arguments?.getString("accountId") ?: ""
            // This runs after callers' putAll(arguments), so it rewrites accountId with the same
            // value or with "" when arguments lacked it.
            bundle.putString("accountId", accId)
            bundle.putBoolean(
                "hasDefaultSelectedMethod",
                arguments?.getBoolean("hasDefaultSelectedMethod", false) ?: false
            )
            // Pop-up options are applied only when navigating from the home screen
            Navigation.findNavController(view).navigateSafe(id, bundle, if (isFromHome) navOptions else null)
        }
    }


    /**
     * Entry point for a tapped category: it, the category model, decides the branch, and arguments
     * are the caller fragment's arguments, merged into the bundle by several branches. countries
     * is forwarded only by the branch that also carries the bonus. viewModel and
     * viewLifecycleOwner are used only by that same branch to observe payment methods. Analytics
     * calls run before navigation, so they still fire when view is null.
     */
    fun categoryNavigateTo(
        context: Context,
        countries: java.util.ArrayList<UiBodyModel>,
        it: UiTransferCategoryModel,
        view: View?,
        arguments: Bundle,
        viewModel: TransferCategoryViewModel,
        viewLifecycleOwner: LifecycleOwner,
        isFromHome: Boolean
    ) {
        // One bundle is built per tap and shared by whichever branch runs; isFav is set to false
        // for every destination that receives this bundle.
        val bundle: Bundle = bundleOf()
        bundle.putBoolean("isFav", false)
        // A null child marks a leaf category. Only leaves send the Mixpanel event and are
        // dispatched by type; parents go to the subcategory screen in the else branch.
        if (it.child == null) {
            MixPanelHelper.sendEvent(MixPanelEvents.TransfersPressed.value,
                JSONObject().apply {
                    put("type", it.type)
                    put("title", it.title)
                }
            )
            // Kotlin's when takes the first branch whose value equals it.type, and any unlisted
            // type falls through to the update alert at the end.
            when (it.type) {
                TransferCategory.TOWALLET.type -> {
                    bundle.putParcelable("transferCategory", it)

                    FirebaseEventsUtils.registerEntryEvents(
                        context,
                        "TRANSFER_TO_ALIF_MOBI_WALLET"
                    )
                    // Compares the stored country code string with the enum constant's name. TJ
                    // goes to the wallet transfer container; any other country goes to the same
                    // top-up screen as BYPHONE.
                    if (SettingsHelper.getCountryCode() == CountryCode.TJ.name) {
                        redirectToScreenById(
                            R.id.action_transferCategoryFragment_to_transferToMobiContainer,
                            view,
                            arguments,
                            isFromHome,
                            bundle
                        )
                    } else {
                        redirectToScreenById(
                            R.id.action_transferCategoryFragment_to_toTopUpAlifmobiFirstFragment,
                            view,
                            arguments,
                            isFromHome,
                            bundle
                        )
                    }
                }

                TransferCategory.VK.type -> {
                    FirebaseEventsUtils.registerEntryEvents(
                        context,
                        "TRANSFER_TO_VKONTAKTE_WALLET"
                    )
                    // No bundle is passed here, so this destination gets only accountId and
                    // hasDefaultSelectedMethod, not isFav.
                    redirectToScreenById(
                        R.id.action_transferCategoryFragment_to_VKontakteInitial,
                        view,
                        arguments,
                        isFromHome
                    )
                }

                TransferCategory.TOCARD.type -> {
                    bundle.putParcelable("transferCategory", it)
                    FirebaseEventsUtils.registerEntryEvents(
                        context,
                        "TRANSFER_TO_CARD"
                    )
                    redirectToScreenById(
                        R.id.action_transferCategoryFragment_to_transferToCardFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.TRANSFERFROM.type -> {
                    bundle.putParcelable("transferCategory", it)
                    redirectToScreenById(
                        R.id.action_transferCategory_to_transferFromRuToTj,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.TRANSFERFROM.type, TransferCategory.TRANSFER_FROM_RU_TO_UZ.type -> {
                    bundle.apply {
                        // payload must be non-null here, or the !! throws before any navigation or
                        // progress dialog.
                        bundle.putDouble("bonus", it.payload!!.bonus)
                        bundle.putString("description", it.description)
                        bundle.putParcelableArrayList("countries", countries)
                        bundle.putParcelable("transferCategory", it)
                        // putAll runs last, so any key in arguments with the same name replaces
                        // bonus, description, countries or transferCategory set just above.
                        bundle.putAll(arguments)
                    }

                    // The progress dialog shown here is hidden inside the observer, on any
                    // response code, before the code is checked.
                    AlifAlert.showProgressDialog(true)
                    FirebaseEventsUtils.registerEntryEvents(
                        context.applicationContext,
                        "TRANSFER_TO_INTERNATIONAL_CARD"
                    )
                    viewModel.getPaymentMethods().observe(viewLifecycleOwner, Observer { response ->
                        AlifAlert.showProgressDialog(false)
                        // Only a 200 response navigates; other codes just close the progress
                        // dialog and leave the user on the current screen.
                        if (response.code == 200) {
                            // True when the payload has at least one card whose gate equals "tcb".
                            // A null payload or card list becomes an empty list and gives false.
                            // Example: cards with gates "x" and "tcb" give true.
                            val hasCard =
                                (response.payload?.card?.filter { it.gate == "tcb" }
                                    ?: emptyList<PaymentMethodProps>()).isNotEmpty()
                            // HASCARD is set to the same value in both branches; only the
                            // destination differs, either the international card screen or the
                            // no-card screen.
                            if (hasCard) {
                                bundle.putBoolean("HASCARD", hasCard)
                                redirectToScreenById(
                                    R.id.action_transferCategoryFragment_to_transferInternationalCardFragment,
                                    view,
                                    arguments,
                                    isFromHome,
                                    bundle
                                )
                            } else {
                                bundle.putBoolean("HASCARD", hasCard)
                                redirectToScreenById(
                                    R.id.action_transferCategoryFragment_to_transferNoCardFragment,
                                    view,
                                    arguments,
                                    isFromHome,
                                    bundle
                                )
                            }
                        }
                    })
                }

                TransferCategory.TRANSFERTOTCB.type,
                TransferCategory.TRANSFER_TO_TJK_FROM_UZ.type,
                TransferCategory.TRANSFERFROMUZ.type,
                TransferCategory.TRANSFER_TO_UZ_FROM_TJK.type,
                TransferCategory.TRANSFER_TO_CARD.type -> {
                    bundle.apply {
                        bundle.putParcelable("transferCategory", it)
                        // Caller arguments are merged after transferCategory, so an arguments
                        // entry with that key would replace the model.
                        bundle.putAll(arguments)
                    }
                    // Two entry events are logged per tap: one that records whether the tap came
                    // from home or from the bottom bar, and the international card event.
                    FirebaseEventsUtils.registerEntryEvents(
                        context.applicationContext,
                        if (isFromHome) "TRANSFER_TO_CARD_FROM_HOME" else "TRANSFER_TO_CARD_FROM_BOTTOM_BAR"
                    )
                    FirebaseEventsUtils.registerEntryEvents(
                        context.applicationContext,
                        "TRANSFER_TO_INTERNATIONAL_CARD"
                    )
                    // Defaults to false when the caller did not pass isVisaDirect.
                    val isVisaDirect = arguments.getBoolean("isVisaDirect", false)
                    // TJ wallets use the card container unless Visa Direct is requested
                    if (SettingsHelper.getCountryCode() == CountryCode.TJ.name && !isVisaDirect) {
                        redirectToScreenById(
                            R.id.action_transferCategoryFragment_to_transferToCardContainer,
                            view,
                            arguments,
                            isFromHome,
                            bundle
                        )
                    } else {
                        redirectToScreenById(
                            R.id.action_transferCategoryFragment_to_transferToCardFragment,
                            view,
                            arguments,
                            isFromHome,
                            bundle
                        )
                    }
                }

                TransferCategory.TRANSFER_TO_ABROAD.type -> {
                    bundle.apply {
                        // Only caller arguments are forwarded here; the category model itself is
                        // not put in the bundle.
                        bundle.putAll(arguments)
                    }
                    FirebaseEventsUtils.registerEntryEvents(
                        context.applicationContext,
                        if (isFromHome) "TRANSFER_TO_CARD_FROM_HOME" else "TRANSFER_TO_CARD_FROM_BOTTOM_BAR"
                    )
                    FirebaseEventsUtils.registerEntryEvents(
                        context.applicationContext,
                        "TRANSFER_TO_INTERNATIONAL_CARD"
                    )
                    redirectToScreenById(
                        R.id.action_global_to_TransferCountriesFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.VIAWEB.type -> {
                    bundle.putString("title", it.title)
                    // The web screen loads the category's action string as its url and shows its
                    // title.
                    bundle.putString("url", it.action)
                    FirebaseEventsUtils.registerEntryEvents(
                        context.applicationContext,
                        "OPEN_WEB_IN_TRANSFERS"
                    )
                    redirectToScreenById(
                        R.id.action_transferCategoryFragment_to_webKitFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.BYPHONE.type -> {
                    bundle.putParcelable("transferCategory", it)
                    redirectToScreenById(
                        R.id.action_transferCategoryFragment_to_toTopUpAlifmobiFirstFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.BYCARD.type -> {
                    // Marks the receive type with the IBAN enum value while reusing the
                    // international card screen that the wallet option also uses.
                    bundle.putString(
                        "RECEIVETYPE",
                        ReceivementType.IBAN.value
                    )
                    bundle.putParcelable("transferCategory", it)
                    redirectToScreenById(
                        R.id.action_transferCategoryFragment_to_transferInternationalCardFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.BYIBAN.type -> {
                    bundle.apply {
                        bundle.putAll(arguments)
                        bundle.putString("subTitle", it.title)
                        bundle.putParcelable("option", it)
                    }
                    redirectToScreenById(
                        R.id.action_global_to_TransferToIbanFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.BYIBAN.type -> {
                    bundle.apply {
                        bundle.putAll(arguments)
                        bundle.putString("subTitle", it.title)
                        bundle.putParcelable("option", it)
                    }
                    redirectToScreenById(
                        R.id.action_global_to_TransferToIbanFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.BYWALLET.type -> {
                    // Same screen as BYCARD, but the receive type is the ALIFMOBI enum value.
                    bundle.putString(
                        "RECEIVETYPE",
                        ReceivementType.ALIFMOBI.value
                    )
                    bundle.putParcelable("transferCategory", it)
                    redirectToScreenById(
                        R.id.action_transferCategoryFragment_to_transferInternationalCardFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.TRANSFER_TO_ATTO.type -> {
                    bundle.apply {
                        bundle.putAll(arguments)
                        bundle.putString("subTitle", it.title)
                        bundle.putParcelable("option", it)
                        bundle.putParcelable("transferCategory", it)
                    }
                    redirectToScreenById(
                        R.id.action_transferCategoryFragment_to_transferToCardFragment,
                        view,
                        arguments,
                        isFromHome,
                        bundle
                    )
                }

                TransferCategory.REMITTANCE_FROM_RU_TO_UZ.type -> {
                    // This branch only adds title and description to the bundle and does not
                    // navigate.
                    if (view != null) {
                        bundle.putString("title", it.title)
                        bundle.putString("description", it.description)
                    }
                }

                TransferCategory.TRANSFER_BY_PHONE.type -> {
                    bundle.apply {
                        bundle.putAll(arguments)
                        bundle.putString("title", it.title)
                        bundle.putParcelable("option", it)
                    }
                    // Inside this let, it is the View, not the category model. This path calls
                    // navigateSafe directly, so it skips redirectToScreenById's accountId and
                    // hasDefaultSelectedMethod keys and pop-up options.
                    view?.let {
                        Navigation.findNavController(it)
                            .navigateSafe(
                                R.id.action_transferCategoryFragment_to_transferCountriesByPhone,
                                bundle
                            )
                    }

                }

                else -> {
                    // Fallback for category types this when does not list: an alert with fixed
                    // text is shown and no navigation happens.
                    AlifAlert.showAlert(
                        context,
                        "Обновите приложение",
                        "Данная категория в этой версии кошелька не поддерживается. Пожалуйста, обновите приложение",
                    )
                }
            }
        } else {
            // A parent category is passed whole under transfers, so the subcategory screen can
            // list its children, with its title shown as the heading.
            bundle.putString("title", it.title)
            bundle.putParcelable("transfers", it)
            redirectToScreenById(
                R.id.toTransferSubCategoryFragment,
                view,
                arguments,
                isFromHome,
                bundle
            )
        }
    }
}
