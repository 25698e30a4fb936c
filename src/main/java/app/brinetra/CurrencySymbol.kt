/*
 * Maps a currency code to a display symbol: "USD" in any letter case gives "$", and any other or
 * empty code gives "₹".
 */
package app.brinetra

import android.text.TextUtils

object CurrencySymbol {
    fun formatSymbol(currencyForBrineTra: String): String {
        if(!TextUtils.isEmpty(currencyForBrineTra)) {
            if (currencyForBrineTra.equals("USD", ignoreCase = true)) {
                return "$"
            }
            else {
                return "₹"
            }
        }
        return "₹"
    }
}
