/*
 * Shows a bottom sheet dialog that lists cards for the deep link it was opened with. onCreate
 * builds screenInfo and then wires a provider graph by hand, ending in the
 * ViewModelProvider.Factory that the viewModels delegate uses. That graph draws on the
 * application's core component, a shared coroutines module, a database module and a holder
 * carrying the deep link data. onCreateView inflates the layout into a ListBinding. onViewCreated
 * then attaches a VelsaVexAdapter to the RecyclerView and observes the view model's card
 * LiveData. The lifecycle order matters: viewModelFactory and binding are both assigned in earlier
 * callbacks than the ones that read them.
 */
package com.valbeto.features.bottomsheet.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBottomSheetDialog
import app.ui.base.ScreenInfo
import bottomsheet3.BottomSheetListener
import bottomsheet.BottomSheetShowListener
import bottomsheet3.BottomSheetViewModel
import bottomsheet3.VelsaVexAdapter
import app.deeplink8.BottomSheetDeeplinkHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.BottomSheetDeeplinkData
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import com.valbeto.libraries.core.basecomponent.BaseApplication
import coroutines.CoroutinesModule
import app.database.AppContextModule
import app.database.DatabaseModule
import app.deeplink6.BundleLazy
import app.ui.list.ListBinding
import migration.MigrationHolder
import extensions.getSection as getPrevScreen
import mapping.toItems

class BottomSheetFragment : BaseBottomSheetDialog() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var screenInfo: ScreenInfo
    private val navArgs by BundleLazy(BottomSheetDeeplinkData::class) { requireArguments() }
    /**
     * Resolved lazily on first access in onViewCreated, which comes after onCreate has assigned
     * viewModelFactory.
     */
    internal val viewModel = viewModels<BottomSheetViewModel> { viewModelFactory }
    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated, which relies on Android
     * calling these two in that order.
     */
    private var binding: ListBinding? = null
    var bottomSheetCard: GenericBottomSheetCard? = null
    lateinit var bottomSheetAdapter: VelsaVexAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenInfo = ScreenInfo(
            previous = navArgs.source,
            current = "Generic Bottom Sheet",
            section = getPrevScreen()
        )
        // The cast throws ClassCastException if the application object is not a BaseApplication.
        val component = (requireContext().applicationContext as BaseApplication)
            .coreComponent
        // A single CoroutinesModule instance backs both the scope provider and the context
        // provider below, so both come from the same module.
        val coroutinesModule = CoroutinesModule()
        val databaseModule = DatabaseModule(
            AppContextModule(context = requireContext().applicationContext),
            MigrationHolder(1)
        )
        // screenInfo must already be assigned at this point, because the holder captures it
        // together with navArgs for the providers built from it.
        val bottomSheetDeeplinkHolder = BottomSheetDeeplinkHolder(
            context = requireContext().applicationContext,
            navigator = this.screenInfo,
            deeplinkData = navArgs
        )
        viewModelFactory = BottomSheetGraph(bottomSheetDeeplinkHolder, component, coroutinesModule, databaseModule).viewModelFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a Material BottomSheetDialog; otherwise it
        // throws, since setOnShowListener is called on that type.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as com.google.android.material.bottomsheet.BottomSheetDialog).setOnShowListener(
                BottomSheetShowListener()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bottom_shet, container, false)
        // A null result means the inflated layout has no view with this id, so the code fails fast
        // with the resource name instead of failing later inside the binding.
        val cards = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cards)
        if (cards == null) {
            val resourceName = view.resources.getResourceName(R.id.cards)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the layout's root element is a ConstraintLayout, which is the type
        // ListBinding takes as fragmentRoot.
        val root = view as ConstraintLayout
        this.binding = ListBinding(root, cards)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetListener = BottomSheetListener(this)
        // The adapter is rebuilt on every view creation, and its listener holds this fragment so
        // it can act on card interactions.
        bottomSheetAdapter = VelsaVexAdapter(bottomSheetListener)
        binding!!.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context)
            adapter = bottomSheetAdapter
        }
        // Scoping the observer to viewLifecycleOwner stops card updates once the view is
        // destroyed, so they never reach a RecyclerView from an old view.
        // The card is shown as app.observers.FragmentObserver's branch 2 shows it, until that
        // dispatcher builds: stored, its cancelable flag applied, and its rows handed to the adapter.
        viewModel.value.card.observe(viewLifecycleOwner) { card ->
            bottomSheetCard = card
            isCancelable = card.dismissOnClick
            bottomSheetAdapter.submitList(toItems(card))
        }
    }
}
