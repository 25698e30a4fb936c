/*
 * Lists PurchaseOption titles and reports the tapped row's position and option to an
 * OnPurchaseOptionClickListener. The listener is optional: with none set, taps do nothing.
 */
package app.brinetra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.wl.paidlib.R
import androidx.recyclerview.widget.RecyclerView
import app.data.PurchaseOption

class PurchaseOptionsAdapter(private val items: ArrayList<PurchaseOption>) : RecyclerView.Adapter<PurchaseOptionsAdapter.PurchaseOptionViewHolder>() {

    private var listener: OnPurchaseOptionClickListener? = null

    fun setListener(optionClickListener: OnPurchaseOptionClickListener) {
        this.listener = optionClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseOptionViewHolder {
        val inflateLayout = LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_bottom_options_view, parent, false)
        return PurchaseOptionViewHolder(inflateLayout)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PurchaseOptionViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class PurchaseOptionViewHolder(private val optionView: View) : RecyclerView.ViewHolder(optionView) {


        /**
         * Looks up the title view on each bind and replaces the click listener, so a recycled row
         * reports the option it now shows.
         */
        fun bind(position: Int) {
            val option = items[position]
            optionView.findViewById<TextView>(R.id.optionTitle).text = option.title
            optionView.setOnClickListener { onOptionClicked(position, option, it) }
        }

        private fun onOptionClicked(position: Int, option: PurchaseOption, view: View?) {
            // The listener is read at tap time through ?., so it can be set or replaced after rows
            // are bound.
            listener?.onOptionClick(position, option)
        }
    }


    interface OnPurchaseOptionClickListener {

        fun onOptionClick(position: Int, purchaseOption: PurchaseOption)
    }
}
