/*
 * Combines the history module's typed destination with the library's direction spec, which takes
 * no arguments, and resolves the members they both declare. argsFrom comes from
 * DirectionDestinationSpec, while arguments, deep links and style use HistoryTypedDestination's
 * defaults. The dialog destinations that implement this interface override some of these.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface HistoryDirectionDestination : HistoryTypedDestination<Unit>, DirectionDestinationSpec {

    override fun argsFrom(bundle: Bundle?): Unit = super<DirectionDestinationSpec>.argsFrom(bundle)

    override val arguments: List<NamedNavArgument>
        get() = super<HistoryTypedDestination>.arguments

    override val deepLinks: List<NavDeepLink>
        get() = super<HistoryTypedDestination>.deepLinks

    override val style: DestinationStyle
        get() = super<HistoryTypedDestination>.style
}
