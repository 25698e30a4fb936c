/*
 * Shows a bottom-sheet dialog listing the enabled checkout methods with a title and total price,
 * and forwards the chosen method to a PurchaseListener. onViewCreated fills the option list, hands
 * it to a PurchaseOptionsAdapter that reports clicks back to this sheet, and writes the title and
 * price. A click maps option id 1 to Google and 2 to web checkout, then dismisses the sheet.
 */
package app.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.wl.paidlib.R

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.brinetra.PurchaseOptionsAdapter

/**
 * The subscribed flag only changes which label the web checkout option shows.
 */
class PurchaseBottomSheet(
    private val listener: PurchaseListener?,
    private val price: Float,
    private val title: String,
    private val currency: String,
    private val subscribed: Boolean
) : BottomSheetDialogFragment(), PurchaseOptionsAdapter.OnPurchaseOptionClickListener {

    interface PurchaseListener {
        fun onGoogleCheckout()
        fun onWebCheckout()
    }

    /**
     * Set in onViewCreated; reading it before the view is created throws.
     */
    private lateinit var purchaseOptionsAdapter: PurchaseOptionsAdapter

    private val options = ArrayList<PurchaseOption>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_purchase_brinetra, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIV = view.findViewById<ImageView>(R.id.closeIV)
        val optionsRV = view.findViewById<RecyclerView>(R.id.optionsRV)
        val titleTV = view.findViewById<TextView>(R.id.titleTV)
        val totalPriceTV = view.findViewById<TextView>(R.id.priceTV)

        closeIV.setOnClickListener { dismiss() }

        // Must run before the adapter is built, since the adapter receives this same list.
        addOptions()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        optionsRV.layoutManager = layoutManager
        purchaseOptionsAdapter = PurchaseOptionsAdapter(options)
        purchaseOptionsAdapter.setListener(this)
        optionsRV.adapter = purchaseOptionsAdapter
        titleTV.text = title
        // Falls back to ₹ when the fragment has no context; symbolFor itself returns $ only for
        // USD in any letter case.
        val currencyStr = if (context != null)
            CurrencySymbols.symbolFor(currency) else "₹"
        // For example, currency "usd" with price 4.5f gives "Total Price: $4.5".
        totalPriceTV.text = "Total Price: $currencyStr$price"
    }

    private fun addOptions() {
        val googleCheckoutOption = PurchaseOption(
            1,
            getString(R.string.google_checkout),
            R.drawable.ic_close
        )
        val webCheckoutOption = PurchaseOption(
            2,
            if (subscribed) getString(R.string.subscribe_web_checkout)
            else getString(R.string.web_checkout),
            R.drawable.ic_close
        )
        // The web option is added first, so it is listed above Google; a disabled flag leaves its
        // option out, and with both flags off the list is empty.
        if (AppConfig.getInstance().isWebCheckoutEnabled()) options.add(webCheckoutOption)
        if (AppConfig.getInstance().isGoogleCheckoutEnabled()) options.add(googleCheckoutOption)
    }

    /**
     * Ids other than 1 and 2 match no branch, so the click does nothing and the sheet stays open.
     */
    override fun onOptionClick(position: Int, item: PurchaseOption) {
        when (item.id) {
            1 -> {
                listener?.onGoogleCheckout()
                dismiss()
            }

            2 -> {
                listener?.onWebCheckout()
                dismiss()
            }
        }
    }

    companion object factory {

        fun create(
            listener: PurchaseListener?, price: Float, title: String, currency: String,
            subscribed: Boolean
        ): PurchaseBottomSheet {
            return PurchaseBottomSheet(listener, price, title, currency, subscribed)
        }
    }

}
