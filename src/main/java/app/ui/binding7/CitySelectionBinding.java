/*
 * Holds typed references to the views of the city selection screen: a toolbar with a skip text, a
 * search field with a close icon, a GPS text, an empty message, the city list, and a bottom bar
 * with a submit button and a progress bar. The subclass resolves the views and passes them in.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CitySelectionBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAllCities;

  @NonNull
  public final MaterialTextView textViewGps;

  @NonNull
  public final TextView txtViewEmptyMsg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvSkip;



  /**
   * The arguments are positional and do not follow the field order. The subclass passes toolbar,
   * then tvSkip, then txtViewEmptyMsg last, so any change here must be matched there.
   */
  public CitySelectionBinding(Object component, View rootView, RelativeLayout bottomView, MaterialButton btnSubmit, EditText editTextSearch, ImageView imageViewClose,
                         ProgressBar progressBar, RecyclerView recyclerViewAllCities, MaterialTextView textViewGps, Toolbar toolbar,
                         MaterialTextView tvSkip, TextView txtViewEmptyMsg) {
    // The zero tells ViewDataBinding that no local fields are observed.
    super(component, rootView, 0);

    this.rootLayout = bottomView;
    this.submitButton = btnSubmit;
    this.searchEditText = editTextSearch;
    this.imageViewClose = imageViewClose;
    this.progressBar = progressBar;
    this.recyclerViewAllCities = recyclerViewAllCities;
    this.textViewGps = textViewGps;
    this.toolbar = toolbar;
    this.tvSkip = tvSkip;
    this.txtViewEmptyMsg=txtViewEmptyMsg;
  }

  public abstract void bindContent();

  public static CitySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new CitySelectionBindingImpl(inflater.inflate(R.layout.fragment_city_selection, parent, attachToParent), null);
  }
}
