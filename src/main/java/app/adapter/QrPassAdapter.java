package app.adapter;

import android.content.Context;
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

import com.draladex.R;
import com.draladex.commuter.api.bean.PassQrModal;

import app.listeners.qrcode.QrCodeEncoder;

import java.util.ArrayList;

/**
 * Shows one QR image per pass. A pass with an empty QR string gets a toast instead of an image.
 */
public class QrPassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context ;
    public ArrayList<PassQrModal.PassQr> passes;


    public QrPassAdapter(Context context,ArrayList<PassQrModal.PassQr> passes )
    {
        this.context = context ;
        this.passes = passes ;
    }
    @Override
    public int getItemCount() {
        return passes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QrViewHolder QrView = (QrViewHolder)holder ;
        ImageView qrImage = QrView.qrImage ;
        String str = passes.get(position).getQR();
        if (!TextUtils.isEmpty(str)) {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int screenWidth = point.x;
            int screenHeight = point.y;
            // The QR side is three quarters of the shorter screen edge, so it fits in either
            // orientation.
            int smallerDimension = screenWidth < screenHeight ? screenWidth : screenHeight;
            // Multiplying before dividing matters, since 3 / 4 alone is 0 in integer arithmetic.
            // For example, a 1080 x 2340 screen gives 1080 * 3 / 4 = 810 pixels.
            smallerDimension = smallerDimension * 3 / 4;
            QrCodeEncoder qrCodeEncoder = new QrCodeEncoder(str,
                    null, "TEXT_TYPE", "QR_CODE", smallerDimension);
            try {
                Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                // A null bitmap leaves the image view as it was.
                if (bitmap != null) {
                    qrImage.setImageBitmap(bitmap);
                }
            } catch (com.google.zxing.WriterException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
        }
        System.out.println( " txnId : " + passes.get(position).getTransactionID() + " passType : " + passes.get(position).getTransactionID());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_show_first_time_qr, parent, false);
        return new QrViewHolder(view);
    }

    public class QrViewHolder extends  RecyclerView.ViewHolder
    {
        public ImageView qrImage ;
        public QrViewHolder(View view) {
            super(view);
            qrImage = view.findViewById(R.id.iv_TicketQrActivity_TicketQrCode);
        }



    }
}
