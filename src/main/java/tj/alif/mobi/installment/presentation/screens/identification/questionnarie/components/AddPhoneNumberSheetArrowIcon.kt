/*
 * Draws the down-arrow icon for the phone-contacts sheet and turns it according to whether the
 * contact list is expanded.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

import tj.alif.mobi.R
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionnaireState

@Composable
internal fun AddPhoneNumberSheetArrowIcon(
    state: State<InstallmentQuestionnaireState>,
) {
    // When expanded, the arrow is rotated 180 degrees so it points up. Otherwise it turns 360
    // degrees, a full turn that looks the same as no rotation.
    Image(
        painter = painterResource(R.drawable.ic_arrow_down_deposits),
        contentDescription = "arrow",
        modifier = Modifier.rotate(
            if (state.value.isExpandedPhoneContacts) 180f else 360f,
        ),
    )
}
