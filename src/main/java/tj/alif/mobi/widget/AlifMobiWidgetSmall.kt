/*
 * Small widget variant that reuses the parent's text and button wiring on a smaller layout. It
 * shows or hides the button labels based on the widget's maximum height, both on each update and
 * whenever the widget is resized.
 */
package tj.alif.mobi.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import tj.alif.mobi.R

class AlifMobiWidgetSmall : AlifMobiWidget() {

    private fun resizeWidget(appWidgetOptions: Bundle, views: RemoteViews) {
        // The max height option is in dp: a height of 120 shows the labels, while 100, or a
        // missing value read as 0, hides them.
        if (appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) > 100) {
            // Tall enough: show the button labels.
            views.setViewVisibility(R.id.payment_txt, View.VISIBLE)
            views.setViewVisibility(R.id.transfer_txt, View.VISIBLE)
            views.setViewVisibility(R.id.qr_txt, View.VISIBLE)
        } else {
            // Too short: hide the button labels.
            views.setViewVisibility(R.id.payment_txt, View.GONE)
            views.setViewVisibility(R.id.transfer_txt, View.GONE)
            views.setViewVisibility(R.id.qr_txt, View.GONE)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        val views = RemoteViews(context.packageName, R.layout.alif_mobi_widget_small)
        resizeWidget(newOptions,views)
        // A partial update merges only the visibility changes and keeps the text and click intents
        // that onUpdate already applied.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        widgetText = ""
        val views = RemoteViews(context.packageName, R.layout.alif_mobi_widget_small)
        for (appWidgetId in appWidgetIds) {
            // Options are read for each id because each placed widget can have its own size.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            resizeWidget(options, views)
            updateAppWidget(context, appWidgetManager, appWidgetId, views)
        }
    }
}
