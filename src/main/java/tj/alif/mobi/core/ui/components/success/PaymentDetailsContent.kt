/*
 * Renders, inside an animated-visibility scope, a column aligned to the top and start with a logo
 * image above the details of the given payment confirmation. The class is the composable lambda
 * itself, so an instance can serve as content for a block with an AnimatedVisibilityScope
 * receiver.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.ui.R

@OptIn(ExperimentalAnimationApi::class)
class PaymentDetailsContent(
    private val paymentConfirmModel: PaymentConfirmModel,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_alif_products_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 26.5.dp)
            )
            // ShowDetails receives only the model's data property.
            ShowDetails(paymentConfirmModel.data)
        }
    }
}
