/*
 * Binds the fragment_bookmark layout: the toolbar with its back arrow over the list of saved stories.
 */
package com.valbeto.features.bookmark.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bhaskar.divyamarathi.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * The constructor is private, so bindings come only from inflate, which looks up both child views
 * by id.
 */
class FragmentBookmarkBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: MaterialToolbar,
    val bookmarkList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBookmarkBinding {
            // attachToParent goes straight to the inflater, and the cast requires the layout's
            // root to be a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_bookmark, parent, attachToParent) as LinearLayout
            // Both ids must exist inside fragment_bookmark; findViewById searches below the root
            // for them.
            return FragmentBookmarkBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.bookmark_list))
        }
    }
}
