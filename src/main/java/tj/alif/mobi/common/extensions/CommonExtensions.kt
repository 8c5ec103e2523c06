package tj.alif.mobi.common.extensions

/**
 * Runs task once, synchronously, and only when boolean is true.
 */
fun doOnTrue(boolean: Boolean, task: () -> Unit) {
    if (boolean) {
        task.invoke()
    }
}
