/*
 * Handles radio-group selection changes for two bottom sheets, choosing the behaviour by kind: 0
 * hands a font size to the font view model, and any other value sets the video playback speed.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseBottomSheetDialog;
import app.analytics2.SdkUtils;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.apptheme.font.ui.FontSizeBottomSheetFragment;
import com.valbeto.features.videofeed.common.ui.VideoSpeedBottomSheetFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final int kind;
   public final BaseBottomSheetDialog target;

   public RadioCheckListener(BaseBottomSheetDialog target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // Any kind other than 0 falls to the default branch, which casts target to
      // VideoSpeedBottomSheetFragment, so target must match kind.
      switch(this.kind) {
      case 0: {
         FontSizeBottomSheetFragment fragment = (FontSizeBottomSheetFragment)this.target;
         // medium_rb maps to 2, large_rb to 3 and anything else to 1. The previous fetchJob goes
         // to SdkUtils.cancelIfActive before the new result replaces it, and this path does not
         // call applyFontSize.
         int fontSize = checkedId == R.id.medium_rb ? 2 : checkedId == R.id.large_rb ? 3 : 1;
         FontSizeViewModel viewModel = fragment.getViewModel();
         SdkUtils.cancelIfActive(viewModel.getFetchJob());
         viewModel.setFetchJob(kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFontSizeCoroutine(viewModel, fontSize, null)));
         return;
      }
      default: {
         VideoSpeedBottomSheetFragment fragment = (VideoSpeedBottomSheetFragment)this.target;
         // A negative id means the selection was cleared.
         if (checkedId > 0) {
            // For example, x_1_50_rb gives 1.5F, and an unmatched positive id falls back to 1.0F;
            // the sheet is dismissed only after the speed is set.
            float speed = checkedId == R.id.x_1_25_rb ? 1.25F
                  : checkedId == R.id.x_1_50_rb ? 1.5F
                  : checkedId == R.id.x_1_75_rb ? 1.75F : checkedId == R.id.x_2_rb ? 2.0F : 1.0F;
            fragment.getViewModel().appSessionProps.getTextScaleFlow().setValue(speed);
            fragment.dismiss();
         }
         return;
      }
      }
   }
}
