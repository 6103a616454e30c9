/*
 * Sends a view click to the notification permission listener held by an article item binding. The
 * action code given at construction picks the callback: 1 reports a dismissal, 2 reports a grant,
 * and any other code does nothing.
 */
package app.ui.clicks;

import android.view.View;

import app.databinding.ArticleItemBindingImpl;
import app.notificationsettings.NotificationPermissionListener;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;

    public final ClickHandler target;


    /**
     * Empty marker type. Every click path casts the target to ArticleItemBindingImpl, so any other
     * implementation throws ClassCastException when clicked.
     */
    public interface ClickHandler {
    }

    public ViewClickListener(ClickHandler clickHandler, int action) {
        this.action = action;
        this.target = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        ClickHandler clickHandler = this.target;
        switch (action) {
            case 1:
                ArticleItemBindingImpl articleItemBindingImpl = (ArticleItemBindingImpl) clickHandler;
                NotificationPermissionListener notificationPermissionListener2 = articleItemBindingImpl.articleModel;
                // The listener is read at click time and may be unset; a null articleModel turns
                // the click into a no-op.
                if (notificationPermissionListener2 != null) {
                    notificationPermissionListener2.onPermissionDismissed();
                    return;
                }
                return;
            case 2:
                ArticleItemBindingImpl articleItemBindingImpl2 = (ArticleItemBindingImpl) clickHandler;
                NotificationPermissionListener notificationPermissionListener3 = articleItemBindingImpl2.articleModel;
                if (notificationPermissionListener3 != null) {
                    notificationPermissionListener3.onPermissionGranted();
                    return;
                }
                return;
            default:
                ArticleItemBindingImpl articleItemBindingImpl3 = (ArticleItemBindingImpl) clickHandler;
                articleItemBindingImpl3.getClass();
                return;
        }
    }
}
