package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the smart-card registration screen: the step circles, the scroll view and the container
 * the step fragments go into.
 */
public abstract class RegistrationStepsBindingBase extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    /** Holds the step circles and their connectors, in step order. */
    public final LinearLayout stepIndicator;
    public final ScrollView scrollView;
    public View.OnClickListener mClickHandler;

    public RegistrationStepsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvRegistrationSteps
        , FrameLayout fragmentContainer
        , LinearLayout llFormProgress
        , Guideline middleGuideline
        , ScrollView scrollView
        , TextView tvAttemptsLeft
        , TextView tvFieldMandatoryLabel
        , View viewStepFour
        , View viewStepFourConnect
        , View viewStepOne
        , View viewStepThree
        , View viewStepThreeConnect
        , View viewStepTwo
        , View viewStepTwoConnect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.stepIndicator = llFormProgress;
        this.scrollView = scrollView;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
