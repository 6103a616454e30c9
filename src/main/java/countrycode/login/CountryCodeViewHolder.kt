/*
 * Binds one country code row: the name with its code in brackets, the flag image loaded from its
 * URL, and a check mark. A click on the row sends NoOpMessageCallback to the adapter, which
 * handles the selection. The check mark is decided at bind time by comparing the row with the
 * selection held in the owning CountryCodeAdapter.
 */
package countrycode.login

import androidx.core.view.isVisible
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Priority
import app.imageloader.Size
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.ui.binding3.ItemCountryCodeBinding
import com.bhaskar.divyamarathi.R
import com.valbeto.features.login.data.sources.remote.CountryCodeData

class CountryCodeViewHolder(
    private val binding: ItemCountryCodeBinding,
    messageCallback: MessageCallback,
) :
    MessageViewHolder<CountryCodeData>(binding.root, messageCallback) {

    /**
     * Carries no payload; its type alone signals a row click.
     */
    object NoOpMessageCallback : AdapterMessage<Unit>

    init {
        itemView.setOnClickListener {
            sendMessage(NoOpMessageCallback)
        }
    }

    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        priority = Priority.HIGH,
        size = Size(width = 48, height = 32)
    )

    override fun bind(data: CountryCodeData) {
        binding.textviewCountryName.text = "${data.countryName} (${data.countryCode})"

        GlideImageLoader.getInstance(binding.root.context.applicationContext).load(
            binding.imageviewCountry,
            data.iconUrl,
            imageOptions
        )

        val adapter = bindingAdapter
        // Stays false when bindingAdapter is not a CountryCodeAdapter, including when it is null.
        var shouldShowSelected: Boolean = false
        if (adapter is CountryCodeAdapter) {
            // The code must match exactly, while names are compared after trimming and
            // lowercasing, so a stored " India " matches a row named "india".
            shouldShowSelected =
                (adapter.selectedCountryCode == data.countryCode) && (adapter.selectedCountryName.trim()
                    .lowercase() == data.countryName.trim().lowercase())
        }

        binding.imageviewCheck.isVisible = shouldShowSelected
    }
}
