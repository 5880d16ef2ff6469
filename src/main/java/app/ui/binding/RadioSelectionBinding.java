/*
 * Abstract binding for a radio-selection layout with an included toolbar binding, three radio
 * buttons inside a radio group, and two CustomTextview fields. It only stores these view
 * references and the selected value string. Pushing the selected value onto the views is left to a
 * subclass through setSelectedValue.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.custom_view.CustomTextview;

public abstract class RadioSelectionBinding extends ViewDataBinding {
    public final SmartCardToolbarBinding includedLayout;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioGroup radioGroup;
    public final CustomTextview labelView;
    public final CustomTextview valueView;
    /**
     * Holds the value last given to setSelectedValue. Nothing in this class reads it.
     */
    public String mSelectedValue;
    public RadioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartCardToolbarBinding includedLayout
        , RadioButton radioOne
        , RadioButton radioTwo
        , RadioButton radioThree
        , RadioGroup radioGroup
        , CustomTextview labelView
        , CustomTextview valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioGroup = radioGroup;
        this.labelView = labelView;
        this.valueView = valueView;
    }
    public abstract void setSelectedValue(String SelectedValue);
}
