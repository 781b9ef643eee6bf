/*
 * Posts the form body from its intent to the URL from its intent, in a WebView that exposes
 * myInterface to the loaded pages.
 */
package com.elbedor.jdrudratravels;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.myInterface;

public class TransactionWebview extends Activity {

    /**
     * Static so code outside this screen can reach and finish it.
     */
    public static Activity transactionWebviewAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactionWebviewAct = this;
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The plain client keeps redirects inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new myInterface(this, this), "myInterface");
        setContentView(webView);
        webView.postUrl(getIntent().getStringExtra("url"), getIntent().getByteArrayExtra("postData"));
    }
}
