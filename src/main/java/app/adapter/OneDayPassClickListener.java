package app.adapter;

import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.digital_pass.OneDayPassQrActivity;
import com.draladex.commuter.api.bean.OneDayPassHistory;

import app.ralrivel.HistoryItemClickListener;

/**
 * Click handler for one pass row. It looks up the pass by holder.getAdapterPosition() at click time, not by the
 * position it was bound at.
 */
public class OneDayPassClickListener implements View.OnClickListener {
  public final OneDayPassAdapter adapter;
  public final OneDayPassAdapter.OneDayPassHolder holder;

  public OneDayPassClickListener(
      OneDayPassAdapter adapter,
      OneDayPassAdapter.OneDayPassHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    OneDayPassAdapter.OneDayPassCallback callback = adapter.callback;
    OneDayPassHistory.OneDayPass pass = adapter.passes.get(holder.getAdapterPosition());
    // The adapter's callback must be a HistoryItemClickListener, whose activity starts the QR screen.
    HistoryItemClickListener listener = (HistoryItemClickListener) callback;
    boolean expired = pass.isExpired();
    boolean isbUsed = pass.isbUsed();
    // Only passes that are still valid and unused open the QR screen
    if (!expired && !isbUsed) {
      // The QR screen receives only the transaction reference number.
      listener.activity.startActivity(new Intent(listener.activity, OneDayPassQrActivity.class)
          .putExtra("TransactionReferenceNo", pass.getTransactionReferenceNo()));
    }
  }
}
