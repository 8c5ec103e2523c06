/*
 * An immutable UI snapshot of identification progress, which IdentificationViewModel replaces
 * whole through updateState.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.capture.MyIdException

internal data class IdentificationState(
  val loading: Boolean = false,
  val loadingMessage: String = "",
  val exception: MyIdException? = null,
  val succeeded: Boolean = false,
  val frc: Boolean? = null,
  val response: MyIdHttpResponse? = null,
)
