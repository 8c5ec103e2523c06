/*
 * An identification outcome that carries the exception and prints as Failure(exception=...).
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.capture.MyIdException

internal data class FailureResult(val exception: MyIdException) :
    IdentificationResult() {

    override fun toString(): String = "Failure(exception=$exception)"
}
