/*
 * Binds one magazine list item: a MagazineInfo fills two text views and a cover image, and a
 * MagazineClickListener receives taps on the whole card and on the share icon. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views the bits cover. Click listeners are
 * attached once, on the first pass, and read the current listener and info when the tap happens,
 * so replacing either later needs no reattachment.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding6.BindingAdapters;
import app.ui.click2.PositionClickListener;
import app.magazine.ui.MagazineClickListener;

import com.valbeto.epaper.magazine.data.MagazineInfo;

public final class MagazineItemBindingImpl extends MagazineBinding implements PositionClickListener.ItemClickHandler {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final PositionClickListener mOldShareClickListener;
    @Nullable
    public final PositionClickListener mOldCardClickListener;
    // bit 0: section, bit 1: magazineInfo, bit 2: initial bind
    public long mDirtyFlags = -1L;

    public MagazineItemBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a five-slot array. No includes or id table are passed, so every slot
        // comes from the layout's own binding tags.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 5, null, null));
    }

    private MagazineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
        );
        // initialize components
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView.setTag(null);
        this.shareIcon.setTag(null);
        // Tags the root with this binding after the child tags were cleared above, so only the
        // root keeps a binding tag.
        setRootTag(root);
        // listeners
        mOldShareClickListener = new PositionClickListener(this, 2);
        // executeBindings puts id 1 on the card root and id 2 on the share icon. onItemClick
        // switches on these same ids to choose the listener call.
        mOldCardClickListener = new PositionClickListener(this, 1);
        // Sets the initial-bind bit, so the first executeBindings attaches both listeners even if
        // no variable has been set yet.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 6 or 11 changes nothing and returns false, telling the caller the
        // variable does not belong to this binding.
        if (6 == variableId) {
            setSection((MagazineClickListener) variable);
        } else if (11 == variableId) {
            setMagazineInfo((MagazineInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the initial-bind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. Pending section or info bits are replaced by bit 2, which
            // still covers everything because 4 & 6 and 4 & 4 are both nonzero.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so a field change never marks anything dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared together under the lock. A setter that runs during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // magazineInfo
        MagazineInfo magazineInfo = mMagazineInfo;
        // magazineInfo.displayDate
        String magazineDisplayDate = null;
        // magazineInfo.thumbUrl
        String magazineThumbUrl = null;
        // magazineInfo.name
        String magazineName = null;

        // 0x6 covers magazineInfo (bit 1) and the initial bind (bit 2). A section-only change
        // (flags 1) gives 1 & 6 = 0 and skips all view work, because section is read only at tap
        // time. With a null info the three strings stay null and are still passed to the views
        // below.
        if ((dirtyFlags & 0x6L) != 0L) {

            if (magazineInfo != null) {
                // read magazineInfo.displayDate
                magazineDisplayDate = magazineInfo.displayDate;
                // read magazineInfo.thumbUrl
                magazineThumbUrl = magazineInfo.thumbUrl;
                // read magazineInfo.name
                magazineName = magazineInfo.name;
            }
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, magazineDisplayDate);
            BindingAdapters.bindImageUrl(this.coverImage, magazineThumbUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, magazineName);
        }
        // Only the initial-bind bit attaches listeners. For example, flags 2 after setMagazineInfo
        // gives 2 & 4 = 0, so the same listener objects stay in place.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(mOldCardClickListener);
            this.shareIcon.setOnClickListener(mOldShareClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // localize variables for thread safety
        MagazineClickListener section = mSection;
        // Info may be null and is passed to the listener unchanged. Only a null section skips the
        // call.
        MagazineInfo magazineInfo = mMagazineInfo;
        // An id other than 1 or 2 matches no case and does nothing.
        switch (id) {
            case 1: {
                boolean sectionNotNull = section != null;
                if (sectionNotNull) {
                    section.onMagazineClick(view, magazineInfo);
                }
                break;
            }
            case 2: {
                boolean sectionNotNull = section != null;
                if (sectionNotNull) {
                    section.onShareClick(view, magazineInfo);
                }
                break;
            }
        } // switch
    } // onItemClick

    @Override
    public final void setSection(@Nullable MagazineClickListener Section) {
        this.mSection = Section;
        synchronized (this) {
            // Bit 0 alone matches neither 0x6 nor 0x4, so the rebind this requests leaves every
            // view as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setMagazineInfo(@Nullable MagazineInfo MagazineInfo) {
        this.mMagazineInfo = MagazineInfo;
        synchronized (this) {
            // Bit 1 matches 0x6, so the next pass rereads the date, thumbnail and name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
