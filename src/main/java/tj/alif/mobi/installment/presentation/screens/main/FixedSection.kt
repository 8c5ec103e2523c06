/*
 * Shows a card telling the user that something is wrong with their document and listing why. The
 * profile stores reason ids, and each id is looked up in the `fixedReasons` question list to get
 * its text. The texts become a numbered list under an introductory sentence. A single button
 * passes taps to `onClick`, and its enabled and loading states come straight from `isEnable` and
 * `hasLoading`.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfilePayload
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FixedSection(
    profileModel: InstallmentProfilePayload,
    fixedReasons: List<QuestionsPayload>,
    isEnable: Boolean = true,
    hasLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // The builder is created on every composition, and its text is built during composition from
    // the current profile and reasons.
    val stringBuilder = StringBuilder()

    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A corner radius of 28dp on a 56dp square is half the side, so the icon sits on a
                // filled circle.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            color = AlifTheme.colors.note,
                            shape = RoundedCornerShape(28.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_success),
                        contentDescription = "successIcon",
                        colorFilter = ColorFilter.tint(AlifTheme.colors.notification),
                        modifier = Modifier.size(32.dp)
                    )
                }
                Text(
                    text = stringResource(R.string.something_is_wrong_with_document),
                    style = AlifTheme.typography.title1,
                    color = AlifTheme.colors.basic500,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    textAlign = TextAlign.Center
                )

                stringBuilder.clear()
                // The intro line always ends with a newline, so the first numbered reason starts
                // on its own line.
                stringBuilder.append(stringResource(R.string.keep_in_mind_resubmitting) + "\n")

                // Numbered list of the reasons' texts, looked up by id
                profileModel.fixedReasons?.forEachIndexed { index, reasonId ->
                    val reason = fixedReasons.find { it.id == reasonId }
                    // An id with no matching question, or a question with a null body, still gets
                    // its number but with empty text, for example "2.  ".
                    val reasonText = reason?.body.orEmpty()
                    // Numbers follow the order of the profile's id list, not the order of the
                    // questions. For ids [7, 3] the lines are "1. <body of 7> \n" and "2. <body of
                    // 3> \n".
                    stringBuilder.append("${index + 1}. $reasonText \n")
                }

                // `dropLast(1)` removes only the final newline, leaving the trailing space. When
                // the profile's list is null or empty, it removes the newline after the intro
                // instead.
                Text(
                    text = stringBuilder.toString().dropLast(1),
                    style = AlifTheme.typography.body2,
                    color = AlifTheme.colors.basic300,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    textAlign = TextAlign.Start
                )

                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)) {
                    // The button's loading and enabled flags are passed through unchanged, so the
                    // caller controls whether it can be pressed again.
                    DefaultButton(
                        text = stringResource(R.string.send_again),
                        hasLoading = hasLoading,
                        enabled = isEnable,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
