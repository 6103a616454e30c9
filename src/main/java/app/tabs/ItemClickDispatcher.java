/*
 * Click listener that does one of two things depending on kind. Kind 0 moves the tab selection
 * inside a TabAdapter and reports the new position to a callback. Any other kind sends a
 * card-click message to a Type2CardViewHolder. owner, subject and payload are cast differently for
 * each kind, so whoever builds the listener must pass objects whose types match the chosen kind.
 */
package app.tabs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.velsavex.listeners.BaseCardViewHolder;
import app.velsavex.listeners.Type2CardViewHolder;
import app.util.CardAction;

import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType2;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final Object subject;
    public final Object payload;
    /**
     * Picks the branch in onClick. Only 0 is special; every other value takes the card-click path.
     */
    public final int kind;

    public ItemClickDispatcher(Object owner, Object subject, int kind, Object payload) {
        this.kind=kind;
        this.owner = owner;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                // Moves the selection from the previously selected tab to the clicked one
                TabData selectedTab;
                TabAdapter tabAdapter = (TabAdapter) this.owner;
                RecyclerView.ViewHolder tabViewHolder = (TabAdapter.TabViewHolder) this.subject;
                Function1 function1 = (Function1) this.payload;
                Intrinsics.checkNotNullParameter(tabAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tabViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(function1, "$onItemClicked");
                // The old tab is cleared before the new one is set. Clicking the tab that is
                // already selected sets it false and then true, so it stays selected. Both
                // positions are notified so both rows rebind.
                selectedTab = (TabData) tabAdapter.items.get(tabAdapter.selectedPosition);
                selectedTab.setSelected(false);
                tabAdapter.notifyItemChanged(tabAdapter.selectedPosition);
                selectedTab = (TabData) tabAdapter.items.get(tabViewHolder.getAdapterPosition());
                selectedTab.setSelected(true);
                tabAdapter.notifyItemChanged(tabViewHolder.getAdapterPosition());
                // Stored only after both rows are notified. The next click reads this value to
                // find the tab it must clear.
                tabAdapter.selectedPosition = tabViewHolder.getAdapterPosition();
                // The callback runs last, so it sees the adapter already showing the new
                // selection.
                function1.invoke(Integer.valueOf(tabViewHolder.getAdapterPosition()));
                break;
            default:
                // Sends the card's click action to the view holder
                Type2CardViewHolder type2CardViewHolder = (Type2CardViewHolder) this.owner;
                CardAction cardAction = (CardAction) this.subject;
                VelsaVexType2 velsaVexType2 = (VelsaVexType2) this.payload;
                Type2CardViewHolder.Companion companion = Type2CardViewHolder.Companion;
                Intrinsics.checkNotNullParameter(type2CardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(cardAction, "$velsaVexAction1");
                Intrinsics.checkNotNullParameter(velsaVexType2, "$data");
                // The click action and the card title go to the holder as one message; the holder
                // decides what happens next.
                type2CardViewHolder.sendMessage(new BaseCardViewHolder.CardClicked(cardAction, new ActionProp(velsaVexType2.getTitle(), null)));
                break;
        }

    }
}
