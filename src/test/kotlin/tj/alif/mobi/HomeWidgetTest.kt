package tj.alif.mobi

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.alif.mobi.widget.AlifMobiWidget
import tj.alif.mobi.widget.WidgetReceiver

/** A home-screen widget drawn by its provider, its tap routed by RootFragment. */
@RunWith(RobolectricTestRunner::class)
class HomeWidgetTest {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWidgetsPaymentButtonOpensThePayments() {
        val activity = AppRun.signedIn("992900000791", "Shahlo")
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        // the launcher places the widget: the provider draws its buttons
        val context = ApplicationProvider.getApplicationContext<Context>()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widget = widgets.getViewFor(widgets.createWidget(AlifMobiWidget::class.java, R.layout.alif_mobi_widget))
        assertTrue(texts(widget).containsAll(listOf(context.getString(R.string.payments), context.getString(R.string.transfer))))

        // a tap while the app is in the background: the widget's receiver brings the app forward with the action
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        widget.findViewById<View>(R.id.payment_button)!!.performClick(); AppRun.idle()
        // the system hands the widget's broadcast to the receiver that the manifest declares for it
        val tap = shadowOf(activity.application).broadcastIntents.last()
        assertEquals(WidgetReceiver::class.java.name, tap.component?.className)
        WidgetReceiver().onReceive(context, tap)
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(AlifMobiWidget.ACTION_PAYMENT_CLICK, started.getStringExtra("action"))
        instrumentation.callActivityOnResume(activity)
        android.app.Activity::class.java.getDeclaredMethod("onPostResume").apply { isAccessible = true }.invoke(activity)
        AppRun.waitFor("the payments") { AppRun.destination(activity) == "providerFragment" }
    }
}
