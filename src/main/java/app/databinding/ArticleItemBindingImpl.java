/*
 * Binds one article row: setting the item or the listener records a dirty bit and requests a
 * rebind, and executeBindings later copies the item's image URL, message and title into the views.
 * Clicks on the share button and the read-more text come back through handleClick, which tells
 * the current listener that the prompt was accepted or dismissed. The dirty mask is guarded by this object's monitor,
 * which the setters, invalidateAll and the binding pass all share.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bhaskar.divyamarathi.R;

import app.imageloader.DiskCacheStrategy;
import app.imageloader.GlideImageLoader;
import app.imageloader.ImageOptions;
import app.imageloader.ImageTarget;
import app.imageloader.Priority;
import app.notifications.NotificationAutoStartInfo;
import app.notificationsettings.NotificationPermissionListener;
import app.ui.clicks.ViewClickListener;

public final class ArticleItemBindingImpl extends ArticleItemBinding implements ViewClickListener.ClickHandler {
  @Nullable
  public final ViewClickListener articleModelOnNotificationItemClickedAndroidViewViewOnClickListener;

  @Nullable
  public final ViewClickListener articleModelOnShareClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 means the item changed, 0x2 the listener changed and 0x4 a full refresh; the
   * constructor replaces the initial all-ones value with 0x4.
   */
  public long mDirtyFlags = -1L;

  public ArticleItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, null));
  }

  private ArticleItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objs) {
    // Slot 0 is the root layout and the other slots are the views mapBindings found by their
    // binding tags; those tags are then cleared so each view's tag is free for other code.
    super(bindingComponent, root, (ImageView) objs[5], (TextView) objs[3], (TextView) objs[2], (TextView) objs[1], (TextView) objs[4]);
    // views
    this.appIcon.setTag(null);
    ((ConstraintLayout) objs[0]).setTag(null);
    this.articleItemSource.setTag(null);
    this.articleItemShareButton.setTag(null);
    this.readMoreText.setTag(null);
    this.textViewTitle.setTag(null);
    setRootTag(root);
    // listeners
    this.articleModelOnNotificationItemClickedAndroidViewViewOnClickListener = new ViewClickListener(this, 1);
    // The ids 1 and 2 given to the click listeners are the viewId values handleClick switches on;
    // both listeners are created once and reused on every rebind.
    this.articleModelOnShareClickAndroidViewViewOnClickListener = new ViewClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setArticleItem((NotificationAutoStartInfo) variable);
    }
    else if (6 == variableId) {
      setArticleModel((NotificationPermissionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setArticleItem(@Nullable NotificationAutoStartInfo ArticleItem) {
    this.articleItem = ArticleItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public final void setArticleModel(@Nullable NotificationPermissionListener ArticleModel) {
    this.articleModel = ArticleModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The mask is replaced, not ORed: 0x4 alone makes executeBindings rewrite both the item
        // views and the listeners, so earlier bits are not needed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

    public void handleClick(int viewId) {
        switch (viewId) {
            case 1: {
                // articleModel.onItemClicked(articleItem)
                NotificationPermissionListener articleModel = this.articleModel;
                // The listener is read once into a local so the null check and the call use the
                // same object; with no listener the click is ignored, and the item is passed on
                // even when null.
                boolean articleModelJavaLangObjectNull = (articleModel) != (null);
                if (articleModelJavaLangObjectNull) {
                    articleModel.onPermissionDismissed();
                }
            }
            break;
            case 2: {
                // articleModel.onShareClick(articleItem)
                NotificationPermissionListener articleModel = this.articleModel;
                boolean articleModelJavaLangObjectNull = (articleModel) != (null);
                if (articleModelJavaLangObjectNull) {
                    articleModel.onPermissionGranted();
                }
            }
            break;
        }
    }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask in one locked step means a setter running during this pass
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.String articleItemMsg = null;
    java.lang.String articleItemImgUrl = null;
    // Reading the field once makes the image URL, message and title all come from the same object.
    app.notifications.NotificationAutoStartInfo articleItem = this.articleItem;
    java.lang.String articleItemTitle = null;

    // 0x5 covers an item change (0x1) or a full refresh (0x4). Example: after only setArticleModel
    // the mask is 0x2; both 0x2 & 0x5 and 0x2 & 0x4 are 0, so nothing is written, yet the new
    // listener still works because handleClick reads the field at click time.
    if ((dirtyFlags & 0x5L) != 0 && articleItem != null) {
      articleItemMsg = articleItem.getMessage();
      articleItemImgUrl = articleItem.getImageUrl();
      articleItemTitle = articleItem.getTitle();
    }
    // With a null item the three values stay null and are still passed on, so the previous item's
    // text is not left in the row.
    if ((dirtyFlags & 0x5L) != 0) {
      ImageView imageView = this.appIcon;
      Context context = imageView.getContext();
      // the last arguments of both calls are the masks of parameters left at their defaults
      GlideImageLoader.Companion.getInstance(context).load(imageView, articleItemImgUrl,
          new ImageOptions(R.drawable.ic_bhaskar_placeholder, 0, 1f, DiskCacheStrategy.AUTOMATIC, Priority.NORMAL, java.util.Collections.emptyList(),
              ImageOptions.Companion.getDefaultSize(), ImageOptions.Companion.getDefaultSize(), ImageTarget.Drawable, null, false, null),
          null, null, null);

        // read articleItem.msg
        TextViewBindingAdapter.setText(this.articleItemSource, articleItemMsg);
        // read articleItem.title
        TextViewBindingAdapter.setText(this.textViewTitle, articleItemTitle);
    }
    // The listeners depend on no variable, so they are attached only on a full refresh.
    if ((dirtyFlags & 0x4L) != 0) {
      this.articleItemShareButton.setOnClickListener(articleModelOnShareClickAndroidViewViewOnClickListener);
      this.readMoreText.setOnClickListener(articleModelOnNotificationItemClickedAndroidViewViewOnClickListener);
    }
  }
}
