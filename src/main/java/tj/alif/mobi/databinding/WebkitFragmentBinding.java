/*
 * Gives screen code typed access to the web view fragment layout: an included toolbar binding and
 * a WebView. The inflate factories inflate R.layout.webkit_fragment through data binding with no
 * parent and without attaching it, so the caller must place the returned root. The cast relies on
 * that layout producing this binding type.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class WebkitFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final WebView webView;

  public WebkitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonToolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.webView = webView;
  }

  public static WebkitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebkitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WebkitFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.webkit_fragment,
        null, false, component);
  }
}
