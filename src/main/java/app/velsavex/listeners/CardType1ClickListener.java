/*
 * Turns a tap on a type-1 card into a CardClicked message sent through its Type1CardViewHolder,
 * pairing the stored action with an ActionProp of the card's title and cta. The holder, action and
 * card are captured once at construction and reused for every click.
 */
package app.velsavex.listeners;

import android.view.View;

import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType1;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;

import app.util.CardAction;
import kotlin.jvm.internal.Intrinsics;

public final class CardType1ClickListener implements View.OnClickListener {
   public final Type1CardViewHolder handler;
   public final CardAction action;
   public final VelsaVexType1 data;

   public CardType1ClickListener(Type1CardViewHolder handler,
                                 CardAction action, VelsaVexType1 data) {
      this.handler = handler;
      this.action = action;
      this.data = data;
   }

   @Override
   public final void onClick(final View it) {
       Type1CardViewHolder viewHolder = this.handler;
       CardAction velsaVexAction = this.action;
       VelsaVexType1 cardData = this.data;
       Intrinsics.checkNotNullParameter(viewHolder, "this$0");
       Intrinsics.checkNotNullParameter(velsaVexAction, "$velsaVexAction");
       Intrinsics.checkNotNullParameter(cardData, "$data");
       // The clicked View argument is ignored; only the captured fields shape the message.
       viewHolder.sendMessage(new BaseCardViewHolder.CardClicked(velsaVexAction, new ActionProp(cardData.getTitle(), cardData.getCta())));
   }
}
