/*
 * Hosts the payment gateway page for a top-up in a WebView and reports the result. The page URL
 * and amount come from newIntent's extras. Each finished page load is compared with the gateway's
 * failure and success URLs, and a match sets paymentDone and shows either a failure alert or a
 * success dialog. Until paymentDone is set, going back from the system or the header arrow asks
 * before leaving; after that, back goes through the dispatcher without a prompt. A WebChromeClient
 * keeps the progress bar in step with loading.
 */
package com.draladex.commuter.activity.smart_card.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.smartcard.recharge.ui.DialogCloseClickListener;
import app.smartcard.recharge.ui.DialogDismissListener;
import app.smartcard.recharge.ui.FinishActivityListener;
import app.smartcard.recharge.ui.NoOpDismissListener;
import app.ui.binding.AbstractStatusBinding;
import app.ui.binding.WebViewBinding;

import com.draladex.R;
import com.draladex.commuter.activity.LanguageActivity;

public class TransactionWebActivity
extends LanguageActivity
implements View.OnClickListener {
    public WebViewBinding binding;
    public int topUpAmount;
    /**
     * Set once the gateway reaches its success or failure URL; it turns back from a prompt into
     * leaving.
     */
    public boolean paymentDone = false;

    /**
     * string is the page to load and n the amount shown on success. isForRecharge is true only
     * when the context is a SmartCardRechargeActivity, and it picks the success message.
     */
    public static Intent newIntent(Context context, String string, int n) {
        Intent intent = new Intent(context, TransactionWebActivity.class);
        intent.putExtra("url", string);
        intent.putExtra("topup_amount", n);
        if (context instanceof SmartCardRechargeActivity) {
            intent.putExtra("isForRecharge", true);
            return intent;
        }
        intent.putExtra("isForRecharge", false);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Before a result, back only shows a yes/no prompt: yes goes to FinishActivityListener and
        // no to DialogDismissListener.
        if (!this.paymentDone) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.cancel_payment_msg);
            builder.setPositiveButton(R.string.yes, new FinishActivityListener(this));
            builder.setNegativeButton(R.string.no, new DialogDismissListener(this));
            builder.show();
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The header arrow takes the same path as system back, so it prompts too; other views go
        // to the parent's handler.
        if (view.getId() == R.id.img_back) {
            this.onBackPressed();
            return;
        }
        super.onClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_web);
        this.binding.setClickHandler(this);
        String url = this.getIntent().getStringExtra("url");
        // A missing amount defaults to 0, which the success dialog would then show.
        this.topUpAmount = this.getIntent().getIntExtra("topup_amount", 0);
        this.binding.webView.getSettings().setBuiltInZoomControls(true);
        this.binding.webView.getSettings().setSupportZoom(true);
        // JavaScript is enabled for the gateway page, along with built-in zoom.
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String string) {
                super.onPageFinished(webView, string);
                Log.d("transactionUrl", string);
                // Only an exact string match counts, so a URL with a query string or a trailing
                // slash is not treated as a result.
                if (string.equals("https://paymentgateway.example/PaymentGateway/FURL")) {
                    TransactionWebActivity activity = TransactionWebActivity.this;
                    activity.paymentDone = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String message = activity.getString(R.string.transaction_failed_message);
                    builder.setMessage(message);
                    // OK on the failure alert goes to NoOpDismissListener. paymentDone is already
                    // set at this point, so a later back leaves without the prompt.
                    builder.setPositiveButton(activity.getString(R.string.okay), new NoOpDismissListener(activity));
                    builder.show();
                    return;
                }
                if (string.equals("https://paymentgateway.example/PaymentGateway/SURL")) {
                    TransactionWebActivity activity = TransactionWebActivity.this;
                    activity.paymentDone = true;
                    Dialog dialog = new Dialog(activity);
                    AbstractStatusBinding statusBinding = (AbstractStatusBinding)DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_successful, null, false));
                    dialog.setContentView(statusBinding.getRoot());
                    // The title is the bare amount, so 150 shows as "150". The subtitle formats
                    // the same value into one of two messages, chosen by isForRecharge.
                    statusBinding.setTitle(String.valueOf(activity.topUpAmount));
                    if (activity.getIntent().getBooleanExtra("isForRecharge", false)) {
                        statusBinding.subtitleView.setText(String.format(activity.getString(R.string.recharge_payment_succesfull_msg), String.valueOf(activity.topUpAmount)));
                    } else {
                        statusBinding.subtitleView.setText(String.format(activity.getString(R.string.sc_payment_succesfull_msg), String.valueOf(activity.topUpAmount)));
                    }
                    // The dialog's button goes to DialogCloseClickListener, which is given both
                    // the activity and the dialog.
                    statusBinding.actionButton.setOnClickListener(new DialogCloseClickListener(activity, dialog));
                    dialog.show();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String string, Bitmap bitmap) {
                super.onPageStarted(webView, string, bitmap);
            }
        });
        this.binding.webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView webView, int n) {
                super.onProgressChanged(webView, n);
                // At 100 percent the bar is hidden (8 is View.GONE). Below that it is shown again
                // (0 is View.VISIBLE), so each new page load brings it back.
                if (n == 100) {
                    TransactionWebActivity.this.binding.progressBar.setVisibility(8);
                    return;
                }
                TransactionWebActivity.this.binding.progressBar.setVisibility(0);
            }
        });
        this.binding.webView.loadUrl(url);
    }

}
