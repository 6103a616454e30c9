/*
 * The categorypreference module's data-binding mapper, which the app's root mapper lists: it maps
 * the one layout that is inflated through DataBindingUtil, a preference category's row.
 */
package com.valbeto.features.categorypreference;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhaskar.divyamarathi.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CategoryItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is returned as the one dependency, so its bindings are looked
        // up as well as this module's.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any other layout id returns null, leaving that layout to the other mappers in the chain.
        if (layoutId != R.layout.category_pref_item_layout) {
            return null;
        }
        // The root view must carry exactly this tag; a null or different tag throws instead of
        // binding the wrong views.
        if (!"layout/category_pref_item_layout_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for category_pref_item_layout is invalid. Received: " + view.getTag());
        }
        return new CategoryItemBindingImpl(view, bindingComponent);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout is mapped from several root views, so every id returns null here.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        // This is the reverse of the tag check above: that tag gives this layout's id, and any
        // other tag gives 0.
        return "layout/category_pref_item_layout_0".equals(tag) ? R.layout.category_pref_item_layout : 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // No binding ids are named by this mapper, so every id gives null.
        return null;
    }
}
