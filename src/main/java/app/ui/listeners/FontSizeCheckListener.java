/*
 * Turns a font-size radio selection into a size value, hands it to the view model for saving and
 * applies it to the fragment at once.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelKt;

import coroutine.Jobs;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.apptheme.font.ui.FontSizeFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FontSizeCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final FontSizeFragment fontSizeFragment;

   public FontSizeCheckListener(FontSizeFragment fontSizeFragment) {
      this.fontSizeFragment = fontSizeFragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      FontSizeFragment fragment = this.fontSizeFragment;
      int fontSize;
      // medium_rb gives 2, large_rb gives 3, and any other id, including -1 for a cleared
      // selection, gives 1; for example, large_rb saves and applies 3.
      if (checkedId == R.id.medium_rb) {
         fontSize = 2;
      } else if (checkedId == R.id.large_rb) {
         fontSize = 3;
      } else {
         fontSize = 1;
      }

      FontSizeViewModel viewModel = fragment.getViewModel();
      // The earlier fetchJob goes to cancelIfActive before a new result replaces it, and
      // applyFontSize runs right after without waiting on it.
      Jobs.cancelIfActive(viewModel.fetchJob);
      viewModel.fetchJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFontSizeCoroutine(viewModel, fontSize, null));
      fragment.applyFontSize(fontSize);
   }
}
