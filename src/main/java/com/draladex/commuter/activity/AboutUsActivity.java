/*
 * Shows a web page in a WebView inside a localized activity; the toolbar back button and the
 * action bar's up arrow both close it. The inner WebViewClient shows a blocking progress dialog
 * while a page loads. It hands tel: and mailto: links to the dialer or an email chooser and loads
 * every other link in the same WebView.
 */
package com.draladex.commuter.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.listeners.BaseLocalizedActivity;

import app.api.ParamMapFactory;

import com.draladex.R;

public class AboutUsActivity extends BaseLocalizedActivity implements View.OnClickListener {
public TextView toolbarTitle,emailText;
public ImageView backButton;
public WebView webView;
    public static final int defaultValue = 0;


@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        if (getSupportActionBar() != null) {

              // The up arrow drawable is tinted white with SRC_ATOP before it is set as the home
              // indicator.
              Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
                upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        backButton = findViewById(R.id.img_back);
            emailText=findViewById(R.id.txtEmaild);
        backButton.setOnClickListener(this);
        toolbarTitle.setText(getString(R.string.aboutus));
        webView = findViewById(R.id.aboutusWebview);
        String AboutUs =  ParamMapFactory.getLanguageCode();
        String URL ="https://portal.example/aboutus.html";
        webView.setWebViewClient(new AboutUsWebClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData( true);

        webView.getSettings().setAllowContentAccess(true);
        // File access is turned off while JavaScript and DOM storage stay on, so the page can run
        // scripts but cannot read local files through these settings.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);

        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.getSettings().setSupportZoom( true);
        webView.getSettings().setLoadsImagesAutomatically( true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(URL);
        }

@Override
public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
        finish();
        return true;

default:
        return super.onOptionsItemSelected(item);

        }
        }


@Override
public void onClick(View view) {
        switch (view.getId()){
        case R.id.img_back:
                // Back taps go through the dispatcher, so any registered back callbacks run before
                // the activity closes.
                getOnBackPressedDispatcher().onBackPressed();
        break;
        }
        }

    public class AboutUsWebClient extends WebViewClient{
        public ProgressDialog progressDialog;
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            System.out.println("onPageStarted : " + url);
            // A dialog is built only when none exists, and onPageFinished sets it back to null, so
            // each later page load gets a fresh one. setCancelable(false) keeps the user from
            // dismissing it before the page finishes.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(AboutUsActivity.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            System.out.println("onPageFinished : " + url);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // defaultValue is 0, so this always starts false.
            boolean isOverrideUrlLoading = defaultValue == 1;
            if (url.contains("tel:")) {
                // contains("tel:") guarantees a colon, so index 1 exists: "tel:12345" gives
                // "12345". For a bare "tel:", the -1 limit keeps the trailing empty string, which
                // triggers the fallback number. ACTION_DIAL only fills in the dialer and places no
                // call.
                String telPhone = url.split(":", -1)[1];
                if (telPhone.equalsIgnoreCase("")) {
                    telPhone = "0000000000";
                }
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", telPhone, null)));
                isOverrideUrlLoading = true;
            } else if (url.contains("mailto:")) {
                // Same split as for tel: links, so "mailto:x" yields "x", and an empty address
                // falls back to the support address. The message/rfc822 type asks the chooser for
                // apps that handle email.
                String email = url.split(":", -1)[1];
                if (email.equalsIgnoreCase("")) {
                    email = "support@mail.example";
                }
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                String[] recipients = {email};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                emailIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(emailIntent,
                        "Choose an Email client :"));
                isOverrideUrlLoading = true;
            }
            // Any other URL is loaded in this same view. Because the method returns true in every
            // case, the WebView never navigates on its own.
            if (!isOverrideUrlLoading) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            System.out.println("onLoadResource : " + url);
        }
    }


}
