/*
 * A reusable function object whose every call answers false.
 */
package tj.alif.mobi.home

private object DefaultFalseLambda : () -> Boolean {
    override fun invoke(): Boolean = false
}
