/*
 * Paging query parameters for transactions, with a default limit of 20 and a lastElementDate
 * string; equals, hashCode and toString are written by hand and cover all six fields.
 */
package tj.alif.mobi.feature.uz.history.data.model

class TransactionDto(
    private val limit: Int = 20,
    var transactionType: String = "",
    val operationType: String = "",
    var destAccountType: String = "",
    var accountId: String = "",
    lastElementDate: String = ""
) {
    /**
     * Readable from anywhere but assignable only inside this class, unlike the other var fields.
     */
    var lastElementDate: String = lastElementDate
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDto) return false

        if (limit != other.limit) return false
        if (transactionType != other.transactionType) return false
        if (operationType != other.operationType) return false
        if (destAccountType != other.destAccountType) return false
        if (accountId != other.accountId) return false
        if (lastElementDate != other.lastElementDate) return false

        return true
    }

    /**
     * Hashes the same six fields as equals, so equal objects hash alike; changing a var field
     * changes the hash while the instance sits in a set or map.
     */
    override fun hashCode(): Int {
        var result = limit
        result = 31 * result + transactionType.hashCode()
        result = 31 * result + operationType.hashCode()
        result = 31 * result + destAccountType.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + lastElementDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionDto(limit=$limit, transactionType=$transactionType, operationType=$operationType, destAccountType=$destAccountType, accountId=$accountId, lastElementDate=$lastElementDate)"
    }
}
