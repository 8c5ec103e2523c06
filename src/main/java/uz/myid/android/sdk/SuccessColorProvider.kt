/*
 * Resolves the SDK's success color resource against the given context on each call.
 */
package uz.myid.android.sdk

import android.content.Context

internal class SuccessColorProvider(private val context: Context) : () -> Int {
    override fun invoke(): Int = context.resolveColor(R.color.myidColorSuccess)
}
