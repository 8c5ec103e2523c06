/*
 * Holds a mobile network record with country, MCC/MNC, operator and band details, with value
 * equality written out by hand. equals, hashCode and toString all cover the same ten private
 * string fields, so a field added to one must be added to the others to keep them consistent.
 */
package tj.alif.mobi.core.model.config

class CountryMccMncModel {
    private lateinit var type: String
    private lateinit var countryName: String
    private lateinit var countryCode: String
    private lateinit var mcc: String
    private lateinit var mnc: String
    private lateinit var brand: String
    private lateinit var operator: String
    private lateinit var status: String
    private lateinit var bands: String
    private lateinit var notes: String

    /**
     * Two instances are equal only when all ten fields match; an object of another type returns
     * false before any field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryMccMncModel) return false

        if (type != other.type) return false
        if (countryName != other.countryName) return false
        if (countryCode != other.countryCode) return false
        if (mcc != other.mcc) return false
        if (mnc != other.mnc) return false
        if (brand != other.brand) return false
        if (operator != other.operator) return false
        if (status != other.status) return false
        if (bands != other.bands) return false
        if (notes != other.notes) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field's hash into the running total with the multiply-by-31 step, in the same
        // field order as equals, so equal objects always give equal hashes.
        var result = type.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + mcc.hashCode()
        result = 31 * result + mnc.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + operator.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + bands.hashCode()
        result = 31 * result + notes.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryMccMncModel(type=$type, countryName=$countryName, countryCode=$countryCode, mcc=$mcc, mnc=$mnc, brand=$brand, operator=$operator, status=$status, bands=$bands, notes=$notes)"
    }
}
