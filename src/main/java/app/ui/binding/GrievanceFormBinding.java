/*
 * Declares the view references for a grievance form: an included toolbar binding, a submit button,
 * a clear icon, and text inputs paired with their wrapping TextInputLayouts for complainer,
 * incident, route, bus and category details. GrievanceFormBindingImpl sets hints, enabled state
 * and click callbacks on these fields. It routes every click to the single listener held in
 * mClickListener, so screen code tells the clicks apart by the View it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class GrievanceFormBinding extends ViewDataBinding {
  /**
   * Read at click time by GrievanceFormBindingImpl.onItemClick, so a replacement listener takes
   * effect on the next click even before a rebind runs.
   */
  public View.OnClickListener mClickListener;

  public final Button btnSubmit;

  /**
   * Binding of the included toolbar layout; GrievanceFormBindingImpl.executeBindings sets its
   * title and click listener and then runs its pending work.
   */
  public final SmartCardToolbarBinding btt;

  public final ImageView ivClearBtn;

  /**
   * The edit fields for bus, bus stop, category, incident date, route, sub-priority, subcategory
   * and supporting document each receive a click callback in the implementation, so taps on them
   * reach mClickListener.
   */
  public final TextInputEditText tieBus;

  public final TextInputEditText tieBusStop;

  public final TextInputEditText tieCategory;

  /**
   * The address, email, mobile number, name and problem description edit fields get no click
   * callback in the implementation and keep their default behaviour.
   */
  public final TextInputEditText tieComplainerAddress;

  public final TextInputEditText tieComplainerEmail;

  public final TextInputEditText tieComplainerMobileNumber;

  public final TextInputEditText tieComplainerName;

  public final TextInputEditText tieIncidentDateAndTime;

  public final TextInputEditText tieProblemDescriptions;

  public final TextInputEditText tieRoute;

  public final TextInputEditText tieSubPriority;

  public final TextInputEditText tieSubcategory;

  public final TextInputEditText tieSupportingDoc;

  /**
   * The implementation enables every layout declared here and gives each a hint ending in an
   * asterisk, except tilComplainerEmail, which is enabled but gets no new hint.
   */
  public final TextInputLayout tilBus;

  public final TextInputLayout tilBusStop;

  public final TextInputLayout tilCategory;

  public final TextInputLayout tilComplainerEmail;

  public final TextInputLayout tilComplainerMobileNumber;

  public final TextInputLayout tilComplainerName;

  public final TextInputLayout tilIncidentDateAndTime;

  public final TextInputLayout tilProblemDescription;

  public final TextInputLayout tilRoute;

  public final TextInputLayout tilSubPriority;

  public final TextInputLayout tilSubcategory;

  /**
   * Parameters are positional: GrievanceFormBindingImpl's private constructor passes each view by
   * its slot index in this exact order, so adding or reordering a parameter means changing every
   * cast there.
   */
  public GrievanceFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSubmit, SmartCardToolbarBinding btt, ImageView ivClearBtn,
      TextInputEditText tieBus, TextInputEditText tieBusStop,
      TextInputEditText tieCategory, TextInputEditText tieComplainerAddress,
      TextInputEditText tieComplainerEmail, TextInputEditText tieComplainerMobileNumber,
      TextInputEditText tieComplainerName, TextInputEditText tieIncidentDateAndTime,
      TextInputEditText tieProblemDescriptions, TextInputEditText tieRoute,
      TextInputEditText tieSubPriority, TextInputEditText tieSubcategory,
      TextInputEditText tieSupportingDoc, TextInputLayout tilBus,
      TextInputLayout tilBusStop, TextInputLayout tilCategory,
      TextInputLayout tilComplainerAddress, TextInputLayout tilComplainerEmail,
      TextInputLayout tilComplainerMobileNumber, TextInputLayout tilComplainerName,
      TextInputLayout tilIncidentDateAndTime, TextInputLayout tilProblemDescription,
      TextInputLayout tilRoute, TextInputLayout tilSubPriority,
      TextInputLayout tilSubcategory, TextInputLayout tilSupportingDoc) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btt = btt;
    this.ivClearBtn = ivClearBtn;
    this.tieBus = tieBus;
    this.tieBusStop = tieBusStop;
    this.tieCategory = tieCategory;
    this.tieComplainerAddress = tieComplainerAddress;
    this.tieComplainerEmail = tieComplainerEmail;
    this.tieComplainerMobileNumber = tieComplainerMobileNumber;
    this.tieComplainerName = tieComplainerName;
    this.tieIncidentDateAndTime = tieIncidentDateAndTime;
    this.tieProblemDescriptions = tieProblemDescriptions;
    this.tieRoute = tieRoute;
    this.tieSubPriority = tieSubPriority;
    this.tieSubcategory = tieSubcategory;
    this.tieSupportingDoc = tieSupportingDoc;
    this.tilBus = tilBus;
    this.tilBusStop = tilBusStop;
    this.tilCategory = tilCategory;
    this.tilComplainerEmail = tilComplainerEmail;
    this.tilComplainerMobileNumber = tilComplainerMobileNumber;
    this.tilComplainerName = tilComplainerName;
    this.tilIncidentDateAndTime = tilIncidentDateAndTime;
    this.tilProblemDescription = tilProblemDescription;
    this.tilRoute = tilRoute;
    this.tilSubPriority = tilSubPriority;
    this.tilSubcategory = tilSubcategory;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
