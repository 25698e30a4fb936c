/*
 * Holds a geolocation result and compares instances by value: equality, hashing and the string
 * form all use the currency plus both country fields.
 */
package app.currency

/**
 * Bundles the geolocated currency code with the country metadata returned by
 * the geolocation endpoint.
 */
class CurrencyInfo(
    currency: String,
    private val countryCode: String,
    private val countryName: String
) {
    /**
     * Callers can read it, but only this class can reassign it.
     */
    var currency: String = currency
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyInfo) return false

        if (currency != other.currency) return false
        if (countryCode != other.countryCode) return false
        if (countryName != other.countryName) return false

        return true
    }

    /**
     * Folds the same three fields with multiplier 31, so instances that are equal under equals
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + countryName.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetCurrencyModel(currency=$currency, countryCode=$countryCode, countryName=$countryName)"
    }
}
