/*
 * Plain RecyclerView holder that only wraps its item view and has no click handling of its own.
 */
package app.expandable.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

}
