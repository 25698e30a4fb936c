package app.currency

import android.content.Context

import app.data.Logger
import app.request.ApiClient
import app.session.SessionPrefs

import com.android.volley.VolleyError

import org.json.JSONObject

/**
 * Looks up the user's country by IP to discover the currency for Brinetra.
 * A returned currency is stored in SessionPrefs; the callback is notified
 * after every response and after every error.
 */
class CountryCurrencyFetcher(
    private val context: Context,
    private val listener: CurrencyCallback?
) {

    fun fetchCurrency() {
        ApiClient.getInstance(context).get(
            "https://api.publisher.example/v2/geolocation/getcountrybyip",
            { onCurrencyResponse(it) },
            { onCurrencyError(it) },
            false,
            false
        )
    }

    /**
     * onDone fires even when status is false or data is missing. In that case the stored currency
     * is left unchanged.
     */
    private fun onCurrencyResponse(response: JSONObject?) {
        if (response != null && response.optBoolean("status")) {
            val data = response.optJSONObject("data")
            if (data != null) {
                val info = CurrencyInfo(
                    data.optString("currency"),
                    data.optString("country_code"),
                    data.optString("country_name")
                )
                // optString turns a missing "currency" field into an empty string, and that empty
                // value is stored. CurrencySymbols maps it to ₹.
                SessionPrefs(context).setBrinetraCurrency(info.currency)
                Logger.error("GetCurrencyFromApi", "CURRENCY_FOR_BRINETRA " + info.currency)
            }
        }
        listener?.onDone()
    }

    /**
     * onDone is called only for a non-null error.
     */
    private fun onCurrencyError(error: VolleyError?) {
        if (error != null) {
            listener?.onDone()
        }
    }
}
