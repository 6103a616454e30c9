/*
 * Sends a card tap to its view holder as a CardClicked message, with the type code choosing how
 * the stored holder and data are cast and what action payload is built. The constructor only
 * stores the holder, action, data and type. onClick reads them when the view is tapped, so the
 * type code must match the runtime classes of handler and data, or the casts throw
 * ClassCastException.
 */
package app.velsavex.listeners;

import android.view.View;

import com.valbeto.libraries.velsavex.model.VelsaVexFallBackLayout;
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType2;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;

import app.util.CardAction;
import kotlin.jvm.internal.Intrinsics;

public final class VelsaVexClickListener implements View.OnClickListener {
   public final BaseCardViewHolder handler;
   public final CardAction action;
   public final Object data;
   /**
    * Only 0 is tested; every other value takes the default branch.
    */
   public final int type;
   public VelsaVexClickListener(BaseCardViewHolder handler,
                                   CardAction action, Object data, int type) {
      this.type = type;
      this.handler = handler;
      this.action = action;
      this.data = data;
   }

   @Override
   public final void onClick(final View it) {
       switch (type) {
           case 0 ->{
               FallbackCardViewHolder viewHolder = (FallbackCardViewHolder) this.handler;
               CardAction velsaVexAction = this.action;
               VelsaVexFallBackLayout cardData = (VelsaVexFallBackLayout) this.data;
               Intrinsics.checkNotNullParameter(viewHolder, "this$0");
               Intrinsics.checkNotNullParameter(velsaVexAction, "$velsaVexAction");
               Intrinsics.checkNotNullParameter(cardData, "$data");
               // The fallback card has no CTA label: ActionProp's cta keeps its default.
               viewHolder.sendMessage(new BaseCardViewHolder.CardClicked(velsaVexAction, new ActionProp(cardData.getTitle(), null)));
           }
           default ->{
               // Any type other than 0 lands here, so handler must be a Type2CardViewHolder and
               // data must be a VelsaVexType2.
               Type2CardViewHolder viewHolder = (Type2CardViewHolder) this.handler;
               CardAction velsaVexAction2 = this.action;
               VelsaVexType2 cardData = (VelsaVexType2) this.data;
               Type2CardViewHolder.Companion companion = Type2CardViewHolder.Companion;
               Intrinsics.checkNotNullParameter(viewHolder, "this$0");
               Intrinsics.checkNotNullParameter(velsaVexAction2, "$velsaVexAction2");
               Intrinsics.checkNotNullParameter(cardData, "$data");
               // The second ActionProp argument comes from cta2, not cta1 as in
               // CardType2ClickListener.
               viewHolder.sendMessage(new BaseCardViewHolder.CardClicked(velsaVexAction2, new ActionProp(cardData.getTitle(), cardData.getCta2())));
           }
       }


   }
}
