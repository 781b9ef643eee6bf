/*
 * Hosts the site in one JavaScript-enabled WebView with the payment bridge attached, keeping the
 * activity, wait dialog, WebView and address in static fields that the payment flow and tests
 * reach.
 */
package com.elbedor.jdrudratravels;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lormenix.PayUInterface;

public class MainActivity extends Activity {

    public static Activity act;
    public static ProgressDialog paymentWaitDialog;
    public static WebView webView;
    /**
     * Together with loadUrl this forms both the start page and the payment return URL.
     */
    public static String domainName = "http://localhost:8080";
    public static String loadUrl = "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        paymentWaitDialog = new ProgressDialog(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                paymentWaitDialog.dismiss();
            }
        });
        // Added before loadUrl so the first page sees the bridge; docId is null if the intent
        // lacks it.
        webView.addJavascriptInterface(new PayUInterface(this, this, null, getIntent().getStringExtra("docId")), "PayUInterface");
        setContentView(webView);
        webView.loadUrl(domainName + loadUrl);
    }
}
