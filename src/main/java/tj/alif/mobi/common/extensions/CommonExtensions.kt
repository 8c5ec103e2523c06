package tj.alif.mobi.common.extensions

/**
 * Runs task once, synchronously, and only when boolean is true.
 */
fun doOnTrue(boolean: Boolean, task: () -> Unit) {
    if (boolean) {
        task.invoke()
    }
}

/** The map's working hours (core/model/config) in words, as their twin in repositories/config gives them. */
fun tj.alif.mobi.core.model.config.WorkingHours.inString(ctx: android.content.Context): String =
    tj.alif.mobi.repositories.config.WorkingHours(allDay, friday, monday, sunday, tuesday, saturday, thursday, wednesday, simpleSting)
        .inString(ctx)
