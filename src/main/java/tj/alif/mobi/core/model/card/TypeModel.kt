/*
 * Pairs a public label with a private id and value member, and compares by value over all three so
 * that two separately built instances count as equal.
 */
package tj.alif.mobi.core.model.card

class TypeModel(private val id: String, val label: String, private val valueMember: String, ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeModel) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (valueMember != other.valueMember) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the hashes with multiplier 31 over the same three fields that equals compares, so
        // equal models always hash equal.
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + valueMember.hashCode()
        return result
    }

    override fun toString(): String {
        return "TypeModel(id=$id, label=$label, valueMember=$valueMember)"
    }
}
