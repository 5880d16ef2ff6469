/*
 * Displays a PDF in a WebView through an embedded viewer URL and lets the user save it with the
 * system DownloadManager. The url and title extras are read in onCreate and read again when the
 * download button is tapped. That button checks storage permission first. When it is missing, a
 * PendingDocumentStoragePermission holding the URL and title is stored in
 * DocumentStoragePermissionHelper, and the code either shows a rationale dialog or asks the system
 * with request code 1. onRequestPermissionsResult grants that stored request or points the user to
 * settings, then clears it.
 */
package com.draladex.commuter.activity.bus_fare;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import app.busfare.DocumentCancelListener;
import app.busfare.DocumentDismissListener;
import app.busfare.DocumentGrantListener;
import com.transit.app.ui.busfare.OpenSettingsListener;
import app.busfare.DocumentStoragePermissionHelper;
import app.ui.binding.BusFareDocumentBinding;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import com.draladex.R;
import com.draladex.commuter.activity.LanguageActivity;

import java.io.File;
import java.io.IOException;

public class BusFareDocumentWebViewActivity extends LanguageActivity implements View.OnClickListener {
    public BusFareDocumentBinding documentBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        documentBinding = DataBindingUtil.setContentView(BusFareDocumentWebViewActivity.this, R.layout.activity_web_view);
        documentBinding.setClickListener(this);

        // The url extra must be present, since it is trimmed below with no null check; title only
        // sets the toolbar text here.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        documentBinding.setToolbarTitle(title);

        // A plain WebViewClient makes link loads stay inside this WebView instead of going to a
        // browser.
        documentBinding.webView.setWebViewClient(new WebViewClient());
        documentBinding.webView.getSettings().setSupportZoom(true);
        documentBinding.webView.getSettings().setJavaScriptEnabled(true);
        // The progress bar stays visible until a load reports 100 percent and comes back whenever
        // a later load reports less.
        documentBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                if (progress == 100) documentBinding.progressBar.setVisibility(View.GONE);
                else documentBinding.progressBar.setVisibility(View.VISIBLE);
            }
        });

        String googleDocs = "https://drive.google.com/viewerng/viewer?embedded=true&url=";

        // Uri.encode escapes the document URL so its own ? and & characters stay inside the
        // viewer's url parameter.
        documentBinding.webView.loadUrl(googleDocs + Uri.encode(url.trim()));

    }

    /**
     * Delegates to the back dispatcher; the img_back click takes this same path.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.fb_file_download:
                String url = getIntent().getStringExtra("url");
                String title = getIntent().getStringExtra("title");

                // With permission already held the download starts at once; otherwise the URL and
                // title are kept in a pending request so they are still there when permission is
                // granted.
                if (PermissionUtils.hasSelfPermissions(this, DocumentStoragePermissionHelper.storagePermissions))
                    downloadFile(url, title);
                else {
                    DocumentStoragePermissionHelper.pendingCallback = new DocumentStoragePermissionHelper.PendingDocumentStoragePermission(this, url, title);
                    // When a rationale is due, the dialog's grant and cancel listeners receive
                    // that same pending request.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(this, DocumentStoragePermissionHelper.storagePermissions)) {
                        GrantableRequest pendingCallback = DocumentStoragePermissionHelper.pendingCallback;

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);

                        builder.setMessage(R.string.write_permission_storage_rationale);

                        builder.setPositiveButton(R.string.grant, new DocumentGrantListener(this, pendingCallback));

                        builder.setNegativeButton(R.string.cancel, new DocumentCancelListener(this, pendingCallback));

                        builder.show();
                    } else ActivityCompat.requestPermissions(this, DocumentStoragePermissionHelper.storagePermissions, 1);
                }
                break;
            default:
                // Clicks on any other view go to LanguageActivity's own onClick.
                super.onClick(v);
        }
    }

    /**
     * Stops without a message if the title's .pdf file would resolve outside the public Downloads
     * directory, for example when the title contains ../. Otherwise it queues the download with
     * the system service, which saves the file there and shows a notification that stays after
     * completion.
     */
    public void downloadFile(String fileUrl, String title) {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try {
            String dirPath = downloadsDir.getCanonicalPath();
            String filePath = new File(downloadsDir, title + ".pdf").getCanonicalPath();
            // A separator is appended so a sibling directory whose name starts with the same text
            // is not accepted.
            if (!filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = Uri.parse(fileUrl.trim());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //Set the title of this download, to be displayed in notifications (if enabled).
        request.setTitle(title + ".pdf");

        request.setDescription("Downloading " + title + " File...");
        // Lets the media scanner index the file once it is downloaded.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


        //Save the file into the public Downloads directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".pdf");
        //Enqueue the download
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 matches the requestPermissions call in onClick.
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest pendingCallback = DocumentStoragePermissionHelper.pendingCallback;
                if (pendingCallback != null) pendingCallback.grant();

            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, DocumentStoragePermissionHelper.storagePermissions)) {
                // Permanently denied: the dialog offers settings, and cancel goes to
                // DocumentDismissListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.permission_storage_never_ask);
                builder.setPositiveButton(R.string.settings, new OpenSettingsListener(this));
                builder.setNegativeButton(R.string.cancel, new DocumentDismissListener(this));
                builder.show();
            }
            // Cleared for every code-1 result so a later grant cannot reuse an old URL and title.
            DocumentStoragePermissionHelper.pendingCallback = null;
        }
    }

}
