/*
 * Binds a list of Digicase items into RecyclerView rows, each showing an image, a title, a
 * collapsible HTML description, a coloured publications line, a formatted price and two buttons
 * whose taps go to an OnBrinetraClickListener. onBindViewHolder fills each row, calling
 * buildPriceText for the price and setExpandableText for the description. Expansion state lives in
 * expandedPositions, keyed by the adapter position stored in each description view's tag. The
 * expanded field is only a scratch copy written by applyExpandableText. setListener must be called
 * before any button is tapped.
 */
package app.brinetra

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.wl.paidlib.R

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.util.ArrayList

import model.Digicase

/**
 * volumeThumb is the image URL used for any item whose own image is null or empty.
 */
class BrinetraAdapter(
    private val context: Context,
    private val digicasesArrayList: ArrayList<Digicase>,
    private val volumeThumb: String
) : RecyclerView.Adapter<BrinetraAdapter.BrinetraViewHolder>() {

    private var selectionEnabled = false
    private var listener: OnBrinetraClickListener? = null
    /**
     * Overwritten on every applyExpandableText call with whether that view's row is expanded, so
     * it carries nothing from one call to the next.
     */
    private var expanded = false
    /**
     * Adapter positions whose description is currently expanded; a position moves in or out each
     * time its description is tapped.
     */
    private val expandedPositions = HashSet<Int>()

    /**
     * Child views are looked up once per inflated row, and every later bind of this holder reuses
     * them.
     */
    inner class BrinetraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.brinetra_image_view)
        val titleView: TextView = itemView.findViewById(R.id.brinetra_title_text_view)
        val descriptionView: TextView = itemView.findViewById(R.id.brinetra_description_text_view)
        val publicationsView: TextView = itemView.findViewById(R.id.brinetra_publications_text_view)
        val amountView: TextView = itemView.findViewById(R.id.brinetra_amount_text_view)
        val detailsButton: Button = itemView.findViewById(R.id.view_brinetra_details_button)
        val buyButton: Button = itemView.findViewById(R.id.brinetra_buy_button)
        val renewView: TextView = itemView.findViewById(R.id.brinetraRenewTV)
    }

    interface OnBrinetraClickListener {
        fun onDetailsClick(position: Int, brinetra: Digicase)
        fun onBuyClick(position: Int, brinetra: Digicase)
    }

    /**
     * Setting the flag rebinds every row through notifyDataSetChanged.
     */
    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
        notifyDataSetChanged()
    }

    /**
     * A non-null listener must be set before any button tap, because the click handlers
     * dereference it with !! and would throw otherwise.
     */
    fun setListener(listener: OnBrinetraClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrinetraViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_brinetra_view_new, parent, false)
        return BrinetraViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrinetraViewHolder, position: Int) {
        val item = digicasesArrayList[position]

        // Title
        holder.titleView.text = item.title
        val caption = Html.fromHtml(item.description, Html.FROM_HTML_MODE_COMPACT)
        // The tag holds the position that the click toggle and applyExpandableText use as the key
        // into expandedPositions.
        holder.descriptionView.tag = position
        holder.descriptionView.setExpandableText(caption)
        // Amount / price
        val price = buildPriceText(item)
        holder.amountView.text = price
        //publications
        val heading: Spannable = SpannableString("Publications: ")
        // Only the heading gets the accent colour; the publications value is appended unstyled.
        val updatedValue: Spannable = SpannableString(item.publications)
        heading.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.colorAccent)),
            0,
            heading.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // TextUtils.concat keeps the spans of both parts, which plain string joining would drop.
        val finalString = TextUtils.concat(heading, updatedValue)
        holder.publicationsView.text = finalString

        // Image
        val imgUrl =
            if (TextUtils.isEmpty(item.image))
                // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
                // volume thumbnail.
                volumeThumb
            else
                item.image

        // fit() waits until the ImageView has been measured, then the image is resized and
        // centre-cropped to fill it.
        Picasso.get().load(imgUrl)
            .fit()
            .centerCrop()
            .into(holder.imageView)

        // Button states
        holder.buyButton.isEnabled= true
        // Reset on every bind because holders are recycled and would otherwise keep a previous
        // row's state.
        holder.buyButton.setTextColor(Color.parseColor("#FF0000"))

        // Click callbacks
        holder.buyButton.setOnClickListener {
            // position and item are captured at bind time, so each callback reports the values
            // from this holder's most recent bind.
            listener!!.onDetailsClick(position, item)
        }
        holder.detailsButton.setOnClickListener {
            listener!!.onBuyClick(position, item)
        }
        // Any subscriptionType other than "single" shows "Subscribe", whether purchased or not.
        // "single" shows "Renew" once purchased and "Buy" before that.
        if (item.isPurchased) {
            if (item.subscriptionType != "single") {
                holder.buyButton.text = "Subscribe"
            } else {
                holder.buyButton.text = "Renew"
            }

            if (!item.isActive && !TextUtils.isEmpty("")) {
                holder.renewView.visibility = View.VISIBLE
                holder.renewView.text = ""
            } else {
                holder.renewView.visibility = View.GONE
            }
        } else {
            if (item.subscriptionType != "single") {
                holder.buyButton.text = "Subscribe"
            } else {
                holder.buyButton.text = "Buy"
            }
            // Hidden so that a recycled holder never shows a renew message for an unpurchased
            // item.
            holder.renewView.visibility = View.GONE
        }
    }

    /* ------------------- Helper Methods ------------------- */

    private fun buildPriceText(item: Digicase): CharSequence {
        // Amounts are in minor units: amount "49900" becomes 499.0. The float prints with at least
        // one decimal, so the text reads as the symbol followed by "499.0".
        val fullPrice = item.amount.toFloat() / 100f
        val discountedPrice = item.discountedAmount / 100f
        var grossPrice = 0.0f
        var tax = 0
        // A null or empty grossAmount leaves grossPrice at 0.0, and that value is what the
        // discounted layout shows. A null or empty taxPercentage likewise leaves tax at 0, which
        // hides the GST line.
        if (item.grossAmount != "" && item.grossAmount != null) {
            grossPrice = (item.grossAmount.toFloat() / 100f)
        }
        if (item.taxPercentage != "" && item.taxPercentage != null) {
            tax = (item.taxPercentage.toInt())
        }
        val heading: Spannable = SpannableString("Price: ")
        heading.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.colorAccent)),
            0,
            heading.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The symbol is prefixed to the full price with no separator, while the gross price has a
        // space on each side of it.
        val symbol = CurrencySymbol.formatSymbol(item.currency)
        // The discounted layout is chosen only when the full price is strictly greater than
        // discountedAmount/100. For example, 49900 against 39900 gives 499.0 > 399.0, while equal
        // amounts fall through to the plain branch.
        return if (fullPrice > discountedPrice) {
            val fullPriceText: Spannable =
                SpannableString(symbol + fullPrice)

            val grossPriceText: Spannable =
                SpannableString(" " + symbol + " " + grossPrice)
            val taxText: Spannable =
                SpannableString("\n" + "(including $tax% GST)")

            // Strikethrough 1st price
            fullPriceText.setSpan(
                StrikethroughSpan(),
                0,
                fullPriceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Color 1st price
            fullPriceText.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF0000")),
                0,
                fullPriceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            grossPriceText.setSpan(
                ForegroundColorSpan(Color.parseColor("#008000")),
                0,
                grossPriceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // In the discounted layout, the GST note needs both a positive tax and the currency
            // "INR", compared ignoring case. In the plain layout below, a positive tax alone is
            // enough.
            if (tax > 0 && item.currency.equals("INR", true)) {
                TextUtils.concat(heading, fullPriceText, grossPriceText, taxText)
            } else {
                TextUtils.concat(heading, fullPriceText, grossPriceText)
            }
        } else {
            val fullPriceText: Spannable =
                SpannableString(symbol + fullPrice)

            val taxText: Spannable =
                SpannableString("\n" + "(including $tax% GST)")

            if (tax > 0) {
                TextUtils.concat(heading, fullPriceText, taxText)
            } else {
                TextUtils.concat(heading, fullPriceText)
            }
        }
    }

    /**
     * The row count follows the backing list, so changes to that list need a notify call before
     * they show.
     */
    override fun getItemCount(): Int = digicasesArrayList.size
    private fun TextView.setExpandableText(text: Spanned) {
        // post defers the work until the view has been laid out, so lineCount and layout inside
        // applyExpandableText reflect the real text width.
        post {
            applyExpandableText(this, text)
            // The tag is read at tap time rather than capturing the bind position, so a recycled
            // view toggles the row it currently shows.
            setOnClickListener {
                // The row's state is read before it flips. Going from collapsed to expanded lifts the
                // line limit so the full text can show.
                val row = tag as Int
                if (expandedPositions.contains(row)) {
                    maxLines = 2
                } else {
                    maxLines = Integer.MAX_VALUE
                }
                // remove returns false when the row was collapsed, and the row is then added
                // instead, which flips its membership in one step.
                if (!expandedPositions.remove(row)) expandedPositions.add(row)
                // Setting the raw text first lets the view lay out again before
                // applyExpandableText rebuilds the linked version.
                setText(text)
                applyExpandableText(this, text)
            }
        }
    }

    // Appends a blue "read less" / "read more" link depending on the expanded state
    private fun applyExpandableText(textView: TextView, text: Spanned) {
        textView.text = text
        // The tag holds a boxed Int, so contains matches it against the set's Int keys by value.
        expanded = expandedPositions.contains(textView.tag)
        if (expanded) {
            textView.maxLines = Integer.MAX_VALUE
            val readLessText: String = textView.context.getString(R.string.read_less)
            val closeAppend = " $readLessText"
            // toString drops the spans made by Html.fromHtml, so the expanded body shows as plain
            // text behind two leading spaces, and only the link is coloured.
            val closeSpannable = SpannableStringBuilder()
                .append("  ")
                .append(
                    text.subSequence(
                        0,
                        text.length
                    ).toString()
                )
            val closeSpan = ForegroundColorSpan(Color.BLUE)
            // The span starts after the body, so only the appended link text turns blue.
            val start = closeSpannable.length
            closeSpannable.append(closeAppend)
            closeSpannable.setSpan(
                closeSpan,
                start,
                closeSpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = closeSpannable
        } else if (textView.lineCount > 2) {
            // Reached only when the row is collapsed and the text runs past two lines; shorter
            // text keeps the plain value set above. getLineVisibleEnd(1) is the character offset
            // where the second line ends.
            val visibleTextEnd: Int = textView.layout.getLineVisibleEnd(1)

            // Set maxLine to 2
            textView.maxLines = 2
            val readMoreText: String = textView.context.getString(R.string.read_more)
            val moreAppend = " $readMoreText"
            // The more_dots text comes before the link, and the span below colours both together.
            val moreTextSpannable = textView.context.getString(R.string.more_dots) + moreAppend
            // Trims the text so that "…" plus the link fit on two lines. With a 9-character
            // read_more string, moreAppend is 10 long and the cut is visibleTextEnd - 22. A
            // negative result is clamped to 0.
            val openSpannable = SpannableStringBuilder()
                .append("  ")
                .append(
                    text.subSequence(
                        0,
                        (visibleTextEnd - moreAppend.length - 3 - readMoreText.length).coerceAtLeast(0)
                    ).toString()
                )
            val openSpan = ForegroundColorSpan(Color.BLUE)
            val start = openSpannable.length
            openSpannable.append(moreTextSpannable)
            openSpannable.setSpan(
                openSpan,
                start,
                openSpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The trimmed body, dots and link replace the full text, and maxLines = 2 bounds what
            // is drawn.
            textView.text = openSpannable
        }
    }
}
