/*
 * Binds the autostart prompt (fragment_notification_autostart): setState writes the info's title
 * and message into their views on the next binding pass, and the two buttons call the listener set
 * through setListener: the next button onPermissionDismissed, the close button onPermissionGranted.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notifications.NotificationAutoStartInfo;
import app.notificationsettings.NotificationPermissionListener;

import com.bhaskar.divyamarathi.R;

/**
 * Built directly by inflate rather than through a binding component, so it has no variables by id
 * and keeps a single dirty flag for its one bindable value, the state.
 */
public final class FragmentNotificationAutostartBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button closeButton;

  @Nullable
  private NotificationAutoStartInfo mState;

  @Nullable
  private NotificationPermissionListener mListener;

  /**
   * Starts true so the first binding pass writes the initial state, which is null until setState,
   * into both text views.
   */
  private boolean mDirty = true;

  /**
   * Passes no binding component and zero observed fields; the click handlers read mListener when
   * tapped, so a listener set later still gets the clicks and a null listener makes the tap do
   * nothing.
   */
  private FragmentNotificationAutostartBinding(View root) {
    super(null, root, 0);
    this.titleText = root.findViewById(R.id.autostart_title_text);
    this.messageText = root.findViewById(R.id.autostart_message_text);
    this.nextButton = root.findViewById(R.id.autostart_next_button);
    this.closeButton = root.findViewById(R.id.autostart_close_button);
    this.nextButton.setOnClickListener(v -> {
      if (mListener != null) mListener.onPermissionDismissed();
    });
    this.closeButton.setOnClickListener(v -> {
      if (mListener != null) mListener.onPermissionGranted();
    });
  }

  @NonNull
  public static FragmentNotificationAutostartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new FragmentNotificationAutostartBinding(inflater.inflate(R.layout.fragment_notification_autostart, parent, attachToParent));
  }

  @Nullable
  public NotificationAutoStartInfo getState() {
    return mState;
  }

  /**
   * The field is written before the flag is raised, so the pass that requestRebind schedules reads
   * the new state.
   */
  public void setState(@Nullable NotificationAutoStartInfo state) {
    this.mState = state;
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Nullable
  public NotificationPermissionListener getListener() {
    return mListener;
  }

  /**
   * No rebind is requested because no view shows the listener; the click handlers pick it up at
   * tap time.
   */
  public void setListener(@Nullable NotificationPermissionListener listener) {
    this.mListener = listener;
  }

  /**
   * Always declines, so the state and listener can only be set through their typed setters.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  /**
   * Clears the flag before reading the state, so a setState that runs during the pass raises it
   * again and gets its own pass; a null state sets both texts to null, which leaves them empty.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    NotificationAutoStartInfo state = mState;
    titleText.setText(state != null ? state.getTitle() : null);
    messageText.setText(state != null ? state.getMessage() : null);
  }
}
