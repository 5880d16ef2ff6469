/*
 * Abstract data-binding base for a success screen with an OK button, a title and a subtitle.
 * Subclasses implement the two detail setters; ApplicationSuccessBinding formats both details into
 * the title view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractApplicationSuccessBinding extends ViewDataBinding {
    public final Button okButton;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Raw inputs stored by the subclass setters and read back in that subclass's
     * executeBindings(), so both values are available whichever setter ran last.
     */
    public String detailTwo;
    public String detailOne;
    public AbstractApplicationSuccessBinding(Object _bindingComponent, View _root,int _localFieldCount
        , Button okButton
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setDetailTwo(String DetailTwo);
    public abstract void setDetailOne(String DetailOne);

}
