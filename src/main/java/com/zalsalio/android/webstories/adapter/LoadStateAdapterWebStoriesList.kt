/*
 * Header or footer adapter for a paged list of web stories. It shows a spinner while a page loads
 * and an error message with a retry button otherwise.
 */
package com.zalsalio.android.webstories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.ErrorStateBinding

class LoadStateAdapterWebStoriesList(private val retry: () -> Unit) :
    LoadStateAdapter<LoadStateAdapterWebStoriesList.LoaderStateViewHolder>() {

    override fun onBindViewHolder(holder: LoaderStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)

    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderStateViewHolder {

        val binding: ErrorStateBinding = ErrorStateBinding.inflate(

            LayoutInflater.from(parent.context),
            parent, false
        )
        return LoaderStateViewHolder(binding, retry)
    }


    class LoaderStateViewHolder(
        private val binding: ErrorStateBinding, retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The retry callback is wired once per holder when it is created, not on each bind.
            binding.retryBtn.setOnClickListener { retry.invoke() }
        }

        fun bind(loadState: LoadState) {
            binding.apply {
                // Loading shows only the progress bar. Any other state shows the retry button and
                // error text instead. By default, LoadStateAdapter only displays an item for
                // Loading or Error.
                progressBar.isVisible = loadState is LoadState.Loading
                retryBtn.isVisible = loadState !is LoadState.Loading
                errorTxt.isVisible = loadState !is LoadState.Loading
            }
        }
    }
}
