package tj.alif.mobi.core.common.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONArray
import org.json.JSONException

/**
 * action runs before the value is re-emitted, and every value is emitted whether or not condition
 * holds.
 */
fun <T> Flow<T>.doOnTrue(condition: (T) -> Boolean, action: (T) -> Unit): Flow<T> = flow {
    collect {
        if (condition(it)) action(it)
        emit(it)
    }
}

@Throws(JSONException::class)
fun JSONArray?.getValue(key: String): Any {
    var value: Any = ""
    this?.let {
        for (i in 0 until it.length()) {
            val objects = it.getJSONObject(i)
            if (objects.has(key)) {
                value = objects.get(key)
                break
            }
        }
    }
    return value
}

/**
 * Merge two nullable list to one. If both of them are null you get empty list. If one of them
 * is null you return second one as is.
 */
fun <T> merge(first: List<T>?, second: List<T>?): List<T> {
    // When only one list has items, that same list instance is returned.
    return if (first.isNullOrEmpty() && second.isNullOrEmpty()) {
        emptyList()
    } else if (!first.isNullOrEmpty() && second.isNullOrEmpty()) {
        first
    } else if (first.isNullOrEmpty() && !second.isNullOrEmpty()) {
        second
    } else {
        first!! + second!!
    }
}

/**
 * Swap to item at index1 to index2
 * @param index1
 * @param index2
 * @return List of elements of T
 */
fun <T> List<T>.swap(index1: Int, index2: Int): List<T> {
    // Equal or out-of-range indices return the receiver unchanged instead of throwing.
    if (index1 == index2 || index1 < 0 || index2 < 0 || index1 >= size || index2 >= size) {
        return this
    }
    val mutableList = toMutableList()
    // Swaps the two items, so [a, b, c].swap(0, 2) gives [c, b, a].
    mutableList[index1] = this[index2].also { mutableList[index2] = mutableList[index1] }
    return mutableList
}
