package uz.myid.android.sdk

internal abstract class BracketMirror {
    companion object{
        // Reverses the string and swaps opening and closing brackets so they still pair up.
        @JvmStatic
        fun mirrorReversed(str: String) = str.reversed()
            .replace("[\\", "\\]")
            .replace("]\\", "\\[")
            .replace("{\\", "\\}")
            .replace("}\\", "\\{")
            .map {
                // Escaped brackets are first rewritten so the backslash stays in front after
                // reversal; the swap below then restores them, so "\[" stays "\[".
                when (it) {
                    '[' -> ']'
                    ']' -> '['
                    '{' -> '}'
                    '}' -> '{'
                    else -> it
                }
            }.joinToString("")
    }
}
