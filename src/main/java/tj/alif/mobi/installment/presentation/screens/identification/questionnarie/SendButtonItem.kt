/*
 * Draws a full-width send button whose click handler comes from SendQuestionnaireClick, built from
 * the same state, phones list and intent. Both the enabled flag and the background follow
 * state.value.sendBtnStatus. While it is false the button shows surface300 and ignores taps, and
 * once it is true it shows primary500.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlin.Unit

import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.QuestionnairePhone
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

/**
 * The handler keeps the State object and reads state.value only when tapped, so it sends current
 * values even if it was built at an earlier recomposition. Each tap clears and refills phones,
 * which the caller owns.
 */
@Composable
internal fun SendButtonItem(
    state: State<InstallmentQuestionnaireState>,
    phones: MutableList<QuestionnairePhone>,
    intent: (InstallmentQuestionnaireIntent) -> Unit,
) {
    // Send Button
    Button(
        onClick = SendQuestionnaireClick(state, phones, intent),
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .height(52.dp),
        enabled = state.value.sendBtnStatus,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = if (state.value.sendBtnStatus) AlifTheme.colors.primary500 else AlifTheme.colors.surface300
        ),
        content = {
            Text(
                text = stringResource(R.string.send),
                color = Color.White,
                style = AlifTheme.typography.subtitle1
            )
        }
    )
}
