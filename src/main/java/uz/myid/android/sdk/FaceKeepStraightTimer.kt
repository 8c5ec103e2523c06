/*
 * Runs a 1.5 s countdown on a FaceGraphicView that ticks every 0.75 s. Each tick writes the
 * remaining tick count into the view and shows the keep-straight advice. On finish it resets the
 * countdown state, cancels the view's timer property, shows the advice once more and tells the
 * view's listener the step is complete.
 */
package uz.myid.android.sdk

import android.os.CountDownTimer
import uz.myid.android.sdk.ui.component.FaceGraphicView

internal class FaceKeepStraightTimer(
    private val view: FaceGraphicView
) : CountDownTimer(1500L, 750L) {

    /**
     * Resets secondsLeft and isCountingDown before anything else, so the view is out of countdown
     * mode even if a later step fails.
     */
    override fun onFinish() {
        with(view) {
            secondsLeft = 0
            isCountingDown = false
            try {
                // Any throwable from cancelling is caught and ignored, so the advice and the
                // listener call below still run.
                timer.cancel()
            } catch (e: Throwable) {
            }
            showAdvice(
                text = buildString {
                    // English and Russian get their own text; any other language, including an
                    // empty one, falls back to the default string.
                    val lang = SdkSettings.locale.language.orEmpty()
                    append(
                        when {
                            lang == "en" -> "Keep straight"
                            lang == "ru" -> "Держитесь ровно"
                            else -> "To'g'riga qarang"
                        }
                    )
                },
                isBaseColor = true
            )
            // With no listener set, completion is skipped without notice.
            listener?.onKeepStraightCompleted()
        }
    }

    /**
     * Example: with 1,000 ms left, (1000 + 749) / 750 = 2, so secondsLeft is 2; with 700 ms left
     * it becomes 1.
     */
    override fun onTick(millisUntilFinished: Long) {
        with(view) {
            // Remaining time rounded up to whole ticks
            secondsLeft = ((millisUntilFinished + 749L) / 750L).toInt()
            showAdvice(
                text = buildString {
                    val lang = SdkSettings.locale.language.orEmpty()
                    append(
                        when {
                            lang == "en" -> "Keep straight"
                            lang == "ru" -> "Держитесь ровно"
                            else -> "To'g'riga qarang"
                        }
                    )
                },
                isBaseColor = true
            )
        }
    }
}
