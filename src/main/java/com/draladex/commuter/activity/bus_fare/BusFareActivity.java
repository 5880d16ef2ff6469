/*
 * Shows a list of fare circulars fetched from a remote service and lets the user open or save each
 * document. onCreate binds the layout and gives the adapter the fares list. It then posts one
 * typed request, and the parsed FareCircularDataResponse goes to FareCircularCallback. downloadPdf
 * runs PdfDownloadTask off the main thread, which streams a URL into a file under a folder named
 * after the app on external storage and reports the result in a toast. onRequestPermissionsResult
 * resumes or drops the pending request kept in StoragePermissionHelper for request code 0, and
 * openInGoogleDocs hands a URL to an external viewer through an ACTION_VIEW intent.
 */
package com.draladex.commuter.activity.bus_fare;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.busfare.FareCircularAdapter;
import app.busfare.FareCircularCallback;
import com.transit.app.ui.busfare.OpenSettingsListener;
import app.busfare.PermissionDismissListener;
import app.busfare.StoragePermissionHelper;
import app.api.ApiClient;
import app.listeners.BaseLocalizedActivity;
import app.ui.binding.CircularListBinding;
import app.api.ParamMapFactory;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.FareCircularDataResponse;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BusFareActivity extends BaseLocalizedActivity implements View.OnClickListener, FareCircularAdapter.FareCircularListener {

    public CircularListBinding binding;
    public FareCircularAdapter adapter;
    /**
     * Starts empty and is passed to the adapter when the adapter is first created.
     */
    public List<FareCircularDataResponse> fares = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BusFareActivity.this, R.layout.activity_bus_fare);
        binding.setClickListener(this);
        // The null check keeps an adapter that already exists; on a newly created activity it is
        // null here, so one is built from fares with this activity as its listener.
        if (adapter == null)
            adapter = new FareCircularAdapter(fares, this);

        binding.fareList.setAdapter(adapter);
        // Request id 1 with the default parameter map from ParamMapFactory; the response is parsed
        // as FareCircularDataResponse and handed to FareCircularCallback, which is given this
        // activity.
        new ApiClient(this).sendTypedRequest(1, ParamMapFactory.createParams(),
                "https://portal.transit.example/Transistservice/FareCollectionData", new FareCircularCallback(this), FareCircularDataResponse.class);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; clicks from any other view bound to this listener do
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }


    /**
     * The file name is the title plus .pdf, so a title "Route A" becomes "Route A.pdf"; the task
     * runs asynchronously and this method returns at once.
     */
    public void downloadPdf(String url, String title) {
        new PdfDownloadTask().execute(url, title + ".pdf");

    }

    /**
     * Inner, non-static task so it can call getString and show toasts on the activity; params[0]
     * is the URL and params[1] the file name.
     */
    public class PdfDownloadTask extends AsyncTask<String, Void, Void> {
        public String fileName;
        /**
         * Becomes true only after every byte has been written and the stream closed; both the
         * finally block and onPostExecute decide on this flag.
         */
        private boolean downloaded;

        @Override
        public Void doInBackground(String... params) {
            String fileUrl = params[0];
            fileName = params[1];
            // The folder is named after the app's label string; the result of mkdir is ignored, so
            // a folder that already exists is fine.
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, getString(R.string.app_name));
            folder.mkdir();

            File pdfFile = new File(folder, fileName);
            // Comparing canonical paths keeps a name containing separators or .. from writing
            // outside the folder; when the check fails the task returns with downloaded still
            // false, so the failure toast is shown.
            if (!isInsideFolder(folder, pdfFile)) {
                return null;
            }

            try {
                // A failure here is only logged; the FileOutputStream opened below creates or
                // truncates the file on its own.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                urlConnection = (HttpURLConnection) new URL(fileUrl).openConnection();
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();
                fileOutputStream = new FileOutputStream(pdfFile);
                urlConnection.getContentLength();
                // Reads up to 1 MiB per call and writes exactly the bytes read; the loop ends when
                // read returns -1 at end of stream.
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength;
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                // Closing here, before the flag is set, means an error while closing the file
                // reaches the catch blocks and the download counts as failed; the second close in
                // finally is then harmless.
                fileOutputStream.close();
                downloaded = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fileOutputStream);
                if (urlConnection != null)
                    urlConnection.disconnect();
                // The partial file is removed only when the output stream had been opened; if the
                // connection or input stream failed first, the file made by createNewFile stays in
                // place.
                if (!downloaded && fileOutputStream != null)
                    pdfFile.delete();
            }
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground and picks the toast from downloaded
            // alone.
            if (downloaded)
                Toast.makeText(BusFareActivity.this, fileName + " downloaded to " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(BusFareActivity.this, fileName + " could not be downloaded", Toast.LENGTH_SHORT).show();

        }
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A separator is appended before the prefix test so that for folder /x/App a path like
            // /x/AppOther/a.pdf is rejected; an IOException during canonicalisation counts as
            // outside.
            return filePath.startsWith(folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Accepts null and logs close errors instead of throwing, so in the finally block a failing
     * close does not skip the ones after it.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 0 is handled here; results with other codes go no further than the super call.
        if (requestCode == 0) {
            // On a grant, the request stored in StoragePermissionHelper before asking is resumed.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest pendingCallback = StoragePermissionHelper.pendingCallback;
                if (pendingCallback != null)
                    pendingCallback.grant();

            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                    StoragePermissionHelper.storagePermissions)) {
                // Denied with no rationale to show, which means the user chose not to be asked
                // again: the dialog offers to open settings or dismiss.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.permission_storage_never_ask);
                builder.setPositiveButton(R.string.settings, new OpenSettingsListener(this));
                builder.setNegativeButton(R.string.cancel, new PermissionDismissListener(this));
                builder.show();
            }
            // Cleared after every code-0 result, granted or not, so an old pending request cannot
            // be granted by a later result.
            StoragePermissionHelper.pendingCallback = null;
        }
    }

    /**
     * Prefixes the trimmed URL with a viewer address and opens it with ACTION_VIEW; any exception,
     * such as no app handling the intent, is printed and swallowed.
     */
    public final void openInGoogleDocs(String url) {
        try {

            final String googleDocs = "https://docs.google.com/gview?embedded=true&url=";
            url = googleDocs + url.trim();
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            startActivity(intent);

        } catch (Exception e) {
            System.out.println("ERROR==> " + e);
        }

    }


}
