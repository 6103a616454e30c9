/*
 * Holds the views of one article row and the two values bound into it: the item whose text and
 * image are shown, and the listener that receives its clicks. Concrete subclasses implement the
 * setters, mark state dirty and write the views later in a binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notifications.NotificationAutoStartInfo;
import app.notificationsettings.NotificationPermissionListener;

public abstract class ArticleItemBinding extends ViewDataBinding {
  @Bindable
  public NotificationAutoStartInfo articleItem;

  @Bindable
  public NotificationPermissionListener articleModel;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView articleItemSource;

  @NonNull
  public final TextView articleItemShareButton;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final TextView textViewTitle;

  public ArticleItemBinding(Object _bindingComponent, View _root, ImageView appIcon,
      TextView articleItemSource, TextView articleItemShareButton, TextView readMoreText,
      TextView textViewTitle) {
    // Zero observed local fields means changes inside the bound objects never trigger a rebind on
    // their own; only the setters do.
    super(_bindingComponent, _root, 0);
    this.appIcon = appIcon;
    this.articleItemSource = articleItemSource;
    this.articleItemShareButton = articleItemShareButton;
    this.readMoreText = readMoreText;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setArticleItem(@Nullable NotificationAutoStartInfo articleItem);

  public abstract void setArticleModel(@Nullable NotificationPermissionListener articleModel);
}
