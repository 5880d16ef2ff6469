/*
 * Declares the views a linked-card screen keeps: two images, two input layouts and three labels,
 * stored once by a subclass constructor. It has no variables or click-handler setter. The subclass
 * drives these views only from its invalidation path.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LinkCardBinding extends ViewDataBinding {

    /**
     * ivPayment and ivPayment2 become firstImage and secondImage. The mobile-number and
     * smart-card-number layouts become firstLayout and secondLayout. The linked-card title,
     * no-cards and "or" texts become the first, second and third labels, in that order.
     */
    public LinkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,  ImageView ivPayment, ImageView ivPayment2,LinearLayout llLinkedCard, RecyclerView rvLinkedCard, TextInputEditText tieMobileNumber , TextInputEditText tieSmartCardNumber, TextInputLayout tilMobileNumber , TextInputLayout tilSmartCardNumber, TextView tvLinkedCardTitle , TextView tvNoCards , TextView tvOr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = ivPayment;
        this.secondImage = ivPayment2;
        this.firstLayout = tilMobileNumber;
        this.secondLayout = tilSmartCardNumber;
        this.firstLabel = tvLinkedCardTitle;
        this.secondLabel = tvNoCards;
        this.thirdLabel = tvOr;
    }

    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;

}
