/*
 * Maps a pair of line index and range to that substring of the given line.
 */
package uz.myid.android.sdk

private class SubstringMapper(private val values: List<String>) : (Pair<Int, IntRange>) -> String {
    override fun invoke(pair: Pair<Int, IntRange>): String =
        values[pair.first].substring(pair.second)
}
