/*
 * Shows one section's Digicase options as selectable chips, each with a duration label and a
 * formatted price. The adapter holds the highlighted index but does not move it on tap. A tap only
 * reports the position to OnOptionSelectedListener, and the owner calls setSelectedIndex to move
 * the highlight and redraw.
 */
package app.brinetra

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.wl.paidlib.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import model.Digicase

class BrinetraOptionAdapter(
    private val context: Context,
    private val options: List<Digicase>,
    selectedIndex: Int
) : RecyclerView.Adapter<BrinetraOptionAdapter.BrinetraOptionViewHolder>() {

    private var listener: OnOptionSelectedListener? = null

    /**
     * Position of the highlighted chip. A value outside the options range leaves no chip
     * highlighted.
     */
    private var selectedIndex: Int = selectedIndex


    interface OnOptionSelectedListener {
        fun onOptionSelected(index: Int)
    }

    fun setOnOptionSelectedListener(listener: OnOptionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrinetraOptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brinetra_group_item, parent, false)
        return BrinetraOptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrinetraOptionViewHolder, position: Int) {
        // months is compared as a string. "0" shows Latest Issue, "1" takes the singular, and any
        // other value gets Months, so "6" gives 6 Months.
        if(options[position].months == "0"){
            holder.title.text = "Latest Issue"
        }else if(options[position].months == "1"){
            holder.title.text = options[position].months+" Month"
        }else{
            holder.title.text = options[position].months+" Months"
        }
        holder.price.text = formatPrice(options[position])
        // A tap reports the position this chip had when bound; the highlight changes only when the
        // listener calls setSelectedIndex.
        holder.itemView.setOnClickListener { notifyOptionClick(position, it) }
        holder.title.setTextColor(Color.parseColor("#000000"))
        // Highlight selection
        if (selectedIndex == position) {
            holder.container.background = context.getDrawable(R.drawable.selected_digi_bg)
        } else {
            holder.container.background = context.getDrawable(R.drawable.tags_bg)
        }
    }

    override fun getItemCount(): Int = options.size

    inner class BrinetraOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val price: TextView = itemView.findViewById(R.id.tvPrice)
        val container: ConstraintLayout = itemView.findViewById(R.id.clMain)
    }

    /**
     * Prices are in hundredths and are divided by 100. Float text is appended, so a price of 49900
     * shows as the symbol followed by 499.0. When the full price is above the discount price, the
     * full price is struck through and coloured, and the gross amount follows in green. Otherwise
     * only the full price is returned.
     */
    private fun formatPrice(digi: Digicase):CharSequence{

        var fullPrice = digi.price.toFloat() / 100f;
        val discountPrice = digi.discountPrice / 100f;

        var grossAmount = 0f;
        var gstPercent = 0;


        // A null or empty gross amount or GST percent falls back to 0, so the gross text would
        // show 0.0.
        if (digi.grossAmount!="" && digi.grossAmount!= null) {
            grossAmount = digi.grossAmount.toFloat() / 100f;
        }else{
            grossAmount = 0f;
        }
        if (digi.gstPercent!="" && digi.gstPercent!= null) {
            gstPercent = digi.gstPercent.toInt();
        }else{
            gstPercent = 0;
        }
        val currency=digi.currency;
        val symbol = CurrencySymbol.formatSymbol(currency);
        var price:CharSequence = "";
        if (fullPrice > discountPrice){
            val fullPriceText = SpannableString(symbol+fullPrice);
            val grossText = " "+symbol+" "+grossAmount;
            val grossSpannable = SpannableString(grossText);
            val gstNoteText = "\n(including "+gstPercent+"% GST)";
            val gstNoteSpannable = SpannableString(gstNoteText);
            fullPriceText.setSpan(StrikethroughSpan(), 0, fullPriceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            fullPriceText.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), 0, fullPriceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            grossSpannable.setSpan(ForegroundColorSpan(Color.parseColor("#008000")), 0, grossSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            price = TextUtils.concat(fullPriceText, grossSpannable);

        }else{
            val fullPriceText = SpannableString(symbol+fullPrice);
            price = TextUtils.concat(fullPriceText);
        }
        return price;
    }

    /**
     * Moves the highlight and redraws every chip. BrinetraGroupAdapter calls this from its
     * selection callback.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    private fun notifyOptionClick(position: Int, view: View) {
        // A listener must be set first or !! throws. BrinetraGroupAdapter sets one right after
        // creating each instance.
        listener!!.onOptionSelected(position)
    }
}
