/*
 * Renders the single row a paged list shows while a page is loading or after a load fails,
 * inflating one error-state layout for each holder. The adapter passes its retry callback into
 * every holder it creates. Each holder wires that callback once and then, on every bind, switches
 * which views are visible based on the current LoadState.
 */
package com.zalsalio.android.article_list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.ErrorStateBinding

class LoaderStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<LoaderStateAdapter.LoaderStateViewHolder>() {

    override fun onBindViewHolder(holder: LoaderStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoaderStateViewHolder {
        val binding =
            ErrorStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoaderStateViewHolder(binding, retry)
    }

    class LoaderStateViewHolder(
        private val binding: ErrorStateBinding,
        retry: () -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once in the holder rather than in bind, so rebinding to a new
            // state does not register it again; a click runs the adapter's retry.
            binding.retryBtn.setOnClickListener { retry.invoke() }
        }

        fun bind(loadState: LoadState) {
            // Every state other than Loading, including Error, shows the retry button and error
            // text and hides the progress bar; Loading shows only the progress bar.
            val isLoading = (loadState is LoadState.Loading)
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.retryBtn.visibility = if (!isLoading) View.VISIBLE else View.GONE
            binding.errorTxt.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }
}
