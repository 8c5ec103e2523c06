package tj.alif.mobi.feature.tj.main.presentation.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.buttons.SecondaryButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.R
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent

/**
 * Asks the user whether to keep or change the phone number held in the view model's UI state. The
 * view model and the change callback come only through the constructor, so only the instance the
 * caller built has them, which is why onCreate checks for a missing view model.
 */
class PhoneConfirmedBottomSheet(
    val viewModel: MainViewModel? = null,
    val navigateToChange: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither home's
        // view model nor its callback, so it closes.
        if (viewModel == null) dismiss()
    }

    /**
     * Clears the background of the sheet's frame view so that only the rounded Card below is
     * drawn. The lookup of design_bottom_sheet is placed inside the show listener so that it runs
     * when the dialog is shown rather than while the view is still being built. If dialog is null
     * at call time, no listener is set and the frame keeps its default background.
     */
    private fun BottomSheetDialogFragment.setTransparentBackground() {
        dialog?.apply {
            setOnShowListener {
                findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireActivity()).apply {

        // This runs inside onCreateView, before the dialog is shown, so the listener is already
        // registered when the first show happens.
        setTransparentBackground()
        // The composition is disposed only when the view tree's lifecycle is destroyed. That
        // disposal is what runs the onDispose in the loading branch if the sheet goes away while a
        // request is still loading.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            AlifTheme {
                // A sheet without the view model closed in onCreate and gets no view.
                val viewModel = viewModel!!
                // collectAsState recomposes this content on each new phoneConfirmed value, so the
                // branches below are checked again for every emitted state.
                val state = viewModel.phoneConfirmed.collectAsState().value
                val phoneNumber = viewModel.uiState.collectAsState().value.phoneNumber

                // The branches are checked in order, so a state that is loading shows only the
                // progress dialog, even if success or error are also set. Error is reached only
                // when the state is neither loading nor success.
                if (state.isLoading) {
                    AlifAlert.showProgressDialog(LocalContext.current)
                    // The progress is hidden once this branch leaves the composition: the state
                    // leaves loading or the sheet goes away.
                    DisposableEffect(Unit) { onDispose { AlifAlert.hideProgressDialog() } }
                } else if (state.success) {
                    // On success the sheet closes by itself and never calls navigateToChange. The
                    // dialog?. call does nothing if the dialog is already gone.
                    dialog?.dismiss()
                } else if (state.error.isNotNullOrEmpty()) {
                    val view = LocalView.current
                    // Keyed on the error text, the toast shows once per distinct message.
                    // Recomposing with the same error, say "timeout", does not toast again, but a
                    // new message such as "server error" starts the effect again and shows it.
                    LaunchedEffect(state.error) {
                        AlifAlert.toast(view, state.error)
                    }
                }

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .navigationBarsPadding(),
                    shape = RoundedCornerShape(16.dp),
                    elevation = 0.dp,
                    backgroundColor = AlifTheme.colors.surface500
                ) {

                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_warning_72),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .size(72.dp)
                        )

                        // The formatted number and the title are joined with a newline so that
                        // they render as two centred lines inside one Text.
                        Text(
                            text = phoneNumber.toPhoneNumber() + "\n" + stringResource(id = R.string.verification_phone_title),
                            modifier = Modifier.padding(top = 16.dp),
                            color = AlifTheme.colors.basic500,
                            textAlign = TextAlign.Center,
                            style = AlifTheme.typography.title1
                        )

                        Text(
                            text = stringResource(id = R.string.verification_phone_desc),
                            modifier = Modifier.padding(top = 8.dp),
                            color = AlifTheme.colors.basic300,
                            textAlign = TextAlign.Center,
                            style = AlifTheme.typography.subtitle3
                        )

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 30.dp, bottom = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // Each button box takes weight 1f, so the two boxes split whatever
                            // width is left after the 10dp spacer equally. For example, with 300dp
                            // of row, each box gets 145dp.
                            Box(
                                modifier = Modifier.weight(1f),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // "Change" only calls the caller's callback. With a null callback
                                // the tap does nothing, and the sheet is not dismissed from here.
                                SecondaryButton(
                                    text = "Изменить",
                                    textColor = AlifTheme.colors.primary500,
                                    onClick = { navigateToChange?.invoke() }
                                )
                            }

                            Spacer(modifier = Modifier.padding(start = 10.dp))

                            Box(
                                modifier = Modifier.weight(1f),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // "Keep" only dispatches UpdateWalletNumber to the view model. The
                                // sheet does not close here; it closes through the success branch
                                // above once phoneConfirmed reports success, and it shows progress
                                // or an error toast through the other branches in the meantime.
                                SecondaryButton(
                                    text = "Оставить",
                                    textColor = AlifTheme.colors.primary500,
                                    onClick = { viewModel.onEventDispatcher(MainIntent.UpdateWalletNumber) }
                                )
                            }

                        }

                    }

                }
            }
        }
    }
}
