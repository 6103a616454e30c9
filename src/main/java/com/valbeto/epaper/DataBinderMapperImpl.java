/*
 * Maps the epaper module's layouts to their generated binding classes. A static table turns each
 * R.layout id into a local index from 1 to 19, and getDataBinder switches on that index, checks
 * that the view's tag names the same layout, and constructs the matching binding. getLayoutId runs
 * the other way, from a tag string back to the R.layout id. convertBrIdToString names the module's
 * seven binding variables.
 */
package com.valbeto.epaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhaskar.divyamarathi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.CropActivityBindingImpl;
import app.databinding2.FragmentMagazineBinding;
import app.databinding2.FragmentMagazineControllerBinding;
import app.databinding2.HeadingMessageBinding;
import app.databinding2.HomeBindingImpl;
import app.databinding2.ImageViewerBinding2;
import app.databinding2.ImageViewerBindingImpl;
import app.databinding2.ItemChooseCityBinding;
import app.databinding2.ItemEpaperBinding;
import app.databinding2.LayoutMsgBindingImpl;
import app.databinding2.LoginHeaderBinding;
import app.databinding2.MagazineItemBindingImpl;
import app.databinding2.NewsItemBindingImpl;
import app.databinding2.NudgeBindingImpl;
import app.databinding2.RetryMessageBinding;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.SubscriptionBindingImpl;
import app.databinding2.SubscriptionPlanBinding;
import app.databinding2.EpaperSubscriptionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers for the switch in getDataBinder. A
     * value of 0, which SparseIntArray returns for a missing key, marks a layout this mapper does
     * not handle.
     */
    public static final SparseIntArray epaperLayoutIdMap = new SparseIntArray(19);

    static {
        // Indices follow the layout names in alphabetical order. For example, item_epaper gets 13,
        // which is the case that builds ItemEpaperBinding.
        epaperLayoutIdMap.put(R.layout.fragment_epaper, 1);
        epaperLayoutIdMap.put(R.layout.fragment_epaper_crop, 2);
        epaperLayoutIdMap.put(R.layout.fragment_epaper_detail, 3);
        epaperLayoutIdMap.put(R.layout.fragment_epaper_detail_subscription_intro, 4);
        epaperLayoutIdMap.put(R.layout.fragment_epaper_image, 5);
        epaperLayoutIdMap.put(R.layout.fragment_epaper_login, 6);
        epaperLayoutIdMap.put(R.layout.fragment_epaper_main, 7);
        epaperLayoutIdMap.put(R.layout.fragment_epaper_subscription_expire, 8);
        epaperLayoutIdMap.put(R.layout.fragment_epaper_subscription_intro, 9);
        epaperLayoutIdMap.put(R.layout.fragment_magazine, 10);
        epaperLayoutIdMap.put(R.layout.fragment_magazine_controller, 11);
        epaperLayoutIdMap.put(R.layout.item_choose_city, 12);
        epaperLayoutIdMap.put(R.layout.item_epaper, 13);
        epaperLayoutIdMap.put(R.layout.item_epaper_subscription_nudge, 14);
        epaperLayoutIdMap.put(R.layout.item_magazine, 15);
        epaperLayoutIdMap.put(R.layout.layout_msg, 16);
        epaperLayoutIdMap.put(R.layout.layout_no_city_available, 17);
        epaperLayoutIdMap.put(R.layout.layout_no_city_selected, 18);
        epaperLayoutIdMap.put(R.layout.layout_retry, 19);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Only the androidx base-adapters mapper is listed, as a fresh instance on each call.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = epaperLayoutIdMap.get(layoutId);
        // A non-positive index means the layout is not in the table, and the method falls through
        // to return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A mapped layout whose view has no tag is an error rather than a null result, because
            // the cases below need the tag to choose and validate the binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its own layout. A tag for another
            // layout, even one this mapper knows, ends in IllegalArgumentException. For example,
            // R.layout.fragment_magazine maps to 10, and a view tagged layout/fragment_magazine_0
            // yields a FragmentMagazineBinding.
            switch (localizedLayoutId) {
                // The binding class for each layout is fixed in its case and does not follow from
                // the layout name; here fragment_epaper builds HomeBindingImpl.
                case 1:
                    if ("layout/fragment_epaper_0".equals(tag)) {
                        return new HomeBindingImpl(view, bindingComponent);
                    }
                    // The message names the layout and echoes the received tag, showing which tag
                    // disagreed with the requested layout id.
                    throw new IllegalArgumentException("The tag for fragment_epaper is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_epaper_crop_0".equals(tag)) {
                        return new CropActivityBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epaper_crop is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_epaper_detail_0".equals(tag)) {
                        return new ImageViewerBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epaper_detail is invalid. Received: " + tag);
                // The two subscription intro layouts are handled separately: case 4 builds
                // SubscriptionBindingImpl and case 9 builds EpaperSubscriptionBinding.
                case 4:
                    if ("layout/fragment_epaper_detail_subscription_intro_0".equals(tag)) {
                        return new SubscriptionBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epaper_detail_subscription_intro is invalid. Received: " + tag);
                // fragment_epaper_detail and fragment_epaper_image each get a distinct image
                // viewer binding: ImageViewerBindingImpl in case 3 and ImageViewerBinding2 here.
                case 5:
                    if ("layout/fragment_epaper_image_0".equals(tag)) {
                        return new ImageViewerBinding2(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epaper_image is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_epaper_login_0".equals(tag)) {
                        return new LoginHeaderBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epaper_login is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_epaper_main_0".equals(tag)) {
                        return new SimpleLayoutBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epaper_main is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_epaper_subscription_expire_0".equals(tag)) {
                        return new SubscriptionPlanBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epaper_subscription_expire is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_epaper_subscription_intro_0".equals(tag)) {
                        return new EpaperSubscriptionBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epaper_subscription_intro is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_magazine_0".equals(tag)) {
                        return new FragmentMagazineBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_magazine is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_magazine_controller_0".equals(tag)) {
                        return new FragmentMagazineControllerBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_magazine_controller is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_choose_city_0".equals(tag)) {
                        return new ItemChooseCityBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_choose_city is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_epaper_0".equals(tag)) {
                        return new ItemEpaperBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_epaper is invalid. Received: " + tag);
                case 14:
                    if ("layout/item_epaper_subscription_nudge_0".equals(tag)) {
                        return new NudgeBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_epaper_subscription_nudge is invalid. Received: " + tag);
                case 15:
                    if ("layout/item_magazine_0".equals(tag)) {
                        return new MagazineItemBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_magazine is invalid. Received: " + tag);
                case 16:
                    if ("layout/layout_msg_0".equals(tag)) {
                        return new LayoutMsgBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for layout_msg is invalid. Received: " + tag);
                // The two no-city layouts map to NewsItemBindingImpl and HeadingMessageBinding, so
                // renaming either binding class means editing these cases too.
                case 17:
                    if ("layout/layout_no_city_available_0".equals(tag)) {
                        return new NewsItemBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_city_available is invalid. Received: " + tag);
                case 18:
                    if ("layout/layout_no_city_selected_0".equals(tag)) {
                        return new HeadingMessageBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_city_selected is invalid. Received: " + tag);
                // 19 is the highest index. A new layout needs the next index in the static table,
                // a case here, and a tag entry in EpaperLayoutIds, all kept in step.
                case 19:
                    if ("layout/layout_retry_0".equals(tag)) {
                        return new RetryMessageBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for layout_retry is invalid. Received: " + tag);
            }
        }
        // With only the indices 1 to 19 set above, this is reached only for an unmapped layout;
        // every mapped index either returns a binding or throws.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The array overload never builds a binding. It returns null for a null or empty array, an
        // unmapped layout, or a tagged first view, and throws only when a mapped layout's first
        // view lacks a tag.
        if (views == null || views.length == 0 || epaperLayoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // Works as the inverse of the tag checks above: layout/item_epaper_0 gives
        // R.layout.item_epaper, which epaperLayoutIdMap turns into 13. A null or unlisted tag
        // gives 0.
        if (tag == null || (tmpVal = EpaperLayoutIds.tagLayouts.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // Returns null for ids outside 0 to 6.
        String tmpVal = EpaperBrIdNames.names.get(localId);
        if (tmpVal != null) {
            return tmpVal;
        }
        return null;
    }

    public static final class EpaperLayoutIds {
        /**
         * Every tag here must equal the string tested in the matching switch case; otherwise a
         * view whose tag getLayoutId resolves would still be rejected by getDataBinder.
         */
        public static final HashMap<String, Integer> tagLayouts = new HashMap<>(19);

        static {
            // Keys end in _0 exactly as the switch expects, and values are the same R.layout ids
            // used as keys in epaperLayoutIdMap.
            tagLayouts.put("layout/fragment_epaper_0", R.layout.fragment_epaper);
            tagLayouts.put("layout/fragment_epaper_crop_0", R.layout.fragment_epaper_crop);
            tagLayouts.put("layout/fragment_epaper_detail_0", R.layout.fragment_epaper_detail);
            tagLayouts.put("layout/fragment_epaper_detail_subscription_intro_0", R.layout.fragment_epaper_detail_subscription_intro);
            tagLayouts.put("layout/fragment_epaper_image_0", R.layout.fragment_epaper_image);
            tagLayouts.put("layout/fragment_epaper_login_0", R.layout.fragment_epaper_login);
            tagLayouts.put("layout/fragment_epaper_main_0", R.layout.fragment_epaper_main);
            tagLayouts.put("layout/fragment_epaper_subscription_expire_0", R.layout.fragment_epaper_subscription_expire);
            tagLayouts.put("layout/fragment_epaper_subscription_intro_0", R.layout.fragment_epaper_subscription_intro);
            tagLayouts.put("layout/fragment_magazine_0", R.layout.fragment_magazine);
            tagLayouts.put("layout/fragment_magazine_controller_0", R.layout.fragment_magazine_controller);
            tagLayouts.put("layout/item_choose_city_0", R.layout.item_choose_city);
            tagLayouts.put("layout/item_epaper_0", R.layout.item_epaper);
            tagLayouts.put("layout/item_epaper_subscription_nudge_0", R.layout.item_epaper_subscription_nudge);
            tagLayouts.put("layout/item_magazine_0", R.layout.item_magazine);
            tagLayouts.put("layout/layout_msg_0", R.layout.layout_msg);
            tagLayouts.put("layout/layout_no_city_available_0", R.layout.layout_no_city_available);
            tagLayouts.put("layout/layout_no_city_selected_0", R.layout.layout_no_city_selected);
            tagLayouts.put("layout/layout_retry_0", R.layout.layout_retry);
        }
    }

    public static final class EpaperBrIdNames {
        /**
         * Ids are local to this mapper and numbered alphabetically after _all. They do not match
         * the root mapper's ids for the same names; for example, imageurl is 2 here and 10 there.
         */
        public static final SparseArray<String> names = new SparseArray<>(7);

        static {
            names.put(0, "_all");
            names.put(1, "clickListener");
            names.put(2, "imageurl");
            names.put(3, "info");
            names.put(4, "noCityClickListener");
            names.put(5, "nudgeInfo");
            names.put(6, "retryClickListener");
        }
    }
}
