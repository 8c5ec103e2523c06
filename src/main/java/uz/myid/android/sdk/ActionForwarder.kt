/*
 * Wraps an ActionProcessor as a one-argument function that forwards each value with the
 * processor's payload and key.
 */
package uz.myid.android.sdk

class ActionForwarder(private val target: ActionProcessor) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        target.process(value, target.payload, target.key)
    }
}
