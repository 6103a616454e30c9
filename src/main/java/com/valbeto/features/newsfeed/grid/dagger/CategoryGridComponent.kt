/*
 * The graph that the generated DaggerCategoryGridComponent builds; it injects the CategoryGridFragment.
 */
package com.valbeto.features.newsfeed.grid.dagger

import com.valbeto.features.newsfeed.grid.ui.CategoryGridFragment

interface CategoryGridComponent {
    fun inject(fragment: CategoryGridFragment)
}
