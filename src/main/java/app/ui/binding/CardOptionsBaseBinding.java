/*
 * Holds four card views for an options-screen binding; the subclass maps them and passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardOptionsBaseBinding extends ViewDataBinding {
    public final CardView firstCard;
    public final CardView fourthCard;
    public final CardView secondCard;
    public final CardView thirdCard;

    /**
     * Assigns the cards in argument order; the caller picks the slot for each.
     */
    public CardOptionsBaseBinding(Object comp, View view, int localFieldCount, CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard) {
        super(comp, view, localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
    }
}
