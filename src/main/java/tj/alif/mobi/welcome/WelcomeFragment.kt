/*
 * Runs the welcome carousel. It picks a country and its slide set from the device time zone,
 * stores that country, then plays one animation per slide with matching text, background colour
 * and dot indicator. switchSlide moves the two position fields and starts a slide's animation. The
 * animation listener then swaps the text, toggles the skip and start buttons around the last slide
 * and, while autoChange is true, schedules the next slide three seconds after the animation ends.
 * A swipe moves one slide and turns auto-advance off. The fragment also sends a device id and push
 * token to the view model and offers a language picker.
 */
package tj.alif.mobi.welcome

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.finishAppOnDoubleBackPressed
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.LoginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.WelcomeFragmentBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.repositories.Slide
import tj.alif.mobi.utils.OnSwipeTouchListener
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint(Fragment::class)
class WelcomeFragment : Hilt_WelcomeFragment() {
    /**
     * Created once per fragment instance and reused, so a recreated view gets the same views and
     * listeners; initDataBinding therefore clears the slides and animator listeners before filling
     * them again.
     */
    internal val binding by lazy { WelcomeFragmentBinding.inflate(layoutInflater) }
    internal val viewModel by viewModels<WelcomeViewModel>()
    /**
     * Starts true; a swipe sets it false, after which onAnimationEnd stops scheduling the next
     * slide.
     */
    internal var autoChange = true
    /**
     * Holds the pending auto-advance. It is cancelled when an animation starts and in onStop, and
     * replaced by a new Timer after each animation that ends while autoChange is true.
     */
    private var timer: Timer? = null
    private val slides = mutableListOf<Slide>()
    /**
     * Index of the slide shown before the last move; switchBackground starts its colour fade here
     * and switchBottomDots turns this dot off.
     */
    private var previousSlidePos = 0
    /**
     * Index of the slide on screen; it starts at 0 and is changed only by switchSlide.
     */
    private var currantSlidePos = 0
    private lateinit var defaultPrefs: SharedPreferences

    /**
     * Returns the lazily inflated root, so the same view tree is handed back each time the view is
     * created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        (requireActivity() as HomeActivity).run {
            statusBarVisibility(isInvisible = true, changeTextColor = true)
        }
        // Replays the current slide without moving, which restarts its animation and with it the
        // auto-advance timer that onStop cancelled.
        switchSlide(GoTo.Non)
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as HomeActivity).statusBarVisibility(isInvisible = false)
        // Stops the pending auto-advance; the timer task also checks for RESUMED, so a tick that
        // already fired does nothing while stopped.
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before addBottomDots, because the number of dots comes from the slides this
        // fills.
        initDataBinding()
        addBottomDots()
        identifyApp()
        finishAppOnDoubleBackPressed()
    }

    /**
     * Fetches the push token asynchronously and, when it arrives, sends it with a device id to the
     * view model as a JSON object with keys deviceId and fireBaseToken.
     */
    private fun identifyApp() {
        val context = context ?: return
        val deviceId = PsuedoUniqueID.getPsuedoUniqueID(context)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val fragmentManager = try {
                parentFragmentManager
            } catch (ex: Exception) {
                null
            } ?: return@addOnCompleteListener

            // A failed task or a null token sends nothing.
            if (!task.isSuccessful) return@addOnCompleteListener

            val token =task.result ?: return@addOnCompleteListener

            val obj = JSONObject()
            obj.put("deviceId", deviceId)
            obj.put("fireBaseToken", token)
            viewModel.identifyApp(obj)
        }
    }

    /**
     * Marks the login state as HOME, sets the texts, builds the slide list for the detected
     * country and wires the buttons, swipes and animation listener.
     */
    private fun initDataBinding() {
        val timeZone = TimeZone.getDefault()
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        defaultPrefs.loginState = LoginState.HOME.name
        binding.run {
            lang.text = getSelectedLanguage()
            next.text = getString(R.string.welcome_page_skip)
            getStarted.text = getString(R.string.welcome_page_start_work)
            // Emptied first because this can run again on the same fragment, which would otherwise
            // append a second copy of the slides.
            slides.clear()

            val timeZoneStr = timeZone.id

            // The device time zone decides the country and the slides shown
            if (timeZoneStr.contains("Tashkent") || timeZoneStr.contains("Samarkand")) {
                SettingsHelper.setCountryId(2)
                SettingsHelper.setCountryCode(CountryCode.UZ.name)
                defaultPrefs.countryCode = CountryCode.UZ.name
                slides.add(Slide(R.raw.uz_slide_transfers, R.color.uzWelcomePageBackgroundLightPurple, R.string.welcome_page_slide_1_uz))
                slides.add(Slide(R.raw.uz_slide_cashback, R.color.uzWelcomePageBackgroundPrimary400, R.string.welcome_page_slide_2_uz))
                slides.add(Slide(R.raw.uz_slide_installment, R.color.uzWelcomePageBackgroundLightBlue, R.string.welcome_page_slide_3_uz))
            } else {
                // Russian zones give id 3 and four slides, and every other zone falls back to id 1
                // with five slides; each branch writes the same code to SettingsHelper and to the
                // stored preference.
                if (checkRussianTimeZones(timeZoneStr)) {
                    SettingsHelper.setCountryId(3)
                    defaultPrefs.countryCode = CountryCode.RU.name
                    SettingsHelper.setCountryCode(CountryCode.RU.name)
                    slides.add(Slide(R.raw.ru_slide_transfer, R.color.welcomePageBackgroundYellow, R.string.welcome_page_slide_1_ru))
                    slides.add(Slide(R.raw.ru_slide_cards, R.color.welcomePageBackgroundBlue, R.string.welcome_page_slide_2_ru))
                    slides.add(Slide(R.raw.ru_slide_to_cards, R.color.welcomePageBackgroundGreen, R.string.welcome_page_slide_3_ru))
                    slides.add(Slide(R.raw.ru_slide_mobi, R.color.welcomePageBackgroundBlue, R.string.welcome_page_slide_4_ru))
                }else {
                    SettingsHelper.setCountryId(1)
                    defaultPrefs.countryCode = CountryCode.TJ.name
                    SettingsHelper.setCountryCode(CountryCode.TJ.name)
                    slides.add(Slide(R.raw.slide_payments, R.color.welcomePageBackgroundBlue, R.string.welcome_page_1_tj))
                    slides.add(Slide(R.raw.slide_transfers_internal, R.color.welcomePageBackgroundBlue, R.string.welcome_page_2_tj))
                    slides.add(Slide(R.raw.slide_cards, R.color.welcomePageBackgroundGreen, R.string.welcome_page_3_tj))
                    slides.add(Slide(R.raw.slide_salom, R.color.welcomePageBackgroundLightPurple, R.string.welcome_page_4_tj))
                    slides.add(Slide(R.raw.slide_transfers_to_rus, R.color.welcomePageBackgroundLightPurple, R.string.welcome_page_5_tj))
                }
            }

            // This button and next both open the registration flow.
            getStarted.setOnClickListener {
                Navigation.findNavController(it).navigateSafe(R.id.action_global_registration)
            }

            // Swipe left goes forward and swipe right goes back; either one stops auto-advance,
            // and the move itself still plays its animation.
            welcomePage.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
                override fun onSwipeLeft() {
                    autoChange = false
                    switchSlide(GoTo.NEXT)
                }

                override fun onSwipeRight() {
                    switchSlide(GoTo.PREVIOUS)
                    autoChange = false
                }

            })


            layoutLang.setOnClickListener {
                // After a language pick the locale is changed, the visible texts are reloaded in
                // the new language and the view model is asked to clear app data.
                val languageBottomSheet = WelcomeLanguageBottomSheetDialog { lang ->
                    (activity as HomeActivity).setLocale(lang.name)
                    switchText()
                    binding.lang.text = getSelectedLanguage()
                    next.text = getString(R.string.welcome_page_skip)
                    getStarted.text = getString(R.string.welcome_page_start_work)
                    viewModel.clearAppData()
                }
                languageBottomSheet.show((activity as HomeActivity).supportFragmentManager, "welcomelang")
            }

            next.setOnClickListener {
                Navigation.findNavController(it).navigateSafe(R.id.action_global_registration)
            }

            // Drops listeners from an earlier run on the reused view, so each animation start and
            // end is handled once and only one timer is scheduled.
            animationView.removeAllAnimatorListeners()
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Cancelling here stops a timer from an earlier animation from skipping a
                    // slide early.
                    timer?.cancel()
                    switchText()
                    // Buttons change only when a move reaches or leaves the last slide. With five
                    // slides, moving from index 3 to 4 shows the start button, and moving from 4
                    // back to 3 shows skip again.
                    if (currantSlidePos == slides.lastIndex || previousSlidePos == slides.lastIndex) switchButton()
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (autoChange) {
                        // A fresh Timer is needed each time, because a cancelled Timer cannot
                        // schedule again.
                        timer = Timer()
                        timer?.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's own thread, so the switch is
                                // posted to the main thread and skipped unless the fragment is
                                // RESUMED.
                                Handler(Looper.getMainLooper()).post {
                                    if (lifecycle.currentState == Lifecycle.State.RESUMED) switchSlide(GoTo.NEXT)
                                }
                            }
                        }, 3000)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    /**
     * Returns true when any listed zone id contains the given id as a substring, so an exact id
     * such as Europe/Moscow matches.
     */
    private fun checkRussianTimeZones(timeZoneStr: String): Boolean {
        val russianTimeZones = listOf("Europe/Kaliningrad", "Europe/Moscow", "Europe/Volgograd", "Europe/Samara", "Asia/Yekaterinburg",
            "Asia/Omsk", "Asia/Novosibirsk", "Asia/Novokuznetsk", "Asia/Krasnoyarsk", "Asia/Irkutsk", "Asia/Yakutsk", "Asia/Vladivostok", "Asia/Sakhalin",
            "Asia/Magadan", "Asia/Kamchatka", "Asia/Anadyr")
        for (timeZone in russianTimeZones) {
            if (timeZone.contains(timeZoneStr)) return true
        }
        return false
    }

    /**
     * Rebuilds the dot row with one ImageView per slide; only the dot at currantSlidePos is drawn
     * as active.
     */
    private fun addBottomDots() {
        val dots = arrayOfNulls<ImageView>(slides.size)
        binding.layoutDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(context)
            if (currantSlidePos == i) dots[i]?.background = ContextCompat.getDrawable(requireContext(), R.drawable.welcome_page_dot_active)
            else dots[i]?.background = ContextCompat.getDrawable(requireContext(), R.drawable.welcome_page_dot)
            binding.layoutDots.addView(dots[i])
        }
    }

    /**
     * Both indices must lie inside the list. With no slides, lastIndex is -1, the range is empty
     * and every switch method returns at once.
     */
    private fun isValidSlidePosition(): Boolean {
        return currantSlidePos in 0..slides.lastIndex && previousSlidePos in 0..slides.lastIndex
    }

    private fun switchBackground() {
        if (!isValidSlidePosition()) return
        val currentSlide = slides[currantSlidePos]
        val previousSlide = slides[previousSlidePos]
        val startColor = ContextCompat.getColor(requireContext(), previousSlide.backgroundColor)
        val endColor = ContextCompat.getColor(requireContext(), currentSlide.backgroundColor)
        // Fades the page background from the previous slide's colour to the current one over 500
        // ms; when both positions are equal, as on a replay, the start and end colours are the
        // same.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimation.duration = 500L
        colorAnimation.addUpdateListener { animator -> binding.welcomePage.setBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.start()
    }

    /**
     * Replaces the dot at previousSlidePos with an inactive one, then the dot at currantSlidePos
     * with an active one. The order matters when both are equal, as on the first start: index 0 is
     * set inactive and then active again, so it ends active.
     */
    private fun switchBottomDots() {
        if (!isValidSlidePosition()) return
        val oldDot = ImageView(context)
        oldDot.background = ContextCompat.getDrawable(requireContext(), R.drawable.welcome_page_dot)
        val newDot = ImageView(context)
        newDot.background = ContextCompat.getDrawable(requireContext(), R.drawable.welcome_page_dot_active)

        binding.layoutDots.removeViewAt(previousSlidePos)
        binding.layoutDots.addView(oldDot, previousSlidePos)

        binding.layoutDots.removeViewAt(currantSlidePos)
        binding.layoutDots.addView(newDot, currantSlidePos)
    }

    /**
     * Called by the animation listener when the current or previous slide is the last one.
     */
    private fun switchButton() {
        if (!isValidSlidePosition()) return
        val fade = Fade()
        fade.duration = 500L
        fade.addTarget(binding.next)
        fade.addTarget(binding.getStarted)
        val params = binding.layoutLang.layoutParams as ConstraintLayout.LayoutParams

        when (currantSlidePos) {
            // On the last slide, skip hides and start fades in while rising 100 px. The language
            // selector is pinned to the parent's start with a left margin of 80 px instead of to
            // its end.
            slides.lastIndex -> {
                binding.next.visibility = View.INVISIBLE
                TransitionManager.beginDelayedTransition(binding.welcomePage, fade)
                binding.getStarted.visibility = View.VISIBLE
                params.startToStart = ConstraintSet.PARENT_ID
                params.endToEnd = ConstraintSet.UNSET
                params.leftMargin = 80
                binding.layoutLang.layoutParams = params
                val animator = ObjectAnimator.ofFloat(binding.getStarted, "translationY", 100f, 0f)
                animator.duration = 500L
                animator.start()
            }
            in 0..slides.lastIndex -> {
                binding.getStarted.visibility = View.INVISIBLE
                TransitionManager.beginDelayedTransition(binding.welcomePage, fade)
                binding.next.visibility = View.VISIBLE
                params.startToStart = ConstraintSet.UNSET
                params.endToEnd = ConstraintSet.PARENT_ID
                params.leftMargin = 0
                binding.layoutLang.layoutParams = params
            }
        }
    }

    /**
     * Moves the positions, then plays that slide's animation and updates the background and dots;
     * the text and buttons follow from the animation listener. NEXT from index 1 sets current to 2
     * and previous to 1, while NEXT on the last slide and PREVIOUS on the first return without
     * playing anything.
     */
    internal fun switchSlide(direction: GoTo) {
        if (!isValidSlidePosition())  return

        when (direction) {
            GoTo.NEXT -> {
                if (currantSlidePos == slides.size - 1) return
                currantSlidePos++
                previousSlidePos = currantSlidePos - 1
            }
            GoTo.PREVIOUS -> {
                if (currantSlidePos <= 0) return
                currantSlidePos--
                previousSlidePos = currantSlidePos + 1
            }
            // Jumps to the last slide and keeps the slide being left as previous.
            GoTo.END -> {
                previousSlidePos = currantSlidePos
                currantSlidePos = slides.size - 1
            }
            // Keeps both positions and only replays the current slide.
            GoTo.Non -> {}
        }
        binding.animationView.setAnimation(slides[currantSlidePos].jsonAnim)
        binding.animationView.playAnimation()
        switchBackground()
        switchBottomDots()
    }

    /**
     * Shows the current slide's text with a 500 ms fade-in while it rises 100 px into place; alpha
     * is set to 0 first so the new text starts hidden.
     */
    internal fun switchText() {
        if (!isValidSlidePosition()) return
        val slide = slides[currantSlidePos]
        binding.text.alpha = 0f
        binding.text.setText(slide.text)

        val translationY = ObjectAnimator.ofFloat(binding.text, "translationY", 100f, 0f)
        translationY.duration = 500L
        translationY.start()
        val alpha = ObjectAnimator.ofFloat(binding.text, "alpha", 0f, 1f)
        alpha.duration = 500L
        alpha.start()
    }

    /**
     * Shows the stored language code by its native name, or the raw code for any code not listed.
     */
    internal fun getSelectedLanguage(): String {
        return when (LocaleHelper.getLanguage(requireContext())) {
            "tg" -> "Тоҷикӣ"
            "ru" -> "Русский"
            "en" -> "English"
            "uz" -> "O'zbekcha"
            else -> LocaleHelper.getLanguage(requireContext())
        }
    }

    /**
     * Non means stay on the current slide and replay it.
     */
    enum class GoTo { NEXT, PREVIOUS, END, Non }
}
