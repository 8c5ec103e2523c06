/*
 * Validates and submits a card order when the user confirms. It first checks that the view model's
 * name and surname are both non-empty. It then reads the latest card-order ability state. It
 * either builds an OrderInfo request for the view model or shows the ability's title in a toast.
 * With a missing name it only raises the field error flags.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import tj.alif.mobi.core.model.card.AbilityPayload
import tj.alif.mobi.core.model.card.OrderInfo
import tj.alif.mobi.core.model.card.OrderModels
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.UIState

class OrderInfoScreen4Submit(
    private val viewModel: CardOrderViewModel,
    private val orderModels: OrderModels?,
    private val context: Context,
    private val cardOrderAbility: State<UIState<AbilityPayload>>,
    private val deliveryId: MutableState<Int>,
) : () -> Unit {

    override fun invoke() {
        if (viewModel.username.value.isNotEmpty() && viewModel.surname.value.isNotEmpty()) {
            // Data may be null before the ability has loaded; then both nullable checks pass and
            // the order is still sent.
            val orderAbility = cardOrderAbility.value.data
            // A described "stopped" action blocks ordering; its title is shown instead.
            if (orderAbility?.description.isNullOrEmpty() || orderAbility?.action != "stopped") {
                viewModel.getOrderInfo(
                    OrderInfo(
                        deliveryId.value,
                        orderModels?.cardType.orEmpty().lowercase(),
                        viewModel.isPickup.value.not(),
                        viewModel.username.value,
                        viewModel.surname.value
                    )
                )
            } else {
                // The toast text falls back to an empty string when the ability has no title.
                Toast.makeText(
                    context,
                    orderAbility?.title.orEmpty(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // Both flags are recomputed, so a field the user has filled clears its earlier error.
            viewModel.isNameError.value = viewModel.username.value.isEmpty()
            viewModel.isSurnameError.value = viewModel.surname.value.isEmpty()
        }
    }
}
