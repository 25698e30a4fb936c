/*
 * Shows the paging load state as a list row: a progress bar while a page loads, and an error text
 * with a retry button otherwise. The adapter passes its retry callback to each holder it creates.
 * Each holder wires the callback to its button once, so binding only has to switch visibility.
 */
package com.zalsalio.android.photo_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.databinding.ErrorStateBinding

class LoaderStateAdapterPhotoList(
    private val retry: () -> Unit
) : LoadStateAdapter<LoaderStateAdapterPhotoList.LoaderStateViewHolder>() {
    override fun onBindViewHolder(holder: LoaderStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderStateViewHolder =
        LoaderStateViewHolder(
            ErrorStateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            retry
        )

    class LoaderStateViewHolder(
        private val binding: ErrorStateBinding,
        retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.retryBtn.setOnClickListener { retry.invoke() }
        }

        // Loading and the other states are mutually exclusive here, so the progress bar never
        // shows together with the error text and retry button.
        fun bind(loadState: LoadState) {
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.retryBtn.isVisible = loadState !is LoadState.Loading
            binding.errorTxt.isVisible = loadState !is LoadState.Loading
        }
    }
}
