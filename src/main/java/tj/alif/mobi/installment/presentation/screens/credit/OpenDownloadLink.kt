/*
 * Closes the popup, then opens the downloaded act's link in any app that can view it.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState

import tj.alif.mobi.installment.presentation.viewmodels.uistates.DownloadActState

internal fun openDownloadLink(
  uiActDownloadState: DownloadActState,
  activity: Activity,
  popupControl: MutableState<Boolean>
) {
  popupControl.value = false
  try {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(uiActDownloadState.isDownLoaded?.link.toString())
    activity.startActivity(intent)
  } catch (exception: ActivityNotFoundException) {
    Log.w("openDownloadLink", "No app can open the act link", exception)
  }
}
