/*
 * Row holder that registers itself as the click listener of its item view. Once a ChildListener is
 * assigned, each click becomes toggleGroup at the holder's adapter position; the listener is cast
 * to ExpandableAdapter first.
 */
package app.expandable.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.expandable.ExpandableAdapter;
import app.expandable.listener.ChildListener;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public ChildListener listener;
  public ClickableViewHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Clicks that arrive before a listener is assigned are ignored.
    if (listener != null) {
      final int pos = getAdapterPosition();
      ((ExpandableAdapter)listener).toggleGroup(pos);
    }
  }

  /** Called on bind when the group is shown expanded; subclasses may animate an arrow. */
  public void expand() {
  }

  /**
   * Empty by default, like expand; subclasses override it for the collapsed look.
   */
  public void collapse() {
  }
}
