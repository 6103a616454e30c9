/*
 * Shows a searchable list of country codes for the login flow and hands the chosen country back to
 * the previous screen. In onViewCreated the fragment builds a LoginComponent by hand to get the
 * view model factory, which must be set before the lazily created view model is first read. It
 * then wires up the list adapter, the search box and the close icon. Typed text goes to the view
 * model's search, whose countries and empty-state LiveData drive the list and the no-result
 * message. Picking a row writes a result bundle and navigates up.
 */
package com.valbeto.features.login.ui.countrycode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import app.login.domain.LoginScreenInfo
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import com.valbeto.libraries.actions.data.CountryCodeDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import countrycode.login.CountryCodeAdapter
import countrycode.login.CountryCodeViewModel
import app.database.AppContextModule
import app.database.DatabaseModule
import databinding.FragmentCountryCodeBinding
import decoration.addDivider
import app.ui.base.ScreenInfo
import app.deeplink6.BundleLazy
import app.categorygrid.LoginComponent
import app.deeplink5.UserProfileDeepLinkHandler
import extensions.previousScreenName
import extensions.setNavigationResult
import migration.MigrationHolder
import screeninfo.ScreenInfoModule
import coroutines.CoroutinesModule

class CountryCodeFragment : BaseFragment(),
    CountryCodeAdapter.CountrySelectionCallback {
    /**
     * Set in onViewCreated; reading viewModel before that throws, because the factory lambda reads
     * this lateinit field.
     */
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private var _binding: FragmentCountryCodeBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    val binding get() = _binding!!
    val viewModel by viewModels<CountryCodeViewModel> { viewModelFactory }
    /**
     * Built from the fragment's arguments on first read; requireArguments throws if the fragment
     * was opened without any.
     */
    private val navArgs by BundleLazy(CountryCodeDeepLinkData::class) { requireArguments() }


    override fun onCountrySelected(countryCodeData: CountryCodeData) {
        // Destructuring takes the first three components in declaration order, so reordering
        // CountryCodeData's properties would swap these values.
        val (code, name, url) = countryCodeData
        // The bundle is tagged "countryCode" under "navigation_result_key" so the receiving screen
        // can tell which kind of result this is.
        setNavigationResult(
            bundleOf(
                "navigation_result_key" to "countryCode",
                "countryCode" to code,
                "countryName" to name,
                "countryIcon" to url
            ),
            "result"
        )
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCountryCodeBinding.inflate(
        inflater, container, /* attachToRoot = */ false
    ).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenInfo = ScreenInfo(
            navArgs.source,
            "Login Screen",
            previousScreenName()
        )
        // Builds the dependency graph by hand and takes the view model factory from it
        val screenInfoModule = ScreenInfoModule(screenInfo, navArgs.source)
        val viewModelModule = CoroutinesModule()
        val loginModule = UserProfileDeepLinkHandler(requireActivity().applicationContext, LoginScreenInfo(screenInfo, navArgs.source), null)
        val coreComponent = (requireActivity().applicationContext as BaseApplication)
            .provideCoreComponent()
        val databaseModule = DatabaseModule(
            AppContextModule(requireActivity().applicationContext),
            MigrationHolder(1)
        )
        // The factory is assigned before any line below reads viewModel, which keeps the lazy view
        // model creation valid.
        viewModelFactory = LoginComponent(loginModule, coreComponent, viewModelModule, databaseModule)
            .viewModelFactoryProvider.get()
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val adapter = CountryCodeAdapter(
            selectedCountryCode = navArgs.countryCode,
            selectedCountryName = navArgs.countryName,
            callback = this
        ) {
            viewModel.refreshCountryList()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addDivider(this)
        }
        binding.editTextSearch.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Trimming means text such as "  ind " searches for "ind", and whitespace-only
                    // input counts as empty and hides the close icon.
                    s?.toString()?.trim()?.also { tag ->
                        binding.imageViewClose.isVisible = tag.isNotEmpty()
                        // Text changes that happen while the field is unfocused only update the
                        // close icon and do not start a search.
                        if (binding.editTextSearch.isFocused)
                            viewModel.searchCountries(tag)
                    }
                }
            })
            setOnEditorActionListener(
                TextView.OnEditorActionListener { v, _, _ ->
                    v.clearFocus()
                    // Returning true consumes the editor action; clearing focus means later text
                    // changes won't search until the field is focused again.
                    return@OnEditorActionListener true
                }
            )
            setOnClickListener {
                viewModel.logSearchClick()
            }
        }
        binding.imageViewClose.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the icon and, if the field is
            // focused, searches with an empty string.
            binding.editTextSearch.text.clear()
        }
        viewModel.countries.observe(viewLifecycleOwner) { countryCodes ->
            adapter.items = countryCodes
            // The whole list is rebound on every update.
            adapter.notifyDataSetChanged()
        }
        viewModel.emptyStateView.observe(viewLifecycleOwner) {
            // A true value shows the no-result message, and false removes it from the layout.
            binding.textViewNoSearchResult.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val value = 0
    }
}
