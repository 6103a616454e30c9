/*
 * Acts as the root data-binding mapper. It has no layouts or tag entries of its own and supplies
 * only a table of binding-variable names and the list of dependent mappers. Its getDataBinder
 * overloads never build a binding; they return null, or throw when a mapped layout's view has no
 * tag. Because layoutIdMap and LayoutIds.tagLayouts get no entries here, lookups fall through to
 * their defaults.
 */
package com.valbeto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valbeto.epaper.DataBinderMapperImpl());
        result.add(new com.valbeto.features.apptheme.DataBinderMapperImpl());
        result.add(new com.valbeto.features.categorypreference.DataBinderMapperImpl());
        result.add(new com.valbeto.features.explore.DataBinderMapperImpl());
        result.add(new com.valbeto.features.locationselection.DataBinderMapperImpl());
        result.add(new com.valbeto.features.notificationsettings.DataBinderMapperImpl());
        result.add(new com.valbeto.features.ralmeto.DataBinderMapperImpl());
        result.add(new com.valbeto.notification.DataBinderMapperImpl());
        result.add(new com.valbeto.profile.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an unmapped layoutId reaches the null
        // return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Returns null for a null or empty array, an unmapped layout, or a first view that carries
        // a tag. Only the first view's tag is checked.
        if (view == null || view.length == 0 || layoutIdMap.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // Assigns tmpVal inside the condition so that one lookup serves both the null check and
        // the result. A null or unknown tag gives 0.
        if (tag == null || (tmpVal = LayoutIds.tagLayouts.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.names.get(localId);
        if (tmpVal != null) {
            return tmpVal;
        }
        return null;
    }

    public static final class LayoutIds {
        public static final HashMap<String, Integer> tagLayouts = new HashMap<>(0);
    }

    public static final class BrIdNames {
        /**
         * Maps binding-variable ids to names. After _all at 0 the names run in alphabetical order,
         * so id 7 gives exploreViewModel. These ids differ from the epaper mapper's own table,
         * where clickListener is 1 rather than 6.
         */
        public static final SparseArray<String> names = new SparseArray<>(20);

        static {
            names.put(0, "_all");
            names.put(1, "autoStartInfo");
            names.put(2, "category");
            names.put(3, "categoryInfo");
            names.put(4, "cityInfo");
            names.put(5, "citySelectionViewModel");
            names.put(6, "clickListener");
            names.put(7, "exploreViewModel");
            names.put(8, "feedbackViewModel");
            names.put(9, "headerTitle");
            names.put(10, "imageurl");
            names.put(11, "info");
            names.put(12, "model");
            names.put(13, "noCityClickListener");
            names.put(14, "nudgeInfo");
            names.put(15, "pageHead");
            names.put(16, "profileViewModel");
            names.put(17, "rajyaInfo");
            names.put(18, "retryClickListener");
            names.put(19, "topic");
        }
    }
}
