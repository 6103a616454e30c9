/*
 * Sends a tap on a fallback card to its view holder as a CardClicked message built from the stored
 * action and the card's title and cta. All three values are fixed at construction, so the same
 * listener sends the same message on every click.
 */
package app.velsavex.listeners;

import android.view.View;

import com.valbeto.libraries.velsavex.model.VelsaVexFallBackLayout;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;

import app.util.CardAction;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackCardClickListener implements View.OnClickListener {
   public final FallbackCardViewHolder handler;
   public final CardAction action;
   public final VelsaVexFallBackLayout data;

   public FallbackCardClickListener(FallbackCardViewHolder handler,
                                    CardAction action, VelsaVexFallBackLayout data) {
      this.handler = handler;
      this.action = action;
      this.data = data;
   }

   @Override
   public final void onClick(final View it) {
      FallbackCardViewHolder viewHolder = this.handler;
      CardAction velsaVexAction = this.action;
      VelsaVexFallBackLayout cardData = this.data;
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      Intrinsics.checkNotNullParameter(velsaVexAction, "$velsaVexAction");
      Intrinsics.checkNotNullParameter(cardData, "$data");
      // Unlike the type-0 branch of VelsaVexClickListener, the second ActionProp argument here
      // is the card's own cta field.
      viewHolder.sendMessage(new BaseCardViewHolder.CardClicked(velsaVexAction, new ActionProp(cardData.getTitle(), cardData.getCta())));
   }
}
