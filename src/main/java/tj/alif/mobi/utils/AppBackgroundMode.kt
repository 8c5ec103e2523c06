package tj.alif.mobi.utils

import android.content.Context
import android.content.Intent

/**
 * Sends the app to the background by bringing up the home screen; the app's task stays as it is.
 */
fun runAppBackgroundMode(context: Context) {
    val intent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_HOME)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
}
