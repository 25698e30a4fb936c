/*
 * Shows a list of DigicaseGroup rows. Each row can have a one-time section and a subscribe
 * section, and each section is a wrapping row of BrinetraOptionAdapter chips. The chosen chip
 * index for each section is kept in two maps keyed by row position. Chip taps write into these
 * maps, and the section buttons read them back to pick the Digicase passed to
 * OnBrinetraOptionClickListener. Descriptions are parsed from HTML and laid out first, then cut to
 * two lines with a coloured read-more tail that switches to the full text on tap.
 */
package app.brinetra

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.wl.paidlib.R
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import model.Digicase
import model.DigicaseGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Each row is one DigicaseGroup with up to two sections, one-time and subscribe. Each section is a
 * wrapping row of BrinetraOptionAdapter chips plus its own button, which passes the chosen
 * Digicase to the listener.
 */
class BrinetraGroupAdapter(
    private val context: Context,
    digicasesArrayList: ArrayList<DigicaseGroup>,
    private val volumeThumb: String,
    private val brinetraDesign: String
) : RecyclerView.Adapter<BrinetraGroupAdapter.GroupViewHolder>() {

    /**
     * Backing list for the rows. setDigicases replaces it as a whole and redraws. Row positions
     * used as keys in the selection maps index into this list.
     */
    private var digicases: ArrayList<DigicaseGroup>
    /**
     * This flag is not read; each description keeps its own expanded state in its TextView's tag,
     * which is reset to collapsed when the row is bound.
     */
    private var captionExpanded: Boolean = false
    private var expanded = false
    /**
     * Keys are row positions and values are indexes into that row's oneTimeDigicases. Each bind of
     * a row resets its entry, so a chip choice lasts only until the row is bound again.
     */
    private val onceSelections = HashMap<Int, Int>() // Stores the selected brinetra index for Buy Once
    /**
     * Same shape for subscribeDigicases. onSubscribeClick reads it with !!, and binding a row that
     * has subscribe options always writes its entry first.
     */
    private val subscribeSelections = HashMap<Int, Int>()
    private var subscribeIndex = 0 // Stores the selected brinetra index for Subscribe
    /**
     * Must be set through setListener before any section button is tapped, because both button
     * handlers dereference it with !!.
     */
    private var listener: OnBrinetraOptionClickListener? = null

    init {
        digicases = digicasesArrayList
    }

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brinetra_group_view, parent, false)
        return GroupViewHolder(view)
    }

    /**
     * Rebuilds both sections on every bind: a new chip adapter, layout manager and click listeners
     * each time. This way a recycled holder keeps nothing from the group it showed before.
     */
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item = digicases[position]

        // Bind main data
        holder.title.text = item.title
        // A null or empty description hides the view. Otherwise the HTML is parsed in compact mode
        // and handed on to be truncated after layout.
        if (TextUtils.isEmpty(item.description)) {
            holder.description.visibility = View.GONE
        } else {
            holder.description.visibility = View.VISIBLE
            postExpandableText(holder.description, Html.fromHtml(item.description, Html.FROM_HTML_MODE_COMPACT))
        }
        // The button state is reset because holders are recycled. The search below may change the
        // label to Renew.
        holder.buyButton.isEnabled = true
        holder.buyButton.setTextColor(Color.parseColor("#FF0000"))
        holder.subscribeButton.setTextColor(Color.parseColor("#FF0000"))
        holder.buyButton.text = "Buy"


        if(item.oneTimeDigicases.isNotEmpty()) {
            holder.onceRecycler.visibility = View.GONE
            holder.buyOnceLabel.visibility = View.VISIBLE
            holder.buyButton.visibility = View.VISIBLE
            holder.onceSpinner.visibility = View.GONE
            // Selects the first chip by default, then moves to the first option that is expired
            // and has isActive false, and labels the button Renew. For example, options [active,
            // expired and inactive, expired and inactive] select index 1.
            onceSelections[position] = 0
            for (i in 0 until item.oneTimeDigicases.size) {
                if (item.oneTimeDigicases[i].isExpired && item.oneTimeDigicases[i].isActive == false) {
                    onceSelections[position] = i
                    holder.buyButton.text = "Renew"
                    break
                }
            }
            holder.onceRecycler.visibility = View.VISIBLE
            holder.onceRecycler.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
            }

            // The chip adapter starts with the chosen index highlighted. Its callback stores the
            // tapped index, moves the highlight, and recomputes Buy or Renew for the tapped option
            // using the same expired and inactive test as above.
            var brinetraOptionAdapter = BrinetraOptionAdapter(
                    context,
                    item.oneTimeDigicases,
                    onceSelections[position]!!
                );
                holder.onceRecycler.adapter = brinetraOptionAdapter
                brinetraOptionAdapter.setOnOptionSelectedListener(object :
                    BrinetraOptionAdapter.OnOptionSelectedListener {
                    override fun onOptionSelected(index: Int) {
                        onceSelections[position] = index
                        brinetraOptionAdapter.setSelectedIndex(index)
                        if (item.oneTimeDigicases[onceSelections[position]!!].isExpired && item.oneTimeDigicases[onceSelections[position]!!].isActive == false) {
                            holder.buyButton.text = "Renew"
                        } else {
                            holder.buyButton.text = "Buy"
                        }
                    }
                })


            // Reads onceSelections when tapped, so the latest chip choice is used.
            holder.buyButton.setOnClickListener {
                onBuyOnceClick(position, item,it)
            }
            // The one-time label shows only when the row also has subscribe options.
            if (item.subscribeDigicases.size == 0) {
                holder.buyOnceLabel.visibility =
                    View.GONE
            }
        } else {
            holder.onceRecycler.visibility = View.GONE
            holder.buyOnceLabel.visibility = View.GONE
            holder.buyButton.visibility = View.GONE
            holder.onceSpinner.visibility = View.GONE
        }

        // The subscribe section always starts on its first option. There is no expired search
        // here, and the button label is left unchanged.
        if (item.subscribeDigicases.size > 0) {
            holder.subscribeRecycler.visibility = View.GONE
            holder.subscribeLabel.visibility = View.VISIBLE
            holder.subscribeButton.visibility = View.VISIBLE
            subscribeSelections[position] = 0
            holder.subscribeRecycler.visibility = View.VISIBLE
            holder.subscribeRecycler.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
            }


                // The callback stores the tap in subscribeSelections, which onSubscribeClick
                // reads, and moves the highlight.
                var brinetraOptionAdapter = BrinetraOptionAdapter(
                    context,
                    item.subscribeDigicases,
                    subscribeSelections[position]!!
                )
                holder.subscribeRecycler.adapter = brinetraOptionAdapter
                brinetraOptionAdapter.setOnOptionSelectedListener(object :
                    BrinetraOptionAdapter.OnOptionSelectedListener {
                    override fun onOptionSelected(index: Int) {
                        subscribeIndex = index
                        subscribeSelections[position] = index
                        brinetraOptionAdapter.setSelectedIndex(index)
                    }
                })

            // The subscribe label shows only when the row also has one-time options.
            if (item.oneTimeDigicases.size == 0) {
                holder.subscribeLabel.visibility =
                    View.GONE
            }
            holder.subscribeButton.setOnClickListener {
                onSubscribeClick(position, item,it)
            }
        } else {
            // With no subscribe options, every subscribe view is hidden, so a recycled holder
            // shows nothing from its earlier row.
            holder.subscribeRecycler.visibility = View.GONE
            holder.subscribeLabel.visibility =
                View.GONE
            holder.subscribeButton.visibility = View.GONE
            holder.subscribeSpinner.visibility = View.GONE
        }

    }


    override fun getItemCount(): Int = digicases.size

    /**
     * Replaces the list and redraws every row. The selection maps are not cleared, but each rebind
     * overwrites the entries for its row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDigicases(digicasesGroupList: ArrayList<DigicaseGroup>) {
        digicases = digicasesGroupList
        notifyDataSetChanged()

    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.brinetra_title_text_view)
        val subscribeLabel: TextView = itemView.findViewById(R.id.tvSubscribe)
        val description: TextView = itemView.findViewById(R.id.brinetra_description_text_view)
        val buyButton: Button = itemView.findViewById(R.id.brinetra_buy_button)
        val onceRecycler: RecyclerView = itemView.findViewById(R.id.recyOnce)
        val subscribeRecycler: RecyclerView = itemView.findViewById(R.id.recySubscribe)
        val subscribeButton: Button = itemView.findViewById(R.id.btnBuySubscribe)
        val buyOnceLabel: TextView = itemView.findViewById(R.id.tvBuyOnce)
        /**
         * In this adapter both spinners are only ever set to GONE; the chip rows are what is
         * shown.
         */
        val onceSpinner: Spinner = itemView.findViewById(R.id.spinnerBuyOnce)
        val subscribeSpinner: Spinner = itemView.findViewById(R.id.spinnerSubscribe)
    }

    // Click for Buy Once
    private fun onBuyOnceClick(position: Int, item: DigicaseGroup, view: View?) {
        // Passes the row position and the one-time option at the stored index, which came from a
        // chip of this same list.
        listener!!.onOptionClick(position, item.oneTimeDigicases[onceSelections[position]!!]);
    }

    // Click for Subscribe
    private fun onSubscribeClick(position: Int, item: DigicaseGroup, view: View?) {
        // Same as the one-time case, using the subscribe list and subscribeSelections.
        listener!!.onOptionClick(position, item.subscribeDigicases[subscribeSelections[position]!!]);
    }

    /**
     * Posted so that it runs after the TextView is laid out, when lineCount and layout reflect the
     * new text.
     */
    private fun postExpandableText(
        textView: TextView,
        spanned: Spanned
    ) {
        textView.post { this.initExpandableText(textView, spanned) }
    }

    /**
     * A tag of true means expanded: the full text gets a read-less tail. Otherwise, if the text
     * wraps past two lines, maxLines is capped at 2 and the text is cut before the visible end of
     * line two to leave room for the tail. For example, if line two ends at offset 120 and the
     * read-more string has 9 characters, read has 10, so 120 - 10 - 3 - 9 = 98 characters are
     * kept. Text of two lines or fewer stays as the plain spanned text.
     */
    private fun setExpandableText(
        textView: TextView,
        spanned: Spanned
    ) {
        textView.text = spanned
        if (textView.tag == true) {
            val readLess = textView.context.getString(R.string.read_less)
            val read = " $readLess"
            val expandableText = SpannableStringBuilder()
                .append("  ")
                .append(spanned.subSequence(0, spanned.length).toString())
                .color(Color.BLUE) { append(read) }
            textView.text = expandableText
        } else if (textView.lineCount > 2) {
            // Line index 1 is the second line. Its visible end is the character offset where the
            // visible text stops.
            val end = textView.layout.getLineVisibleEnd(1)
            textView.maxLines = 2
            val readMore = textView.context.getString(R.string.read_more)
            val read = " $readMore"
            val readMoreDots = textView.context.getString(R.string.more_dots) + read
            val expandableText = SpannableStringBuilder()
                .append("  ")
                .append(spanned.subSequence(0, (end - read.length - 3 - readMore.length).coerceAtLeast(0)).toString())
                .color(Color.BLUE) { append(readMoreDots) }
            textView.text = expandableText
        }
    }

    /**
     * Resets the tag to collapsed on every bind, so a recycled TextView never carries over an
     * expanded state.
     */
    private fun initExpandableText(
        textView: TextView,
        spanned: Spanned
    ) {
        textView.tag = false
        setExpandableText(textView, spanned)
        textView.setOnClickListener { onExpandClick(textView, spanned, it) }
    }

    /**
     * Flips maxLines and the tag, puts the full caption back, and then rebuilds the tail for the
     * new state.
     */
    private fun onExpandClick(
        textView: TextView,
        caption: Spanned,
        view: View
    ) {
        if (textView.tag == true) {
            textView.maxLines = 2
        } else {
            textView.maxLines = Integer.MAX_VALUE
        }
        textView.tag = textView.tag != true
        textView.text = caption
        setExpandableText(textView, caption)
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        notifyDataSetChanged()
    }

    /**
     * Receives the row position and the Digicase chosen in the section whose button was tapped.
     */
    interface OnBrinetraOptionClickListener {

        fun onOptionClick(position: Int, brinetra: Digicase)
    }

    fun setListener(listener: OnBrinetraOptionClickListener?) {
        this.listener = listener
    }

}
