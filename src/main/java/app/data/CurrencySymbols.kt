package app.data

import android.text.TextUtils

/**
 * Resolves a currency code (e.g. "INR", "USD") into the symbol the UI should
 * display. Anything other than USD falls back to ₹.
 */
object CurrencySymbols {

    /**
     * Matching is case-insensitive, so "usd" also gives $. An empty code gets ₹, like any other
     * unknown code.
     */
    fun symbolFor(currencyCode: String): String {
        if (TextUtils.isEmpty(currencyCode)) return "₹"
        return when {
            currencyCode.equals("USD", ignoreCase = true) -> "$"
            else -> "₹"
        }
    }
}
