/*
 * Wraps a no-argument action and runs it each time it is invoked.
 */
package uz.myid.android.sdk

private class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
