/*
 * Shows an array of region codes as country names in a RecyclerView and reports the tapped row to
 * one registered listener. Each row's name comes from a Locale built from the code alone. Taps
 * only reach a caller after setListener has been called; before that they do nothing.
 */
package app.brinetra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.wl.paidlib.R
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class CountryAdapter(private val countries: Array<String>) :
    RecyclerView.Adapter<CountryAdapter.ItemViewHolder>() {

    interface OnCountrySelectedListener {
        fun onSelected(displayName: String, code: String)
    }

    /**
     * Holds a single listener; each setListener call replaces the previous one.
     */
    private var listener: OnCountrySelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_view, parent, false)
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // An empty language with the code as region yields a country-only Locale; displayCountry
        // gives its name in the device's default locale.
        val locale = Locale("", countries[position])
        holder.textView.text = locale.displayCountry
        // The lambda captures the bound position, so a rebind to another row installs a fresh
        // listener.
        holder.itemView.setOnClickListener { onItemClick(holder, position, it) }
    }

    private fun onItemClick(holder: ItemViewHolder, position: Int, v: View) {
        // The name sent is the text the row shows, so it matches what the user saw; the code is
        // the raw array entry.
        listener?.onSelected(holder.textView.text.toString(), countries[position])
    }

    override fun getItemCount() = countries.size

    fun setListener(listener: OnCountrySelectedListener) {
        this.listener = listener
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tvItem)
    }
}
