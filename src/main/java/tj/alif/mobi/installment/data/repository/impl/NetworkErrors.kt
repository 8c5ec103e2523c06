package tj.alif.mobi.installment.data.repository.impl

import android.util.Log
import retrofit2.HttpException

/** A failed call's HTTP code (-1 when no reply came) and its message. */
internal val Throwable.struct: Pair<Int, String>
    get() = (this as? HttpException)?.let { it.code() to it.message() } ?: (-1 to (localizedMessage ?: ""))

internal fun Throwable.networkErrorPrint() {
    Log.w("Installment", "network call failed", this)
}
