/*
 * Routes to the merchant detail screen and carries seven values: an id, a logo, a name, a
 * recommend value, a tag list, a store list and a region. The two lists form path segments and
 * must be given. The other five ride in the query string and fall back to their defaults when
 * absent. invoke writes the values in route's layout, and the two argsFrom overloads read them
 * back, throwing when either list is missing. The screen itself receives only the navigator.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.installment.merchants.Tags
import tj.alif.mobi.feature.uz.installment.data.models.common.StoreData
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.MerchantDetailArgs
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.MerchantDetailScreen
import tj.alif.mobi.main.navigations.JsonArgsNavType

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object MerchantDetailScreenDestination : InstallmentTypedDestination<MerchantDetailArgs> {

    /**
     * The TypeToken keeps the list's element type at runtime, so each entry comes back as Tags.
     */
    private val tagsNavType = JsonArgsNavType<ArrayList<Tags>>(object : TypeToken<ArrayList<Tags>>() {}.type)

    /**
     * Same approach for the store list, whose entries come back as StoreData.
     */
    private val storesNavType = JsonArgsNavType<ArrayList<StoreData>>(object : TypeToken<ArrayList<StoreData>>() {}.type)

    override val baseRoute = "merchant_detail_screen"

    /**
     * tags and stores are path segments, so a route lacking either does not match at all. The
     * other values are query parameters matched by name.
     */
    override val route = "$baseRoute/{tags}/{stores}?id={id}&logo={logo}&name={name}&recommend={recommend}&region={region}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") {
                type = DestinationsIntNavType
                nullable = false
                defaultValue = 0
            },
            navArgument("logo") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("name") {
                type = DestinationsStringNavType
                // name allows null. argsFrom passes a null through unchanged instead of falling
                // back to the empty default, and invoke accepts String?.
                nullable = true
                defaultValue = ""
            },
            navArgument("recommend") {
                type = DestinationsIntNavType
                // recommend behaves like name: it is nullable, argsFrom keeps a null as null, and
                // the 0 default applies only when the key is absent from the route.
                nullable = true
                defaultValue = 0
            },
            navArgument("tags") {
                type = tagsNavType
                // No default is set for tags or stores, and invoke has no default for these
                // parameters either, so every caller must supply both lists.
                nullable = true
            },
            navArgument("stores") {
                type = storesNavType
                nullable = true
            },
            navArgument("region") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    override fun invoke(navArgs: MerchantDetailArgs): Direction = with(navArgs) { invoke(id, logo, name, recommend, tags, stores, region) }

    /**
     * For id 5, name Shop and recommend 1, the query part reads ?id=5&…&name=Shop&recommend=1&…,
     * after the two serialized lists. The path segments must keep the order route declares: tags
     * first, then stores.
     */
    operator fun invoke(
        id: Int = 0,
        logo: String = "",
        name: String? = "",
        recommend: Int? = 0,
        tags: ArrayList<Tags>,
        stores: ArrayList<StoreData>,
        region: String = ""
    ): Direction = Direction("$baseRoute/${tagsNavType.serializeValue(tags)}/${storesNavType.serializeValue(stores)}?id=${DestinationsIntNavType.serializeValue(id)}&logo=${DestinationsStringNavType.serializeValue(logo)}&name=${DestinationsStringNavType.serializeValue(name)}&recommend=${DestinationsIntNavType.serializeValue(recommend)}&region=${DestinationsStringNavType.serializeValue(region)}")

    /**
     * safeGet yields null for a null bundle or a missing key. The elvis turns that null into the
     * same defaults as the arguments list for id, logo and region.
     */
    override fun argsFrom(bundle: Bundle?): MerchantDetailArgs = MerchantDetailArgs(
            id = DestinationsIntNavType.safeGet(bundle, "id") ?: 0,
            logo = DestinationsStringNavType.safeGet(bundle, "logo") ?: "",
            name = DestinationsStringNavType.safeGet(bundle, "name"),
            recommend = DestinationsIntNavType.safeGet(bundle, "recommend"),
            tags = tagsNavType.safeGet(bundle, "tags") ?: throw RuntimeException("'tags' argument is mandatory, but was not present!"),
            stores = storesNavType.safeGet(bundle, "stores") ?: throw RuntimeException("'stores' argument is mandatory, but was not present!"),
            region = DestinationsStringNavType.safeGet(bundle, "region") ?: ""
        )

    /**
     * Same field-by-field mapping as the Bundle overload, for code that holds a SavedStateHandle;
     * the two overloads must stay in step.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MerchantDetailArgs = MerchantDetailArgs(
            id = DestinationsIntNavType.get(savedStateHandle, "id") ?: 0,
            logo = DestinationsStringNavType.get(savedStateHandle, "logo") ?: "",
            name = DestinationsStringNavType.get(savedStateHandle, "name"),
            recommend = DestinationsIntNavType.get(savedStateHandle, "recommend"),
            tags = tagsNavType.get(savedStateHandle, "tags") ?: throw RuntimeException("'tags' argument is mandatory, but was not present!"),
            stores = storesNavType.get(savedStateHandle, "stores") ?: throw RuntimeException("'stores' argument is mandatory, but was not present!"),
            region = DestinationsStringNavType.get(savedStateHandle, "region") ?: ""
        )

    @Composable
    override fun DestinationScope<MerchantDetailArgs>.Content() {
        // Only the navigator is passed; none of the seven route values is handed to the screen in
        // this call.
        MerchantDetailScreen(
            navigator = destinationsNavigator
        )
    }
}
