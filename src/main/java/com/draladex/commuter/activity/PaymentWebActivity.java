/*
 * Runs a payment page in a WebView on a localized screen and hands the result back to the caller.
 * The Intent supplies the page to open and the success and failure URLs. The window is marked
 * FLAG_SECURE, and the page loads with caching off and JavaScript enabled. PaymentWebViewClient
 * loads every link in place and, each time a page finishes, compares its URL with the two result
 * URLs. A match returns RESULT_OK with paymentStatus set to success or failed.
 */
package com.draladex.commuter.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.BaseLocalizedActivity;

import com.draladex.R;

public class PaymentWebActivity
        extends BaseLocalizedActivity
        implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleView;
    public WebView webView;
    public String paymentUrl = "";
    public String successUrl = "";
    public String failureUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_payment_web);

        try {
            Intent intent = this.getIntent();
            paymentUrl = intent.getStringExtra("paymentUrl");
            successUrl = intent.getStringExtra("Surl");
            failureUrl = intent.getStringExtra("Furl");
            System.out.println("returnUrl : " + paymentUrl + " Surl : " + successUrl + " Furl : " + failureUrl);
        } catch (Exception e) {
            System.out.println("ERROR==> " + e.getMessage());
            this.finish();
        }

        backButton = findViewById(R.id.iv_PaymentWebActivity_BackBtn);
        titleView = findViewById(R.id.tv_PaymentWebActivity_Title);
        webView = findViewById(R.id.wv_PaymentWebActivity);
        webView.setWebViewClient(new PaymentWebViewClient());
        // Caching off, plus a cleared cache and history, keeps pages from an earlier payment out
        // of this one.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();
        webView.loadUrl(paymentUrl);
        backButton.setOnClickListener(this);
    }

    public class PaymentWebViewClient
            extends WebViewClient {
        public ProgressDialog progressDialog;

        /**
         * Loading the URL here and returning true keeps navigation, including redirects, in this
         * WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            System.out.println("MyBrowser onLoadResource : " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            System.out.println("MyBrowser onPageStarted : " + url);
            // Later pages in a redirect chain reuse the open dialog; it is cleared once a page
            // finishes, so the next load shows a fresh one.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(PaymentWebActivity.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Because contains is used, any finished URL that includes the success URL, for
            // example with extra query text, counts as success, and the success test runs before
            // the failure test. The status extra is the only difference between the two RESULT_OK
            // outcomes.
            if (url.contains(successUrl)) {
                Intent intent = new Intent();
                intent.putExtra("paymentStatus", "success");
                setResult(RESULT_OK, intent);
                onBackPressed();
            } else if (url.contains(failureUrl)) {
                Intent intent = new Intent();
                intent.putExtra("paymentStatus", "failed");
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Closing from the back icon leaves the result unset, which a caller sees as
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.iv_PaymentWebActivity_BackBtn:
                this.finish();
                break;
        }
    }
}
