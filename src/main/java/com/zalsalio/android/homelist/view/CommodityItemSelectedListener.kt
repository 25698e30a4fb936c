/*
 * Fills one home-feed commodity row with the prices for the city chosen in that row's city
 * spinner. When the spinner reports a selection, onItemSelected reads the spinner's current
 * position and looks up that city's entry in the first element of commodityPair. It then runs four
 * separate blocks, for gold, silver, petrol and diesel. Each block either shows its views and
 * writes a per-unit price, a change amount and a coloured arrow, or hides its views when the city
 * has no data for that commodity. Drawables and colours are resolved through the activity obtained
 * from homeList.
 */
package com.zalsalio.android.homelist.view

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.zalsalio.android.R
import com.zalsalio.android.homelist.adapter.HomeRecyclerViewAdapter
import com.zalsalio.android.homelist.commoditymodel.CommodityDataModel

/**
 * Listener attached to one view holder's city spinner. It holds the holder whose binding it
 * updates and the pair whose first element is indexed by city position. homeList is used only as
 * the source of a context for drawables and colours.
 */
class CommodityItemSelectedListener(private val viewHolder: HomeRecyclerViewAdapter.ViewHomeFeedCommodityViewHolder,
                                    private val commodityPair: Pair<CommodityDataModel, ArrayList<String>>,

                                    private val homeList: HomeList) : AdapterView.OnItemSelectedListener{
    /**
     * Leaves the row untouched, so the last city's values stay on screen.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Rebuilds every commodity view of the row for the selected city. A non-null commodity list
     * shows its views and fills them from a fixed entry: gold uses entries 1 and 0, and the others
     * use entry 0. A null list sets the views to GONE. Both branches set visibility explicitly,
     * because the holder's views may still carry state from an earlier selection.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, itemPosition: Int, id: Long) {
        // The index comes from cityBox's selectedItemPosition rather than the itemPosition
        // argument. It is used for every lookup into commodityPair.first below.
        val position = viewHolder.binding.cityBox.selectedItemPosition
        // When the city has no cityData, nothing is changed, so every view keeps the text and
        // visibility it had before.
        if(commodityPair.first[position].cityData != null) {

            // Gold shows two rows. Entry 1 fills goldValue, goldLabel and goldIndicator, and entry
            // 0 fills the 22k views. Both gold layouts are made visible together.
            if(commodityPair.first[position].cityData?.GOLD != null) {
                viewHolder.binding.goldLayout24k.visibility = View.VISIBLE
                viewHolder.binding.goldLayout22k.visibility = View.VISIBLE
                viewHolder.binding.goldLabel.visibility = View.VISIBLE
                viewHolder.binding.goldValue.visibility = View.VISIBLE
                viewHolder.binding.goldIndicator.visibility = View.VISIBLE
                // The shown price is price divided by priceunit, both as floats. For example,
                // price 60000 with priceunit 10 gives 6000.0, shown as "₹6000.0/GM". If priceunit
                // is null, the value text is left as it was.
                val baseGoldUnit = commodityPair.first[position].cityData?.GOLD?.get(1)?.priceunit
                baseGoldUnit?.let {
                    // The text is recomputed on every selection, so switching cities overwrites
                    // the previous city's price.
                    viewHolder.binding.goldValue.text = "₹" + commodityPair.first[position].cityData?.GOLD?.get(1)?.price?.toFloat()?.div(baseGoldUnit.toFloat()) + "/GM"
                }

                val goldType = commodityPair.first[position].cityData?.GOLD?.get(1)?.type
                if(goldType != null) {
                    // The label depends only on whether type contains "22", ignoring case. "22
                    // carat" gives "Gold(22K)", any other text gives "Gold(24K)", and a null type
                    // keeps the old label.
                    if(goldType.contains("22", ignoreCase = true)) {
                        viewHolder.binding.goldLabel.text = "Gold(22K)"
                    } else {
                        viewHolder.binding.goldLabel.text = "Gold(24K)"
                    }
                }
                // The change is shown as received, with the rupee sign in front. Its sign picks
                // the arrow and colour below.
                viewHolder.binding.goldIndicator.text = "₹" + commodityPair.first[position].cityData?.GOLD?.get(1)?.change
                // A null change counts as 0f and falls through to the no-change branch. For
                // example, a change of -12.5 fails "> 0", passes "< 0", and gets arrow_dec with
                // commodity_dec_color.
                if((commodityPair.first[position].cityData?.GOLD?.get(1)?.change?.toFloat() ?: 0f) > 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_inc)
                    // The arrow goes in the end slot, which is the right side in a left-to-right
                    // layout, at the drawable's intrinsic size. The other three slots are cleared.
                    viewHolder.binding.goldIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.goldIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_inc_color))
                } else if((commodityPair.first[position].cityData?.GOLD?.get(1)?.change?.toFloat() ?: 0f) < 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_dec)
                    viewHolder.binding.goldIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.goldIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_dec_color))
                } else {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_no_change)
                    viewHolder.binding.goldIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.goldIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_no_change_color))
                }

                // The second gold row mirrors the first, using entry 0 and the 22k views.
                val baseGoldUnit22k = commodityPair.first[position].cityData?.GOLD?.get(0)?.priceunit
                baseGoldUnit22k?.let {
                    // The 22k price text is written only when both entry 0's and entry 1's
                    // priceunit are non-null.
                    baseGoldUnit?.let {
                        // The price here is divided by baseGoldUnit22k, the unit taken from entry 0.
                        viewHolder.binding.goldValue22k.text = "₹" + commodityPair.first[position].cityData?.GOLD?.get(0)?.price?.toFloat()?.div(baseGoldUnit22k.toFloat()) + "/GM"
                    }
                }

                val goldType22k = commodityPair.first[position].cityData?.GOLD?.get(0)?.type
                if(goldType22k != null) {
                    // The same "22" rule as above, applied to entry 0's type and goldLabel22k.
                    if(goldType22k.contains("22", ignoreCase = true)) {
                        viewHolder.binding.goldLabel22k.text = "Gold(22K)"
                    } else {
                        viewHolder.binding.goldLabel22k.text = "Gold(24K)"
                    }
                }
                viewHolder.binding.goldIndicator22k.text = "₹" + commodityPair.first[position].cityData?.GOLD?.get(0)?.change
                // The same three-way sign test as the first gold row, applied to entry 0's change
                // and goldIndicator22k.
                if((commodityPair.first[position].cityData?.GOLD?.get(0)?.change?.toFloat() ?: 0f) > 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_inc)
                    viewHolder.binding.goldIndicator22k.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.goldIndicator22k.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_inc_color))
                } else if((commodityPair.first[position].cityData?.GOLD?.get(0)?.change?.toFloat() ?: 0f) < 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_dec)
                    viewHolder.binding.goldIndicator22k.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.goldIndicator22k.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_dec_color))
                } else {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_no_change)
                    viewHolder.binding.goldIndicator22k.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.goldIndicator22k.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_no_change_color))
                }
            } else {
                // Hides the first gold row's views and both gold layouts. The 22k views are not
                // set one by one here, only through their layout.
                viewHolder.binding.goldLabel.visibility = View.GONE
                viewHolder.binding.goldValue.visibility = View.GONE
                viewHolder.binding.goldIndicator.visibility = View.GONE

                viewHolder.binding.goldLayout24k.visibility = View.GONE
                viewHolder.binding.goldLayout22k.visibility = View.GONE
            }

            // Silver, petrol and diesel each have one row fed from entry 0. They follow the same
            // show, price, change and arrow steps as gold.
            if(commodityPair.first[position].cityData?.SILVER != null) {
                viewHolder.binding.silverLabel.visibility = View.VISIBLE
                viewHolder.binding.silverValue.visibility = View.VISIBLE
                viewHolder.binding.silverIndicator.visibility = View.VISIBLE
                // Silver is priced per gram like gold. For example, price 900 with priceunit 10
                // shows "₹90.0/GM".
                val baseSilverUnit = commodityPair.first[position].cityData?.SILVER?.get(0)?.priceunit
                baseSilverUnit?.let {
                    viewHolder.binding.silverValue.text = "₹" + commodityPair.first[position].cityData?.SILVER?.get(0)?.price?.toFloat()?.div(baseSilverUnit.toFloat()) + "/GM"
                }

                viewHolder.binding.silverIndicator.text = "₹" + commodityPair.first[position].cityData?.SILVER?.get(0)?.change
                // A zero or null change gets arrow_no_change. Only strictly positive or strictly
                // negative values get the inc or dec styling.
                if((commodityPair.first[position].cityData?.SILVER?.get(0)?.change?.toFloat() ?: 0f) > 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_inc)
                    viewHolder.binding.silverIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.silverIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_inc_color))
                } else if((commodityPair.first[position].cityData?.SILVER?.get(0)?.change?.toFloat() ?: 0f) < 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_dec)
                    viewHolder.binding.silverIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.silverIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_dec_color))
                } else {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_no_change)
                    viewHolder.binding.silverIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.silverIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_no_change_color))
                }
            } else {
                // Hides the silver label, value and indicator, so a city without silver shows no
                // silver row.
                viewHolder.binding.silverLabel.visibility = View.GONE
                viewHolder.binding.silverValue.visibility = View.GONE
                viewHolder.binding.silverIndicator.visibility = View.GONE
            }


            // Petrol and diesel are shown per litre instead of per gram.
            if(commodityPair.first[position].cityData?.PETROL != null) {
                viewHolder.binding.petrolLabel.visibility = View.VISIBLE
                viewHolder.binding.petrolValue.visibility = View.VISIBLE
                viewHolder.binding.petrolIndicator.visibility = View.VISIBLE
                val basePetrolUnit = commodityPair.first[position].cityData?.PETROL?.get(0)?.priceunit
                basePetrolUnit?.let {
                    // Unlike gold and silver, price is divided without a toFloat() step, so it
                    // must already be a numeric type that supports div with a Float. For example,
                    // price 106.3 with priceunit 1 gives "₹106.3/LTR".
                    viewHolder.binding.petrolValue.text = "₹" + commodityPair.first[position].cityData?.PETROL?.get(0)?.price?.div(basePetrolUnit.toFloat()) + "/LTR"
                }

                viewHolder.binding.petrolIndicator.text = "₹" + commodityPair.first[position].cityData?.PETROL?.get(0)?.change
                // The same sign rule as the other rows, driven by petrol entry 0's change.
                if((commodityPair.first[position].cityData?.PETROL?.get(0)?.change?.toFloat() ?: 0f) > 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_inc)
                    viewHolder.binding.petrolIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.petrolIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_inc_color))
                } else if((commodityPair.first[position].cityData?.PETROL?.get(0)?.change?.toFloat() ?: 0f) < 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_dec)
                    viewHolder.binding.petrolIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.petrolIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_dec_color))
                } else {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_no_change)
                    viewHolder.binding.petrolIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.petrolIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_no_change_color))
                }
            } else {
                // With no petrol data, the petrol label, value and indicator are hidden.
                viewHolder.binding.petrolLabel.visibility = View.GONE
                viewHolder.binding.petrolValue.visibility = View.GONE
                viewHolder.binding.petrolIndicator.visibility = View.GONE
            }

            if(commodityPair.first[position].cityData?.DIESEL != null) {
                viewHolder.binding.dieselLabel.visibility = View.VISIBLE
                viewHolder.binding.dieselValue.visibility = View.VISIBLE
                viewHolder.binding.dieselIndicator.visibility = View.VISIBLE
                // Diesel follows petrol exactly: entry 0, price divided by priceunit, shown per
                // litre.
                val baseDieselUnit = commodityPair.first[position].cityData?.DIESEL?.get(0)?.priceunit
                baseDieselUnit?.let {
                    viewHolder.binding.dieselValue.text = "₹" + commodityPair.first[position].cityData?.DIESEL?.get(0)?.price?.div(baseDieselUnit.toFloat()) + "/LTR"
                }

                viewHolder.binding.dieselIndicator.text = "₹" + commodityPair.first[position].cityData?.DIESEL?.get(0)?.change
                // A positive change maps to the inc arrow and colour, a negative one to dec, and
                // zero or null to no-change.
                if((commodityPair.first[position].cityData?.DIESEL?.get(0)?.change?.toFloat() ?: 0f) > 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_inc)
                    viewHolder.binding.dieselIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.dieselIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_inc_color))
                } else if((commodityPair.first[position].cityData?.DIESEL?.get(0)?.change?.toFloat() ?: 0f) < 0) {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_dec)
                    viewHolder.binding.dieselIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.dieselIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_dec_color))
                } else {
                    val imgResource = ContextCompat.getDrawable(homeList.requireActivity(), R.drawable.arrow_no_change)
                    viewHolder.binding.dieselIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgResource, null)
                    viewHolder.binding.dieselIndicator.setTextColor(ContextCompat.getColor(homeList.requireActivity(), R.color.commodity_no_change_color))
                }

            } else {
                // With no diesel data, the diesel row is hidden. This is the last block, and the
                // method returns after it.
                viewHolder.binding.dieselLabel.visibility = View.GONE
                viewHolder.binding.dieselValue.visibility = View.GONE
                viewHolder.binding.dieselIndicator.visibility = View.GONE
            }

        }
    }
}
