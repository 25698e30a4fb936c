/*
 * Shows market insight images in a RecyclerView, loading each item's image with Glide and
 * reporting taps on the image to the supplied listener along with the row's position and item.
 * updateData swaps in a whole new list and redraws every row. The context Glide uses is the one
 * taken from the parent when a view holder is created.
 */
package com.zalsalio.android.homelist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.databinding.ItemMarketInsightBinding
import com.zalsalio.android.homeviewpager.model.MarketInsight

class HomeFeedMarketInsightAdapter(
    val listener: MarketInsightOnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so it is already filled by the time any row is
     * bound.
     */
    private var context: Context? = null
    private var marketInsightList: List<MarketInsight> = ArrayList()
    private val typeMarketInsight = 100
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return MarketInsightViewHolder(
            ItemMarketInsightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Keeps the caller's list reference instead of copying it, and refreshes every row because no
     * diff is computed.
     */
    fun updateData(marketInsightList: List<MarketInsight>) {
        this.marketInsightList = marketInsightList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return marketInsightList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = marketInsightList[position]
        val binding = (holder as MarketInsightViewHolder).binding
        context?.let { context ->
            Glide.with(context).load(item.image).into(binding.imageView)
        }
        // The position and item are captured at bind time and handed to the listener as they were
        // then.
        binding.imageView.setOnClickListener {
            listener.onClick(position, item)
        }
    }

    inner class MarketInsightViewHolder(val binding: ItemMarketInsightBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface MarketInsightOnClickListener {
        fun onClick(position: Int, item: MarketInsight)
    }

}
