/*
 * Shows a dialog with a numeric keypad for entering a five-digit SMS code, draws the typed digits
 * into five slots and hands the finished code to a callback. All state lives in this singleton.
 * The keypad and backspace handlers edit the otp LiveData, and an observer redraws the slots
 * whenever it changes. getViewLifeCycle must run before confirmSMS because the observer is
 * registered against lifecycleOwner. A 30-second countdown keeps the resend button disabled, and
 * wrongOtp clears the entry, marks the pins as failed and shakes them.
 */
package tj.alif.mobi.common

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import tj.alif.mobi.R
import tj.alif.mobi.utils.Utils

/** This alert dialog is used to confirm SMS code. */
object SmsAlert {
    /**
     * Set by confirmSMS and used for drawables and strings, so resetOtp, wrongOtp and the timer
     * callbacks throw if they run before confirmSMS.
     */
    private lateinit var context: Context
    lateinit var dialog: Dialog
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the digits typed so far, from "" to five characters; every assignment redraws the
     * slots through the observer registered in confirmSMS.
     */
    val otp = MutableLiveData<String>()
    /**
     * Set by wrongOtp and cleared by the observer on the first digit typed afterwards, so the
     * error message hides once the user starts retyping.
     */
    private var wrongOtp = false
    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Starts otp at "" so the non-null assertion in clearButtonHandler and the length checks have
     * a value on first use.
     */
    init {
        otp.value = ""
    }

    /**
     * Drops the last digit, so "123" becomes "12"; an empty code stays empty.
     */
    internal fun clearButtonHandler() {
        val tmp = otp.value!!
        if (tmp.isNotEmpty()) {
            otp.value = tmp.substring(0, tmp.length - 1)
        }
    }

    /**
     * Appends a digit unless five are already present, so "1234" plus 7 gives "12347", which the
     * observer treats as complete, and a sixth press is ignored.
     */
    internal fun keypadClickHandler(value: Int) {

        if (otp.value != null) {
            if (otp.value!!.length == 5) {
                return
            }
        }
        val tmp = otp.value
        otp.value = tmp + value
    }

    /**
     * Clears the digits and restores the default pin drawable in all five slots. The observer
     * calls this before redrawing, so slots past the current length show empty after a backspace.
     */
    internal fun resetOtp() {
        dialog.findViewById<TextView>(R.id.text1).text = ""
        dialog.findViewById<TextView>(R.id.text2).text = ""
        dialog.findViewById<TextView>(R.id.text3).text = ""
        dialog.findViewById<TextView>(R.id.text4).text = ""
        dialog.findViewById<TextView>(R.id.text5).text = ""

        dialog.findViewById<ImageView>(
            R.id.imagePin1
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle
        )
        dialog.findViewById<ImageView>(
            R.id.imagePin2
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle
        )
        dialog.findViewById<ImageView>(
            R.id.imagePin3
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle
        )
        dialog.findViewById<ImageView>(
            R.id.imagePin4
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle
        )
        dialog.findViewById<ImageView>(
            R.id.imagePin5
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle
        )
    }

    /**
     * Moves the pin row sideways in shrinking swings over 700 ms. The swings end at 0 so the row
     * returns to its resting place.
     */
    private fun shake() {
        val animator = ObjectAnimator.ofFloat(
            dialog.findViewById<LinearLayout>(R.id.constraint), "translationX", 0f, 25f, -25f, 25f,
            -25f, 15f, -15f, 6f, -6f, 0f
        )
        animator.duration = 700
        animator.start()
    }

    /**
     * Hides the pin image and shows the single character pin[a, b) in its place, so a=2, b=3 shows
     * the third digit.
     */
    internal fun showText(textView: TextView, imageView: ImageView, pin: String, a: Int, b: Int) {
        imageView.background = null
        textView.text = pin.substring(a, b)
    }

    /**
     * Builds and shows the dialog before starting the countdown, because the timer callbacks look
     * up the resend button inside dialog.
     */
    fun confirmSMS(context: Context, title: String, activity: Activity, sendSmsAgain: () -> Unit, confirmFun: (String, DialogInterface) -> Unit) {
        this.context = context
        dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_sms)
        dialog.show()

        // Init SMS listener
        Utils.startSmsListener(activity)

        sendOtpAgainCounter()

        dialog.findViewById<TextView>(R.id.title).text = title
        dialog.findViewById<ConstraintLayout>(R.id.one_wrapper).setOnClickListener {
            keypadClickHandler(1)
        }
        dialog.findViewById<ConstraintLayout>(R.id.two_wrapper).setOnClickListener {
            keypadClickHandler(2)
        }
        dialog.findViewById<ConstraintLayout>(R.id.three_wrapper).setOnClickListener {
            keypadClickHandler(3)
        }
        dialog.findViewById<ConstraintLayout>(R.id.four_wrapper).setOnClickListener {
            keypadClickHandler(4)
        }
        dialog.findViewById<ConstraintLayout>(R.id.five_wrapper).setOnClickListener {
            keypadClickHandler(5)
        }
        dialog.findViewById<ConstraintLayout>(R.id.six_wrapper).setOnClickListener {
            keypadClickHandler(6)
        }
        dialog.findViewById<ConstraintLayout>(R.id.seven_wrapper).setOnClickListener {
            keypadClickHandler(7)
        }
        dialog.findViewById<ConstraintLayout>(R.id.eight_wrapper).setOnClickListener {
            keypadClickHandler(8)
        }
        dialog.findViewById<ConstraintLayout>(R.id.nine_wrapper).setOnClickListener {
            keypadClickHandler(9)
        }
        dialog.findViewById<ConstraintLayout>(R.id.zero_wrapper).setOnClickListener {
            keypadClickHandler(0)
        }

        dialog.findViewById<ImageView>(R.id.backspace).setOnClickListener { clearButtonHandler() }
        dialog.findViewById<ImageView>(R.id.ic_back).setOnClickListener { dialog.dismiss() }

        // otp belongs to the singleton and outlives the dialog, so clearing it here makes the next
        // dialog start empty.
        dialog.setOnDismissListener {
            otp.value = ""
        }

        // Removes the old observer first so repeated calls don't stack observers, each of which
        // would call confirmFun.
        otp.removeObservers(lifecycleOwner)
        // On each change, clears every slot and then fills one slot per digit: "372" fills slots 1
        // to 3. When the fifth digit arrives, the code goes to confirmFun.
        otp.observe(lifecycleOwner, { value ->
            resetOtp()
            if (value.isNotEmpty()) {
                if (wrongOtp) {
                    dialog.findViewById<TextView>(R.id.error_message).visibility = View.GONE
                    wrongOtp = false
                }
                showText(
                    dialog.findViewById(R.id.text1), dialog.findViewById(R.id.imagePin1), value, 0, 1
                )
            }
            if (value.length > 1) {
                showText(
                    dialog.findViewById(R.id.text2), dialog.findViewById(R.id.imagePin2), value, 1, 2
                )
            }
            if (value.length > 2) {
                showText(
                    dialog.findViewById(R.id.text3), dialog.findViewById(R.id.imagePin3), value, 2, 3
                )
            }
            if (value.length > 3) {
                showText(
                    dialog.findViewById(R.id.text4), dialog.findViewById(R.id.imagePin4), value, 3, 4
                )
            }
            if (value.length > 4) {
                showText(
                    dialog.findViewById(R.id.text5), dialog.findViewById(R.id.imagePin5), value, 4, 5
                )
                // The dialog is passed as a DialogInterface so the caller can dismiss it or call
                // wrongOtp when the code is rejected.
                confirmFun(otp.value!!, dialog)
            }
        })

        // Resend hides any error, clears the entry, restarts the SMS listener and then asks the
        // caller to send a new code.
        dialog.findViewById<TextView>(R.id.sendAgainButton).setOnClickListener {
            dialog.findViewById<TextView>(R.id.error_message).visibility = View.GONE
            otp.value = ""
            resetOtp()
            Utils.startSmsListener(activity)
            sendSmsAgain()
        }
    }

    /**
     * Stores the owner that confirmSMS uses to observe otp; it must be called before confirmSMS.
     */
    fun getViewLifeCycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Cancels any running timer so only one timer updates the button. With 30000 ms and 1000 ms
     * ticks, a tick at 29999 ms shows "29". The button stays unclickable until onFinish. The first
     * tick is posted rather than run inside start(), so it overrides the clickability that
     * setOnClickListener turns on later in confirmSMS.
     */
    fun sendOtpAgainCounter() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onFinish() {
                dialog.findViewById<TextView>(R.id.sendAgainButton).text = context.getString(R.string.sms_send_again)
                dialog.findViewById<TextView>(R.id.sendAgainButton).isClickable = true
                dialog.findViewById<TextView>(R.id.sendAgainButton).setTextColor(ContextCompat.getColor(context, R.color.alifGreen))
            }

            override fun onTick(millisUntilFinished: Long) {
                dialog.findViewById<TextView>(R.id.sendAgainButton).text = context.getString(
                    R.string.sms_please_wait, (millisUntilFinished / 1000).toString()
                )
                dialog.findViewById<TextView>(R.id.sendAgainButton).isClickable = false
                dialog.findViewById<TextView>(R.id.sendAgainButton).setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
            }
        }
        countDownTimer?.start()
    }

    /**
     * Clears otp before painting the error pins. The observer's resetOtp runs on that assignment,
     * so painting afterwards keeps the red pins visible. The empty value leaves wrongOtp set, so
     * the message stays until the next digit is typed.
     */
    fun wrongOtp(message: String) {
        dialog.findViewById<TextView>(R.id.error_message).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.error_message).text = message
        otp.value = ""
        wrongOtp = true
        dialog.findViewById<ImageView>(
            R.id.imagePin1
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle_error
        )
        dialog.findViewById<ImageView>(
            R.id.imagePin2
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle_error
        )
        dialog.findViewById<ImageView>(
            R.id.imagePin3
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle_error
        )
        dialog.findViewById<ImageView>(
            R.id.imagePin4
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle_error
        )
        dialog.findViewById<ImageView>(
            R.id.imagePin5
        ).background = ContextCompat.getDrawable(
            context, R.drawable.pin_circle_error
        )
        shake()
    }
}
