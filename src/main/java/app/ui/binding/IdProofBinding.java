/*
 * Declares the views of an id-proof entry screen: a submit button, an included image-row binding,
 * an image list, an id-number input with its layout, and a title. A subclass constructor supplies
 * them. setClickHandler stores the handler in clickHandler, which the subclass's executeBindings
 * reads and spreads over the clickable views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class IdProofBinding extends ViewDataBinding {

    public IdProofBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, ProfileImageBinding idProofImage, RecyclerView rvIdProofImage, TextInputEditText tieEnterId, TextInputLayout tilEnterIdNumber, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = btnSubmit;
        this.idProofImage = idProofImage;
        this.imagesList = rvIdProofImage;
        this.idNumberInput = tieEnterId;
        this.idNumberLayout = tilEnterIdNumber;
        this.titleText = tvTitle;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public final Button submitButton;
    /**
     * A nested binding rather than a plain view. The subclass registers it as contained so that
     * its bindings run together with this one's.
     */
    @NonNull
    public final ProfileImageBinding idProofImage;
    @NonNull
    public final RecyclerView imagesList;
    @NonNull
    public final TextInputEditText idNumberInput;
    @Nullable
    public final TextInputLayout idNumberLayout;
    @NonNull
    public final TextView titleText;
    @Nullable
    public View.OnClickListener clickHandler;
}
