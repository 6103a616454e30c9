/*
 * Inflates the network-state row and shows a load or error state in it. Loading uses either a
 * shimmer or a progress bar; errors show a retry button and, when one exists, the error message. A
 * retry click calls the callback given at creation.
 */
package app.paging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.network.result.NetworkState
import app.ui.binding4.LoadingRetryBinding
import com.bhaskar.divyamarathi.R

class NetworkStateViewHolder(
        private val binding: LoadingRetryBinding,
        @JvmField val retryCallback: () -> Unit

) : MessageViewHolder<NetworkState>(binding.root) {

    companion object {
        fun create(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateViewHolder {
            // Inflates without attaching to the parent, leaving RecyclerView to add the view
            // itself.
            return NetworkStateViewHolder(LoadingRetryBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_network_state, parent, false)), retryCallback)
        }
    }

    init {
        binding.retryButton.setOnClickListener {
            retryCallback()
        }
    }

    override fun bind(data: NetworkState) {

        // The shimmer flag picks the shimmer over the progress bar; any other state hides both.
        if (data is NetworkState.ShimmerLoadingState) {
            binding.shimmerLayout.root.isVisible = data.shimmer
            binding.progressBar.isVisible = !data.shimmer
        } else {
            binding.progressBar.isVisible = false
            binding.shimmerLayout.root.isVisible = false
        }

        binding.retryButton.isVisible = data is NetworkState.NetworkStateError

        // The message appears only for errors whose throwable has a non-null message, while the
        // retry button shows for every error.
        val errorMessage = (data as? NetworkState.NetworkStateError)?.throwable?.message
        binding.errorMessageText.isVisible = errorMessage != null
        binding.errorMessageText.text = errorMessage
    }


}
