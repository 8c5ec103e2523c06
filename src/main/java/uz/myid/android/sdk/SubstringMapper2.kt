/*
 * Maps (index, range) to the substring of items[index] over that inclusive range; for example, (0,
 * 1..2) with items[0] = "abc" gives "bc".
 */
package uz.myid.android.sdk

class SubstringMapper2(private val items: List<String>) : (Pair<Int, IntRange>) -> String {
    override operator fun invoke(pair: Pair<Int, IntRange>) = items[pair.first].substring(pair.second)
}
