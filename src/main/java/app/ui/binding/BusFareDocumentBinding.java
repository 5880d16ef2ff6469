/*
 * Declares the view references and two bindable variables, a toolbar title and a click listener,
 * for a screen with a reload floating action button, a progress bar and a web view. The
 * constructor only stores the views; BusFareDocumentBindingImpl sets the variables and pushes them
 * into the views and the included toolbar when bindings execute.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BusFareDocumentBinding extends ViewDataBinding {
  public final FloatingActionButton btnBusFareDocumentWebViewActivityReload;

  public final ProgressBar progressBar;

  public final WebView webView;

  /**
   * Last value passed to setToolbarTitle, read by the next executeBindings pass.
   */
  public String mToolbarTitle;

  public View.OnClickListener mClickListener;

  public BusFareDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btbBusFareDocumentWebViewActivityReload,
      FloatingActionButton btnBusFareDocumentWebViewActivityReload,
      ProgressBar pbTransaction, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBusFareDocumentWebViewActivityReload = btnBusFareDocumentWebViewActivityReload;
    this.progressBar = pbTransaction;
    this.webView = webView;
  }

  public abstract void setToolbarTitle(String toolbarTitle);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
