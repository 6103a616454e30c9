/*
 * Routes taps on a subscription prompt's three buttons and brand logo to a
 * SubscriptionIntroActions object. The constructor builds four listeners with ids 1 to 4, and the
 * first executeBindings attaches each to its view. onItemClick switches on the id and calls one
 * action on whatever subscription is set at tap time. setSubscription only records bit 0 and
 * requests a rebind, because no view displays data from the subscription.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click2.PositionClickListener;
import app.di.SubscriptionIntroActions;

import com.bhaskar.divyamarathi.R;

public final class SubscriptionBindingImpl extends SubscriptionBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    // listeners
    @Nullable
    public final PositionClickListener tertiaryClickListener;
    @Nullable
    public final PositionClickListener primaryClickListener;
    @Nullable
    public final PositionClickListener secondaryClickListener;
    @Nullable
    public final PositionClickListener brandClickListener;
    // bit 0: subscription, bit 1: initial bind
    public long mDirtyFlags = -1L;

    public SubscriptionBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine slots: the root at 0 and the buttons and logo at 1 to 4 from binding tags, while
        // the id table fills 5 to 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // brandLogo comes from tagged slot 1. Slot 6, filled from the table's logo id, is not
        // stored in any field.
        super(bindingComponent, root
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[9]
        );
        // initialize components
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.brandLogo.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // listeners
        tertiaryClickListener = new PositionClickListener(this, 4);
        // executeBindings pairs these ids with views: 1 on the logo, 2 on the primary button, 3 on
        // the secondary button, 4 on the tertiary button.
        primaryClickListener = new PositionClickListener(this, 2);
        secondaryClickListener = new PositionClickListener(this, 3);
        brandClickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View v) {
        // localize variables for thread safety
        // subscription != null
        boolean subscriptionJavaLangObjectNull = false;
        // subscription
        SubscriptionIntroActions subscription = this.subscription;

        // A null subscription turns every tap into a no-op, and an id outside 1 to 4 matches no
        // case.
        subscriptionJavaLangObjectNull = (subscription) != (null);
        // Traced through the pairs above: the tertiary button (4) calls onCloseTapped, the primary
        // button (2) onReadFreeTapped, the secondary button (3) onDismiss, and the logo (1)
        // onSubscribeTapped.
        switch (id) {
            case 4:
                if (subscriptionJavaLangObjectNull) {
                    subscription.onCloseTapped();
                }
                break;
            case 2:
                if (subscriptionJavaLangObjectNull) {
                    subscription.onReadFreeTapped();
                }
                break;
            case 3:
                if (subscriptionJavaLangObjectNull) {
                    subscription.onDismiss();
                }
                break;
            case 1:
                if (subscriptionJavaLangObjectNull) {
                    subscription.onSubscribeTapped();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 1 comes only from invalidateAll. A later setSubscription sets flags 1, and 1 & 2 =
        // 0, so the same four listeners stay attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            this.tertiaryButton.setOnClickListener(tertiaryClickListener);
            this.brandLogo.setOnClickListener(brandClickListener);
        }
    }

    static {
        // Maps the inner layout, logo image, message text and progress bar to slots 5 through 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscription_layout, 5);
        sViewsWithIds.put(R.id.img_brand_logo, 6);
        sViewsWithIds.put(R.id.tv_subscription_msg, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.btn_retry, 9);
    } // static

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted. Any other id returns false and leaves the subscription unchanged.
        if (6 == variableId) {
            setSubscription((SubscriptionIntroActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with bit 1, the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public final void setSubscription(@Nullable SubscriptionIntroActions Subscription) {
        this.subscription = Subscription;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
