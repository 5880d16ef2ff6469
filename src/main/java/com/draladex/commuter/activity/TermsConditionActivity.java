/*
 * Shows the terms and conditions page in a WebView under a custom toolbar. Back navigation works
 * from both the toolbar image and the action bar up arrow. onCreate sets up the WebView and hands
 * its page events to the inner TermsWebViewClient. That client sends mailto links to an e-mail
 * chooser and reloads every other link in the same WebView. It also shows a blocking progress
 * dialog from page start until page finish, keeping the dialog reference on the client so a new
 * one is made only after the previous one is cleared.
 */
package com.draladex.commuter.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.listeners.BaseLocalizedActivity;

import com.draladex.R;

public class TermsConditionActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView toolbarTitle;
    public WebView webView;
    public static final int ZERO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);
        // The block is skipped when the theme gives no action bar. SRC_ATOP recolours only the
        // arrow's opaque pixels white, so its shape is kept.
        if (getSupportActionBar() != null)
        {
            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        backButton=  ((ImageView) findViewById(R.id.img_back));
        backButton.setOnClickListener(this);
        toolbarTitle.setText(getString(R.string.terms_and_conditions));
        webView = (WebView) findViewById(R.id.termconditionWebview);

        // The client is set before loadUrl so that the first load already reaches onPageStarted
        // and raises the progress dialog.
        webView.setWebViewClient(new TermsWebViewClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://portal.example/TnC.html");
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back image is handled. It goes through the back dispatcher, so any
        // registered back callbacks run before the activity closes.
        switch(v.getId()){
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow finishes directly instead of using the back dispatcher; any other item
            // falls through to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }

        return (super.onOptionsItemSelected(item));
    }



    public class TermsWebViewClient extends WebViewClient
    {
        public ProgressDialog loadingDialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // result records whether the URL was taken as a mail link. The method returns true in
            // every case, so the WebView never loads a URL on its own and non-mail links are
            // reloaded explicitly below.
            boolean result = false;
            // Mail links open in an e-mail app instead of the WebView
            if(url.contains("mailto:"))
            {
                // The limit of -1 keeps trailing empty strings, so a bare "mailto:" splits into
                // ["mailto", ""] instead of a one-element array. The empty second part then falls
                // back to the built-in support address.
                String arr_url [] = url.split(":", -1);
                String mailID = arr_url[1];
                if(mailID.equalsIgnoreCase(""))
                {
                    mailID = "support@mail.example";
                }
                result = true;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailID});
                intent.putExtra(Intent.EXTRA_SUBJECT,  "");
                intent.putExtra(Intent.EXTRA_TEXT,  "");
                // The message/rfc822 type limits the chooser to apps that handle e-mail messages.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }

            if(!result){
                view.loadUrl(url);
            }
            return true;

        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The null check stops a redirect or a second page start from stacking another dialog.
            // The dialog can't be cancelled, so it stays until onPageFinished dismisses it.
            if(loadingDialog == null)
            {
                loadingDialog = new ProgressDialog(TermsConditionActivity.this);
                loadingDialog.setMessage("Loading...");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
                // Clearing the reference lets the next onPageStarted create a fresh dialog.
                loadingDialog = null;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }
}
