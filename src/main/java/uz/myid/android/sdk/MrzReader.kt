/*
 * Parses MRZ text into MrzData. It normalises line breaks, splits a single unbroken line into the
 * lines of a matching format, and picks an MrzFormat by line count, line length and leading code.
 * It then hands the lines to that format's parser. parseAndNotify wraps parse and reports the ID
 * and birth date only when every check passes.
 */
package uz.myid.android.sdk

object MrzReader {

    /**
     * Taking a substring with this range yields the first five characters of the first line.
     */
    private val LINE_LENGTH_RANGE = 0..4

    @Throws(MrzParseException::class)
    fun parse(mrz: String, options: MrzParseOptions): MrzData {
        var mrzLines =
            mrz.replace(RegexPatterns.newlineRegex, "\n").trim().split("\n")

        if (mrzLines.isEmpty())
            throw MrzParseException()

        // For example, if a format had 2 lines of 36, a 72-character input would become two
        // 36-character lines. The first format whose total length matches the input is used.
        if (mrzLines.size == 1) {
            val expectedFormat =
                MrzFormat.values().firstOrNull { mrzLines[0].length == it.lineLength * it.lineCount }
                    ?: throw MrzParseException()
            val lineLength = mrzLines[0].length / expectedFormat.lineCount
            val oneLine = mrzLines[0]
            mrzLines = ArrayList<String>().apply {
                for (i in 0 until expectedFormat.lineCount) {
                    this.add(oneLine.substring(i * lineLength, i * lineLength + lineLength))
                }
            }
        }

        val firstLine = if (mrzLines.lastIndex >= 0) mrzLines[0] else ""
        if (firstLine.length < 5)
            throw MrzParseException()

        val firstFiveCharacters = firstLine.substring(LINE_LENGTH_RANGE)

        // All lines must have the same length. Among formats with that line count and length whose
        // optionalCode prefixes the first five characters, the longest code wins, and on a tie the
        // later format wins. For example, "ID" is chosen over "I" for "IDXYZ".
        val format: MrzFormat = mrzLines.run {
            val lineCount = size
            val lineLength = this.getOrNull(0)?.length ?: throw MrzParseException()
            if (any { it.length != lineLength })
                throw MrzParseException()

            MrzFormat.values()
                .filter {
                    it.lineCount == lineCount && it.lineLength == lineLength
                            && firstFiveCharacters.startsWith(it.optionalCode)
                }
                .reduceOrNull { best, candidate ->
                    if (candidate.optionalCode.length >= best.optionalCode.length) candidate else best
                }
                ?: throw MrzParseException()
        }

        // Each format, by its position in MrzFormat, has its own parser
        val parser = when (format.ordinal) {
            // Ordinals above 4 throw, so reordering or adding MrzFormat entries changes which
            // parser each format gets.
            0 -> FirstFormatMrzParser()
            1 -> SecondFormatMrzParser()
            2 -> ThirdFormatMrzParser()
            3 -> MrzParser()
            4 -> MrzLinesParser()
            else -> throw MrzParseException()
        }

        return parser.execute(mrzLines, options)
    }

    fun parseAndNotify(
        mrz: String,
        minAge: Int,
        notifyStop: (idNumber: String, dob: String) -> Unit
    ) {
        // runCatching swallows every failure, including MrzParseException, so a bad or invalid MRZ
        // produces no callback.
        runCatching {
            parse(mrz, options = MrzParseOptions(false)).run {
                // The reported ID is optionalData when present and documentNumber otherwise; the
                // same value is the one validated here.
                if (finalHashValid && documentNumberHashValid && expiryDateHashValid && birthdateHashValid &&
                    IdNumberValidator.isValid(optionalData ?: documentNumber) &&
                    PassportUtils.isValidDate(birthdate) &&
                    PassportUtils.isAgeAtLeast(birthdate, minAge) &&
                    PassportUtils.formatDate(birthdate).isNotEmpty()
                ) {
                    notifyStop(optionalData ?: documentNumber, birthdate)
                }
            }
        }
    }
}
