/*
 * Binds the e-paper subscription layout: three buttons and the brand logo each get a
 * PositionClickListener, and onItemClick turns the listener's id into one SubscriptionIntroActions
 * call. setModel sets bit 1 of mDirtyFlags and invalidateAll sets bit 2. executeBindings clears
 * them under the lock and attaches all four listeners only when bit 2 was set. Field names do not
 * follow listener ids, so the id table in the constructor decides which view triggers which
 * action.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.di.SubscriptionIntroActions;
import subscription2.SubscriptionIntroData;
import subscription2.SubscriptionIntroUiState;
import app.ui.click2.PositionClickListener;
import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

public final class EpaperSubscriptionBinding extends PlanListBinding implements PositionClickListener.ItemClickHandler {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set, then the constructor's invalidateAll sets 2. A setModel before the first
     * bind makes 3, and 3 & 2 is nonzero, so the listeners are attached once; later model swaps
     * alone leave them in place.
     */
    public long mDirtyFlags = ((long) -1);
    @Nullable
    public final PositionClickListener mboundView11;
    @Nullable
    public final PositionClickListener mboundView2;
    @Nullable
    public final PositionClickListener mboundView3;
    @Nullable
    public final PositionClickListener mboundView4;

    static {
        sViewsWithIds.put(R.id.img_epaper_subscription, 5);
        sViewsWithIds.put(R.id.img_brand_logo, 6);
        sViewsWithIds.put(R.id.subscription_layout, 7);
        sViewsWithIds.put(R.id.tv_subscription_msg, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.btn_retry, 10);
    }

    public EpaperSubscriptionBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: 0 root, 1 brand logo, 2 to 4 the primary, secondary and tertiary buttons,
        // then 5 to 9 from sViewsWithIds. Slots 7, 8 and 9 become the subscription layout, message
        // view and progress bar.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private EpaperSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[9], (ConstraintLayout) bindings[7], (TextView) bindings[8], (MaterialButton) bindings[10]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.brandLogo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The ids used by onItemClick are: mboundView2 is 4, mboundView3 is 1, mboundView4 is 2
        // and mboundView11 is 3.
        this.mboundView2 = new PositionClickListener(this, 4);
        this.mboundView3 = new PositionClickListener(this, 1);
        this.mboundView4 = new PositionClickListener(this, 2);
        this.mboundView11 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int p, View view) {
        // Set false when the model is null, so cases 2 to 4 skip the call; case 1 checks the model
        // directly.
        boolean model$_androidViewView = true;
        SubscriptionIntroActions model;
        // The case numbers are listener ids, not view positions.
        switch (p) {
            case 1:
                model = this.model;
                if (model != null) {
                    model.onSubscribeTapped();
                    return;
                }
                return;
            case 2:
                model = this.model;
                if (model == null) {
                    model$_androidViewView = false;
                }
                if (model$_androidViewView) {
                    model.onReadFreeTapped();
                    return;
                }
                return;
            case 3:
                model = this.model;
                if (model == null) {
                    model$_androidViewView = false;
                }
                if (model$_androidViewView) {
                    model.onDismiss();
                    return;
                }
                return;
            case 4:
                model = this.model;
                if (model == null) {
                    model$_androidViewView = false;
                }
                if (model$_androidViewView) {
                    model.onCloseTapped();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void setModel(@Nullable SubscriptionIntroActions model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses id 6 for the notification, matching the only id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Click listeners are attached only on a full rebind.
        if ((j & 2) != 0) {
            // Resulting routing: primary gets id 2 and calls onReadFreeTapped, secondary gets id 3
            // and calls onDismiss, tertiary gets id 4 and calls onCloseTapped, and
            // the brand logo gets id 1 and calls onSubscribeTapped.
            this.primaryButton.setOnClickListener(this.mboundView4);
            this.secondaryButton.setOnClickListener(this.mboundView11);
            this.tertiaryButton.setOnClickListener(this.mboundView2);
            this.brandLogo.setOnClickListener(this.mboundView3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 != variableId) {
            return false;
        }
        setModel((SubscriptionIntroActions) variable);
        // Returns true after storing the model, even when variable is null.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static EpaperSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_epaper_subscription_intro, root, attachToRoot);
    }

    @Nullable
    private SubscriptionIntroUiState uiState;

    @Nullable
    public SubscriptionIntroUiState getUiState() {
        return uiState;
    }

    /** Shows the intro's state: the spinner while loading, and the offer's texts once its data came */
    public void setUiState(@Nullable SubscriptionIntroUiState state) {
        this.uiState = state;
        if (state == null) {
            return;
        }
        progressBar.setVisibility(state.getShowLoading() ? View.VISIBLE : View.GONE);
        subscriptionLayout.setVisibility(state.getShowData() ? View.VISIBLE : View.GONE);
        SubscriptionIntroData data = state.getData();
        if (data != null) {
            if (data.getHeader() != null) messageView.setText(data.getHeader());
            if (data.getPremiumText() != null) primaryButton.setText(data.getPremiumText());
            if (data.getTrialText() != null) secondaryButton.setText(data.getTrialText());
        }
    }
}
