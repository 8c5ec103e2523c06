/*
 * Collects raw MRZ fields as a parser sets them, in any order, and turns them into an MrzData
 * through build. During build, spaces are collapsed in most text fields and the two dates are
 * reformatted to dd.MM.yyyy. Each check digit is verified with repeating weights 7, 3 and 1.
 */
package uz.myid.android.sdk

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class MrzDocumentBuilder {

    /**
     * source and documentType must be set before build is called, or build throws
     * MrzParseException; every other field has a default.
     */
    var source: MrzFormat? = null
    var documentType: MrzDocumentType? = null
    var surname: String = ""
    var givenNames: String = ""
    var issuingCountry: String = ""
    var documentNumber: String = ""
    /**
     * Check digits default to 0, so an unset digit still validates whenever its field's weighted
     * sum ends in 0, which includes an empty field.
     */
    var documentNumberCheck: Int = 0
    var optionalData: String = ""
    var birthDate: String = ""
    var birthDateCheck: Int = 0
    var sex: Gender = Gender.Unknown
    var expiryDate: String = ""
    var expiryDateCheck: Int = 0
    var nationality: String = ""
    var personalNumber: String = ""
    var compositeData: String = ""
    var compositeCheck: Int = 0
    var extraField: String = ""

    @Throws(MrzParseException::class)
    fun build(): MrzData {
        // A date whose text cannot be parsed keeps its raw text. givenNames, issuingCountry and
        // extraField pass through without collapsing spaces.
        return MrzData(
            source = source ?: throw MrzParseException(),
            documentType = documentType ?: throw MrzParseException(),
            surname = RangeText.collapseSpaces(surname),
            givenNames = givenNames,
            issuingCountry = issuingCountry,
            documentNumber = RangeText.collapseSpaces(documentNumber),
            optionalData = RangeText.collapseSpaces(optionalData),
            birthDate = birthDate.safeTransform(
                DateFormats.centuryWindowDateFormat,
                SimpleDateFormat("dd.MM.yyyy", Locale.US)
            ),
            birthDateCheckOk = birthDate.isCheckDigitValid(birthDateCheck),
            sex = sex,
            expiryDate = expiryDate.safeTransform(
                DateFormats.plainDateFormat,
                SimpleDateFormat("dd.MM.yyyy", Locale.US)
            ),
            expiryDateCheckOk = expiryDate.isCheckDigitValid(expiryDateCheck),
            nationality = RangeText.collapseSpaces(nationality),
            personalNumber = RangeText.collapseSpaces(personalNumber),
            compositeCheckOk = compositeData.isCheckDigitValid(compositeCheck),
            compositeData = documentNumber + documentNumberCheck +
                    birthDate + birthDateCheck +
                    expiryDate + expiryDateCheck,
            extraField = extraField,
            documentNumberCheckOk = documentNumber.isCheckDigitValid(documentNumberCheck),
        )
    }

    private companion object {
        /**
         * Letters A to Z count as 10 to 35 and digits as their own value; any other character,
         * such as '<', counts as 0. The values are multiplied by 7, 3 and 1 in turn, and the sum
         * modulo 10 must equal value. For example, 520727 gives 35+6+0+49+6+7 = 103, so the check
         * digit must be 3.
         */
        private fun String.isCheckDigitValid(value: Int): Boolean {
            // The counter belongs to each call, so the weights restart at 7 for every string.
            var i = 0
            return value == this.toCharArray().sumOf { char ->
                (if (char in 'A'..'Z') char.code - 65 + 10 else {
                    if (char in '0'..'9') char.code - 48 else 0
                }) * intArrayOf(7, 3, 1)[i++ % 3]
            } % 10
        }

        /**
         * Any failure, including a null parse result, returns the original text unchanged.
         */
        private fun String.safeTransform(from: DateFormat, to: DateFormat): String {
            return runCatching {
                to.format(from.parse(this)!!)
            }.getOrDefault(this)
        }
    }
}
