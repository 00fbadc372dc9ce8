/*
 * Shows one web page full screen. Callers start it for a result through show, passing the page
 * address and a flag that hides the close button. initialize reads both extras and loads the page
 * with JavaScript enabled, showing the app's loading overlay while each page loads. Tapping the
 * button reports RESULT_OK and closes the screen.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.utils.TMUtils;

public class WebViewActivity extends TMBaseActivity
{
  /**
   * Callers compare this with the request code in onActivityResult to recognise a return from this
   * screen.
   */
  public static final int WEB_VIEW_REQUEST_CODE = 832;
  private static final String URL_INTENT_KEY = "url";
  private static final String HIDE_BUTTON_INTENT_KEY = "hide_button";

  @InjectView(R.id.web_view) WebView _webView;
  @InjectView(R.id.done_button) ImageButton _doneButton;

  private String _url;

  public static void show(Activity startingActivity, String url, boolean hideButton)
  {
    Intent intent = new Intent(startingActivity, WebViewActivity.class);
    intent.putExtra(URL_INTENT_KEY, url);
    intent.putExtra(HIDE_BUTTON_INTENT_KEY, hideButton);
    startingActivity.startActivityForResult(intent, WEB_VIEW_REQUEST_CODE);
  }

  @Override
  protected void inflate()
  {
    setContentView(R.layout.activity_web_view);
  }

  @Override
  protected void initialize(Context context)
  {
    hideActionBar();

    _url = getIntent().getStringExtra(URL_INTENT_KEY);
    // A missing extra defaults to false, so the button stays visible.
    boolean hideButton = getIntent().getBooleanExtra(HIDE_BUTTON_INTENT_KEY, false);

    setupWebView();
    TMUtils.applyDarkenButtonEffect(_doneButton);

    if (hideButton) {
      _doneButton.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.done_button)
  public void doneClicked()
  {
    // Only this tap sets RESULT_OK; leaving by Back instead yields Android's default
    // RESULT_CANCELED.
    setResult(RESULT_OK);
    finish();
  }

  private void setupWebView() {
    String url = _url;
    // _url must already be read from the intent; a null address fails fast here instead of loading
    // nothing.
    if (url == null) {
      throw new IllegalStateException("Should not be trying to load url if it's null!");
    }

    _webView.getSettings().setJavaScriptEnabled(true);
    _webView.loadUrl(url);
    _webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        TMApp.showLoadingHUD(WebViewActivity.this);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        TMApp.hideLoadingHUD();
      }
    });
  }
}
