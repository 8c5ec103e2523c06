/*
 * Runs a full-screen dialog in which the user types a new four-digit PIN on an on-screen keypad
 * and then types it again to confirm it. Keypad taps append digits to the shared `pin` LiveData,
 * and an observer redraws the four slots on every change. `getViewLifeCycle` must run before
 * `changePin`, because the lateinit `context` and `lifecycleOwner` are read while the dialog is
 * built. The next button works in two steps: it first stores the entry after a one-second progress
 * dialog, then compares the second entry with it.
 */
package tj.alif.mobi.common

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import tj.alif.mobi.R

object ChangePinAlert {
    /**
     * Holds the digits typed so far and never grows past four. After a successful confirmation it
     * is set again to the confirmed PIN rather than cleared.
     */
    val pin: MutableLiveData<String> = MutableLiveData<String>()
    private var pinVerified = MutableLiveData<Boolean>()
    private var pinEntered = ""
    private var pinConfirmed = ""
    private var hashedPin = ""
    lateinit var dialog: Dialog
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var context: Context
    /**
     * Set by `wrongPin()` and cleared by the observer on the next non-empty value, so the error
     * look stays until the user types a digit again.
     */
    private var wrongPin = false
    /**
     * Kept so that a repeated `changePin` call can remove the earlier observer before adding a new
     * one; otherwise every call would stack another redraw on `pin`.
     */
    private var pinObserver: Observer<String>? = null

    fun clearButtonHandler() {
        // pin may hold no value until the first digit is typed, so an absent value is treated
        // as empty.
        if (!pin.value.isNullOrEmpty()) {
            // Drops only the last digit, so "123" becomes "12".
            pin.value = pin.value!!.substring(0, pin.value!!.length - 1)
        }
    }

    fun keypadClickHandler(value: Int) {
        // Taps after the fourth digit are ignored. A null value counts as empty, so a first tap on
        // 5 gives "5".
        if (pin.value?.length == 4) return
        pin.value = (pin.value ?: "") + "$value"

    }

    /**
     * The observer calls this first on every change and then refills only the slots up to the
     * current length.
     */
    fun resetOtp() {
        dialog.findViewById<TextView>(R.id.text1).text = ""
        dialog.findViewById<TextView>(R.id.text2).text = ""
        dialog.findViewById<TextView>(R.id.text3).text = ""
        dialog.findViewById<TextView>(R.id.text4).text = ""
        dialog.findViewById<ImageView>(R.id.imagePin1).background = ContextCompat.getDrawable(context, R.drawable.pin_circle)
        dialog.findViewById<ImageView>(R.id.imagePin2).background = ContextCompat.getDrawable(context, R.drawable.pin_circle)
        dialog.findViewById<ImageView>(R.id.imagePin3).background = ContextCompat.getDrawable(context, R.drawable.pin_circle)
        dialog.findViewById<ImageView>(R.id.imagePin4).background = ContextCompat.getDrawable(context, R.drawable.pin_circle)
    }

    private fun shake(view: View) {
        // Horizontal offsets shrink from 25 to 6 and end at 0 over 700 ms, so the row returns to
        // its resting place.
        val anim = ObjectAnimator.ofFloat(view, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        anim.duration = 700
        anim.start()
    }

    /**
     * Callers pass one-character ranges, so (2, 3) shows the third digit in place of its empty
     * circle.
     */
    fun showText(textView: TextView, imageView: ImageView, pin: String, start: Int, end: Int) {
        imageView.background = null
        textView.text = pin.substring(start, end)
    }

    fun wrongPin(msg: String, keepPin: Boolean) {
        // Clearing `pin` makes the observer redraw empty slots. Its length-0 path leaves
        // `wrongPin` set, so the error drawables applied below remain visible.
        pin.value = ""
        wrongPin = true
        dialog.findViewById<TextView>(R.id.desc).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.error_message).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.error_message).text = msg
        dialog.findViewById<ImageView>(R.id.imagePin1).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pin_circle_error))
        dialog.findViewById<ImageView>(R.id.imagePin2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pin_circle_error))
        dialog.findViewById<ImageView>(R.id.imagePin3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pin_circle_error))
        dialog.findViewById<ImageView>(R.id.imagePin4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pin_circle_error))
        shake(dialog.findViewById<LinearLayout>(R.id.constraintLayout7))

    }

    fun changePin(fragmentManager: FragmentManager) {
        // A new Dialog is built on every call, using the stored `context`.
        dialog = Dialog(context, R.style.AppThemeSecondary)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_change_pin)
        dialog.show()

        dialog.findViewById<ConstraintLayout>(R.id.one_wrapper).setOnClickListener{keypadClickHandler(1)}
        dialog.findViewById<ConstraintLayout>(R.id.two_wrapper).setOnClickListener{keypadClickHandler(2)}
        dialog.findViewById<ConstraintLayout>(R.id.three_wrapper).setOnClickListener{keypadClickHandler(3)}
        dialog.findViewById<ConstraintLayout>(R.id.four_wrapper).setOnClickListener{keypadClickHandler(4)}
        dialog.findViewById<ConstraintLayout>(R.id.five_wrapper).setOnClickListener{keypadClickHandler(5)}
        dialog.findViewById<ConstraintLayout>(R.id.six_wrapper).setOnClickListener{keypadClickHandler(6)}
        dialog.findViewById<ConstraintLayout>(R.id.seven_wrapper).setOnClickListener{keypadClickHandler(7)}
        dialog.findViewById<ConstraintLayout>(R.id.eight_wrapper).setOnClickListener{keypadClickHandler(8)}
        dialog.findViewById<ConstraintLayout>(R.id.nine_wrapper).setOnClickListener{keypadClickHandler(9)}
        dialog.findViewById<ConstraintLayout>(R.id.zero_wrapper).setOnClickListener{keypadClickHandler(0)}
        dialog.findViewById<ImageView>(R.id.backspace).setOnClickListener{clearButtonHandler()}
        // Dismissal clears the typed digits and both stored entries, so the next `changePin` call
        // starts again at the first step.
        dialog.setOnDismissListener {
            pin.value = ""
            pinConfirmed = ""
            pinEntered = ""
        }
        pinObserver?.let { pin.removeObserver(it) }
        pinObserver = Observer<String> {
            resetOtp()
            val length = it.length
            if (length > 0) {
                // The first digit typed after an error restores the description and removes the
                // error drawables from all four slots.
                if (wrongPin) {
                    dialog.findViewById<TextView>(R.id.error_message).visibility = View.INVISIBLE
                    dialog.findViewById<TextView>(R.id.desc).visibility = View.VISIBLE
                    dialog.findViewById<ImageView>(R.id.imagePin1).setImageDrawable(null)
                    dialog.findViewById<ImageView>(R.id.imagePin2).setImageDrawable(null)
                    dialog.findViewById<ImageView>(R.id.imagePin3).setImageDrawable(null)
                    dialog.findViewById<ImageView>(R.id.imagePin4).setImageDrawable(null)
                    wrongPin = false
                }
                showText(dialog.findViewById<TextView>(R.id.text1), dialog.findViewById<ImageView>(R.id.imagePin1), it, 0, 1)
            }
            if (length > 1) {
                showText(dialog.findViewById<TextView>(R.id.text2), dialog.findViewById<ImageView>(R.id.imagePin2), it, 1, 2)
            }
            if (length > 2) {
                showText(dialog.findViewById<TextView>(R.id.text3), dialog.findViewById<ImageView>(R.id.imagePin3), it, 2, 3)
            }
            // The next button is visible only at four digits. This means its handler normally
            // reads a four-character `pin`.
            if (length > 3) {
                showText(dialog.findViewById<TextView>(R.id.text4), dialog.findViewById<ImageView>(R.id.imagePin4), it, 3, 4)
                dialog.findViewById<ImageView>(R.id.nextButton).visibility = View.VISIBLE
            } else {
                dialog.findViewById<ImageView>(R.id.nextButton).visibility = View.INVISIBLE
            }
        }
        pin.observe(this.lifecycleOwner, pinObserver!!)
        dialog.findViewById<ImageView>(R.id.back).setOnClickListener { dialog.dismiss() }
        // First press stores the new PIN, second press checks the confirmation against it
        dialog.findViewById<ImageView>(R.id.nextButton).setOnClickListener {
            if (pinEntered.isEmpty()) {
                AlifAlert.showProgressDialog(true, fragmentManager)
                // After one second the progress dialog closes and the four digits are stored as
                // the first entry. `pin` is then cleared, which hides next until four new digits
                // are typed.
                Handler().postDelayed({
                    AlifAlert.showProgressDialog(false)
                    pinEntered = pin.value!!
                    pin.value = ""
                    dialog.findViewById<TextView>(R.id.messageView).text = context.getString(R.string.pin_code_confirm)
                }, 1000)

            } else {
                // Once a match has been stored, further presses do nothing until dismissal resets
                // `pinConfirmed`.
                if (pinConfirmed.isEmpty()) {
                    pinConfirmed = pin.value!!
                    if (pinConfirmed.equals(pinEntered)) {
                        // `postValue` delivers the value later on the main thread, and `pin` is
                        // left holding the confirmed PIN.
                        pin.postValue(pinConfirmed)
                        Toast.makeText(context,"Успешно изменено",Toast.LENGTH_SHORT).show()
                    } else {
                        // On a mismatch, such as 1234 followed by 1243, both entries are cleared
                        // so the user starts over from the first step.
                        pinConfirmed = ""
                        pinEntered = ""
                        dialog.findViewById<TextView>(R.id.messageView).text = context.getString(R.string.pin_set_new)
                        wrongPin(context.getString(R.string.pin_mismatch), false)
                    }
                }
            }
        }
    }
    /**
     * Stores the owner whose lifecycle bounds the `pin` observer and the context used for the
     * dialog, drawables and strings.
     */
    fun getViewLifeCycle(lifecycleOwner: LifecycleOwner, context: Context){
        this.lifecycleOwner = lifecycleOwner
        this.context = context
        }

}
