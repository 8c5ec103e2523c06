/*
 * Maps the merchant address bottom sheet to a route, builds that route from a list of addresses
 * and a merchant name, and reads both values back. invoke turns typed values into a Direction
 * whose query string fills the placeholders of route. The navigation library matches that
 * Direction and hands the values to argsFrom, from either a Bundle or a SavedStateHandle. Both
 * arguments sit in the query part, so either may be absent and then falls back to an empty list or
 * an empty string.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.MerchantAddressArg
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.MerchantAddressBottomSheet
import tj.alif.mobi.main.navigations.JsonArgsNavType

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object MerchantAddressBottomSheetDestination : InstallmentTypedDestination<MerchantAddressArg> {

    /**
     * The TypeToken keeps the list's element type at runtime, which a plain class literal would
     * erase, so each entry reads back as MerchantAddressData.
     */
    private val dataNavType = JsonArgsNavType<ArrayList<MerchantAddressData>>(object : TypeToken<ArrayList<MerchantAddressData>>() {}.type)

    override val baseRoute = "merchant_address_bottom_sheet"

    override val route = "$baseRoute?data={data}&merchantName={merchantName}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("data") {
                type = dataNavType
                nullable = true
                // This default, the default in invoke and the elvis fallback in both argsFrom
                // overloads must agree. Otherwise a route without data would give different values
                // depending on which path reads it.
                defaultValue = arrayListOf<MerchantAddressData>()
            },
            navArgument("merchantName") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: MerchantAddressArg): Direction = with(navArgs) { invoke(data, merchantName) }

    /**
     * Both query values are always written into the Direction, even when they equal their
     * defaults.
     */
    operator fun invoke(
        data: ArrayList<MerchantAddressData> = arrayListOf(),
        merchantName: String = ""
    ): Direction = Direction("$baseRoute?data=${dataNavType.serializeValue(data)}&merchantName=${DestinationsStringNavType.serializeValue(merchantName)}")

    /**
     * safeGet yields null for a null bundle or a missing key, and the elvis replaces it with the
     * same defaults as the arguments list, so absence alone does not throw here.
     */
    override fun argsFrom(bundle: Bundle?): MerchantAddressArg = MerchantAddressArg(
            data = dataNavType.safeGet(bundle, "data") ?: arrayListOf(),
            merchantName = DestinationsStringNavType.safeGet(bundle, "merchantName") ?: ""
        )

    /**
     * Same fallbacks for a SavedStateHandle; the keys must match those declared in arguments, or
     * the lookup comes back null and the default is used silently.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MerchantAddressArg = MerchantAddressArg(
            data = dataNavType.get(savedStateHandle, "data") ?: arrayListOf(),
            merchantName = DestinationsStringNavType.get(savedStateHandle, "merchantName") ?: ""
        )

    @Composable
    override fun DestinationScope<MerchantAddressArg>.Content() {
        MerchantAddressBottomSheet(

        )
    }
}
