/*
 * The profile module's data-binding mapper, which the app's root mapper lists: it maps the profile
 * tab's layout (profile_fragment, bound by SettingsBindingImpl) and the three rows it includes (the
 * bookmark, notification and post-job rows).
 */
package com.valbeto.profile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhaskar.divyamarathi.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.BookmarkItemBindingImpl;
import app.settings.NotificationPermissionBindingImpl;
import app.settings.PotJobItemBindingImpl;
import app.settings.SettingsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Adds the base adapters mapper so the root mapper also finds bindings from that library.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String tag = layoutTag(layoutId);
        // Layouts this module does not know return null, so another mapper in the chain can bind
        // them.
        if (tag == null) {
            return null;
        }
        // The root view carries its layout's tag from inflation; a mismatch means the view came
        // from another layout, for example a bookmark row's view passed with profile_fragment's
        // id.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.profile_fragment) {
            return new SettingsBindingImpl(view, bindingComponent);
        }
        if (layoutId == R.layout.layout_bookmark_item) {
            return new BookmarkItemBindingImpl(view, bindingComponent);
        }
        if (layoutId == R.layout.layout_notification_item) {
            return new NotificationPermissionBindingImpl(view, bindingComponent);
        }
        // Reached only for layout_post_job_item, because layoutTag has already returned null for
        // every other id.
        return new PotJobItemBindingImpl(view, bindingComponent);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Always null; no layout here is bound from several root views.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        int[] layouts = { R.layout.profile_fragment, R.layout.layout_bookmark_item, R.layout.layout_notification_item, R.layout.layout_post_job_item };
        for (int layoutId : layouts) {
            if (layoutTag(layoutId).equals(tag)) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // Returns null for every id, since this module names no BR ids.
        return null;
    }

    /**
     * Tags follow the "layout/<name>_0" form; any id outside the four layouts gives null.
     */
    private static String layoutTag(int layoutId) {
        if (layoutId == R.layout.profile_fragment) {
            return "layout/profile_fragment_0";
        }
        if (layoutId == R.layout.layout_bookmark_item) {
            return "layout/layout_bookmark_item_0";
        }
        if (layoutId == R.layout.layout_notification_item) {
            return "layout/layout_notification_item_0";
        }
        if (layoutId == R.layout.layout_post_job_item) {
            return "layout/layout_post_job_item_0";
        }
        return null;
    }
}
