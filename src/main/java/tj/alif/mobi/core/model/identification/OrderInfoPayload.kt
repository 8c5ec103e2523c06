/*
 * Holds a city, a cost and working hours. City and cost can be read from outside but are set only
 * inside the class, and workingHours stays private.
 */
package tj.alif.mobi.core.model.identification

class OrderInfoPayload {

    lateinit var city: String
        private set

    var cost: Int = 0
        private set

    private lateinit var workingHours: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInfoPayload) return false

        if (city != other.city) return false
        if (cost != other.cost) return false
        if (workingHours != other.workingHours) return false

        return true
    }

    /**
     * Mixes city, cost and workingHours with a 31 multiplier, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = city.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + workingHours.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderInfoPayload(city=$city, cost=$cost, workingHours=$workingHours)"
    }
}
