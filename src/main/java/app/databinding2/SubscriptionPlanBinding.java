/*
 * Binds the subscription prompt: the brand logo and both buttons each get a PositionClickListener
 * with its own id, and onItemClick maps that id to one IntroActionListener method. setModel marks
 * bit 1 dirty and notifies property 6; invalidateAll sets bit 2. executeBindings clears the flags
 * under the lock and attaches all three listeners only when bit 2 was set, which the constructor
 * guarantees for the first bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.di.IntroActionListener;
import app.ui.click2.PositionClickListener;
import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

public final class SubscriptionPlanBinding extends SubscriptionBinding2 implements PositionClickListener.ItemClickHandler {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the model changed and bit 2 means a full rebind. The listeners depend only on
     * bit 2, so after the first bind a new model takes effect through onItemClick reading
     * this.model, not through re-attaching.
     */
    public long mDirtyFlags = ((long) -1);
    @Nullable
    public final PositionClickListener primaryClickListener;
    @Nullable
    public final PositionClickListener secondaryClickListener;
    @Nullable
    public final PositionClickListener tertiaryClickListener;

    static {
        sViewsWithIds.put(R.id.subscription_layout, 4);
        sViewsWithIds.put(R.id.img_brand_logo, 5);
        sViewsWithIds.put(R.id.tv_subscription_msg, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.btn_retry, 8);
    }

    public SubscriptionPlanBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: 0 root, 1 brand logo, 2 primary button, 3 secondary button, then 4 to 7
        // from sViewsWithIds. Of these, 4, 6 and 7 become the subscription layout, message view
        // and progress bar.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private SubscriptionPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (MaterialButton) bindings[3], (ImageView) bindings[1], (ProgressBar) bindings[7], (ConstraintLayout) bindings[4], (TextView) bindings[6], (MaterialButton) bindings[8]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.brandLogo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The ids tie each listener to a switch case: primary is 2 and secondary is 3.
        // tertiaryClickListener, which goes on the brand logo, is 1.
        this.primaryClickListener = new PositionClickListener(this, 2);
        this.secondaryClickListener = new PositionClickListener(this, 3);
        this.tertiaryClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int p, View view) {
        // Starts true and is cleared when the model is null, so cases 2 and 3 skip the call; case
        // 1 tests the model directly instead.
        boolean model$_androidViewView = true;
        IntroActionListener model2;
        // Example: a tap on secondaryButton runs secondaryClickListener with p = 3, which calls
        // onBackClicked. Ids other than 1 to 3 fall to default and do nothing.
        switch (p) {
            case 1:
                model2 = this.model;
                if (model2 != null) {
                    model2.onSubscribeClicked();
                    return;
                }
                return;
            case 2:
                model2 = this.model;
                if (model2 == null) {
                    model$_androidViewView = false;
                }
                if (model$_androidViewView) {
                    model2.onReadFreeClicked();
                    return;
                }
                return;
            case 3:
                model2 = this.model;
                if (model2 == null) {
                    model$_androidViewView = false;
                }
                if (model$_androidViewView) {
                    model2.onBackClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void setModel(@Nullable IntroActionListener model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of id 6, the same id setVariable accepts, before scheduling a rebind.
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
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.brandLogo.setOnClickListener(this.tertiaryClickListener);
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
        setModel((IntroActionListener) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
