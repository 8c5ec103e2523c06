/*
 * Shows a modal bottom sheet that prompts the user to pass identification. It has an icon, a
 * title, a description, a confirm button and an optional dismiss button. All texts and the icon
 * are resource ids resolved during composition. The sheet stays on screen while the function is
 * composed, so the caller hides it by no longer calling it. Confirming runs onPassIdenClick.
 * Swiping the sheet away, tapping outside it or pressing the dismiss button all run onDismiss.
 */
package tj.alif.mobi.core.ui.components.bml

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.buttons.SecondaryButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material3 APIs. dismissButtonVisibility defaults to true, so callers that omit it get both
 * buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyIdIdentificationBottomSheet(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes desc: Int,
    @StringRes confirmText: Int,
    @StringRes dismissText: Int,
    isMyId: Boolean,
    onPassIdenClick: () -> Unit,
    dismissButtonVisibility:Boolean=true,
    onDismiss: () -> Unit
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to its full height and has
    // no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet container uses the theme background, while the Column below paints surface500 over
    // the area its content covers.
    val backColor = AlifTheme.colors.background

    // The empty dragHandle lambda removes the default handle. The sheet can still be dismissed by
    // swiping, and that reaches onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = backColor,
        dragHandle = {},
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(color = AlifTheme.colors.surface500),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This 32dp gap is the only top spacing, because the sheet has no drag handle above
            // it.
            Spacer(modifier = Modifier.height(32.dp))
            // icon container
            if (isMyId) {
                // When isMyId is true, the icon is drawn as a full-width image and not inside the
                // round badge.
                Image(
                    painter = painterResource(icon),
                    contentDescription = "myIdIcon",
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                // In every other case, the icon is drawn at 32dp inside a 64dp primary400 circle,
                // which leaves a 16dp ring on each side.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(
                            color = AlifTheme.colors.primary400,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = "myIdIcon",
                        modifier = Modifier
                            .size(32.dp),
                    )
                }
            }
            // title
            Text(
                text = stringResource(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                    ),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            // description
            Text(
                text = stringResource(desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                    ),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle3
            )


            // The confirm button only invokes the callback. It does not hide the sheet, so the
            // caller must stop composing it if it should close.
            DefaultButton(
                text = stringResource(confirmText),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                )
            ) {
                onPassIdenClick()
            }

            // Both branches end the sheet with the same 40dp bottom gap. When the dismiss button
            // is shown, that gap comes from its bottom padding; when it is hidden, the Spacer
            // supplies it.
            if (dismissButtonVisibility){
                SecondaryButton(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 40.dp
                    ),
                    text = stringResource(dismissText),
                    textColor = AlifTheme.colors.primary500,
                    ) {
                    // This is the same callback as onDismissRequest, so pressing the button and
                    // swiping the sheet away look identical to the caller.
                    onDismiss()
                }
            }else{
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}
