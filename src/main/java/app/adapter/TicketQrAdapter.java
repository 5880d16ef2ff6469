/*
 * Shows each ticket's QR code in a RecyclerView and records locally that the ticket has been
 * shown. The constructor creates an encrypted preferences editor. onBindViewHolder encodes the
 * ticket's QR token as a square bitmap sized to the screen, then writes two entries keyed by the
 * ticket's transaction reference number through that editor.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.WriterException;

import com.draladex.R;
import com.draladex.commuter.api.bean.TicketQRList;

import app.listeners.qrcode.QrCodeEncoder;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import java.util.ArrayList;

public class TicketQrAdapter extends RecyclerView.Adapter<TicketQrAdapter.TicketQrHolder> {

    public ArrayList<TicketQRList> tickets;
    public Context context;
    public SharedPreferences.Editor editor;
    public TicketQrAdapter(
            Context context,
            ArrayList<TicketQRList> tickets) {

        this.context = context;
        this.tickets = tickets;

        EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(context);
         editor = prefs.new EncryptedEditor();
    }

    @Override
    public TicketQrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View   view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_show_first_time_qr, parent, false);
        return new TicketQrHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketQrHolder holder, int position) {

        String qrToken = tickets.get(position).getQR();
        // A null or empty token shows a toast instead, and the image view is left empty.
        holder.qrImage.setImageDrawable(null);
        if (!TextUtils.isEmpty(qrToken)) {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            int dimension = (width < height) ? width : height;
            // The side is three quarters of the shorter screen side. For example, a 1080 by 2340
            // screen gives 1080 * 3 / 4 = 810 pixels. Multiplying before dividing avoids losing
            // precision to integer division.
            dimension = dimension * 3 / 4;
            QrCodeEncoder qrCodeEncoder
                    = new QrCodeEncoder(qrToken, null, "TEXT_TYPE", "QR_CODE", dimension);
            try {
                Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();

                // A null bitmap or a WriterException leaves the image empty without telling the
                // user.
                if (bitmap != null) {

                    holder.qrImage.setImageBitmap(bitmap);

                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
        }

        String  txnId = (new StringBuilder("")).append(tickets.get(position).getStrTransactionReferenceNo()).toString();
        System.out.println(" txnId : "+txnId+" passType : "+txnId);
        // These writes run on every bind, even when no QR was shown. The reference number maps to
        // "1", the same number plus "_" maps to 2, and each commit writes synchronously. For
        // reference T1, the keys are built from T1 and T1_.
        editor.putString(txnId,"1").commit();
        editor.putInt(txnId+"_",2).commit();

    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public class TicketQrHolder extends RecyclerView.ViewHolder  {
        public ImageView   qrImage;

        public TicketQrHolder(View view) {
            super(view);

            qrImage = view.findViewById(R.id.iv_TicketQrActivity_TicketQrCode);

        }
    }

}
