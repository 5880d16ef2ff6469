/*
 * Base binding for a screen with a web view and a progress bar. The subclass implements
 * setClickHandler, which stores the handler in clickHandler for its executeBindings to pass on to
 * a toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pbTransaction, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = pbTransaction;
        this.webView = webView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);



    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @Nullable
    public View.OnClickListener clickHandler;

}
