/*
 * Sends a CardClicked message through a Type2CardViewHolder when a type-2 card is tapped, carrying
 * the stored action and an ActionProp of the title and cta1. The default branch of
 * VelsaVexClickListener sends the same kind of message for the same card type, but with cta2.
 */
package app.velsavex.listeners;

import android.view.View;

import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType2;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;

import app.util.CardAction;
import kotlin.jvm.internal.Intrinsics;

public final class CardType2ClickListener implements View.OnClickListener {
   public final Type2CardViewHolder handler;
   public final CardAction action;
   public final VelsaVexType2 data;

   public CardType2ClickListener(Type2CardViewHolder handler, CardAction action, VelsaVexType2 data) {
      this.handler = handler;
      this.action = action;
      this.data = data;
   }

   @Override
   public final void onClick(final View it) {
       Type2CardViewHolder viewHolder = this.handler;
       CardAction velsaVexAction1 = this.action;
       VelsaVexType2 cardData = this.data;
       Intrinsics.checkNotNullParameter(viewHolder, "this$0");
       Intrinsics.checkNotNullParameter(velsaVexAction1, "$velsaVexAction1");
       Intrinsics.checkNotNullParameter(cardData, "$data");
       viewHolder.sendMessage(new BaseCardViewHolder.CardClicked(velsaVexAction1, new ActionProp(cardData.getTitle(), cardData.getCta1())));
   }
}
