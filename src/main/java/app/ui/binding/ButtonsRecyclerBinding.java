/*
 * Holds references to two buttons, the row that contains them and a recycler list, plus a click
 * listener variable. Only the abstract setter is declared here, so each concrete binding decides
 * how the listener is stored and applied to these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonsRecyclerBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final LinearLayout llRrcButtons;

  public final RecyclerView rvRrcList;

  public View.OnClickListener clickListener;

  public ButtonsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRrcFirst, Button btRrcSecond, LinearLayout llRrcButtons, RecyclerView rvRrcList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = btRrcFirst;
    this.secondButton = btRrcSecond;
    this.llRrcButtons = llRrcButtons;
    this.rvRrcList = rvRrcList;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
