/*
 * Provides a home-screen widget with a text line and four buttons, and each button sends a
 * broadcast to WidgetReceiver carrying its own action string. On update, the shared text is
 * cleared, and one RemoteViews is filled and pushed to every widget id. The companion's
 * updateAppWidget is also used by the small variant that subclasses this provider.
 */
package tj.alif.mobi.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import tj.alif.mobi.R

/**
 * Implementation of App Widget functionality.
 */
@Suppress("NewApi")
open class AlifMobiWidget : AppWidgetProvider() {
    companion object {
        /**
         * Shared mutable text that updateAppWidget writes into appwidget_text; both onUpdate
         * overrides set it to empty before drawing.
         */
        var widgetText = "Войдите в приложение"

        val ACTION_PAYMENT_CLICK = "PAYMENT_CLICK"
        val ACTION_TRANSFER_CLICK = "TRANSFER_CLICK"
        val ACTION_QR_PAYMENT_CLICK = "QR_PAYMENT_CLICK"
        val ACTION_APP_CLICK = "APP_CLICK"

        private fun getPendingIntent(context: Context, action: String): PendingIntent? {
            val intent = Intent(context, WidgetReceiver::class.java)
            intent.action = action
            return try {
                // All four buttons use request code 0, but their PendingIntents stay distinct
                // because the intents differ by action. FLAG_UPDATE_CURRENT refreshes an existing
                // one, and FLAG_IMMUTABLE stops the sender from filling in the intent.
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } catch (e: Exception) {
                // If creation fails, the button gets no click handler, because updateAppWidget
                // skips null intents.
                null
            }

        }

        internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager,
                                     appWidgetId: Int, views: RemoteViews) {
            views.setTextViewText(R.id.appwidget_text, widgetText)

            val paymentIntent = getPendingIntent(context, ACTION_PAYMENT_CLICK)
            if(paymentIntent !=null) views.setOnClickPendingIntent(R.id.payment_button, paymentIntent)

            val transferIntent = getPendingIntent(context, ACTION_TRANSFER_CLICK)
            if(transferIntent!=null) views.setOnClickPendingIntent(R.id.transfer_button, transferIntent)

            val qrPaymentIntent = getPendingIntent(context, ACTION_QR_PAYMENT_CLICK)
            if(qrPaymentIntent !=null) views.setOnClickPendingIntent(R.id.qr_button, qrPaymentIntent)

            val appIntent = getPendingIntent(context, ACTION_APP_CLICK)
            if(appIntent!=null) views.setOnClickPendingIntent(R.id.app_button, appIntent)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        widgetText = ""
        // One RemoteViews is built and reused for every id, so all widgets of this provider get
        // identical content.
        val views = RemoteViews(context.packageName, R.layout.alif_mobi_widget)
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
