package tj.alif.mobi.utils

// додает переданный тип, в позицию на основе условия (индекс массива не может быть > размера массива).
fun <T> ArrayList<T>.addItem(position: Int = this.size, item: T) {
    // Positions past the end append the item. A negative position throws, and the error is only
    // logged.
    try {
        this.add(
            index = if (position > this.size) this.size else position,
            element = item
        )
    } catch (ex: IndexOutOfBoundsException) {
        ex.printStackTrace()
    }
}
