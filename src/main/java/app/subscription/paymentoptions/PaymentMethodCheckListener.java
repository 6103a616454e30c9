/*
 * Copies a compound button's checked state into the recurringEnabled flag of one PaymentMethodData
 * held by reference.
 */
package app.subscription.paymentoptions;

import android.widget.CompoundButton;

import com.valbeto.features.subscription.data.repository.PaymentMethodData;

public final class PaymentMethodCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final PaymentMethodData data;

   public PaymentMethodCheckListener(PaymentMethodData data) {
      this.data = data;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      PaymentMethodData data = this.data;
      // Mutates the shared instance in place, so every holder of the same PaymentMethodData sees
      // the new value at once.
      data.recurringEnabled = checked;
   }
}
