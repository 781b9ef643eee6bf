/*
 * Exposes methods that JavaScript in a WebView can call. checkFunctions reports whether a name is
 * in a fixed list. finishPayment shows MainActivity's wait dialog and loads a redirect page in
 * MainActivity's WebView. It then finishes the transaction and payment activities. It reads static
 * fields of MainActivity, TransactionWebview and PaymentsActivity, so those must be set before it
 * is called.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.elbedor.jdrudratravels.MainActivity;
import com.elbedor.jdrudratravels.TransactionWebview;
import com.lormenix.PaymentsActivity;

import java.util.Arrays;
import java.util.List;

/**
 * functions which can be called from webview
 */
public class myInterface {

    Context mContext;
    Activity mActivity;
    /**
     * Names the page may query through checkFunctions; the lookup is an exact, case-sensitive
     * equals match.
     */
    private static List<String> myFunctions = Arrays.asList("closePaymentActivity");

    // Instantiate the interface and set the context
    public myInterface(Context c, Activity a){
        mContext = c;
        mActivity = a;
    }

    @JavascriptInterface
    public boolean checkFunctions(String function){
        return myFunctions.contains(function);
    }

    @JavascriptInterface
    public void finishPayment(String redirectUrl) {
        System.out.println("Order conifrmation url : "+redirectUrl);
        // JavaScript interface methods run off the UI thread, so the dialog is shown through
        // runOnUiThread.
        MainActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.paymentWaitDialog.show();
            }
        });
        // Only an http or https URL is kept; null or any other scheme, such as a javascript: URL,
        // falls back to the domain name joined with the load URL.
        if(redirectUrl != null && isWebUrl(redirectUrl))
            System.out.println("redirect success");
        else
            redirectUrl = MainActivity.domainName+MainActivity.loadUrl;
        final String redirectFinalUrl = redirectUrl;
        MainActivity.webView.post(new Runnable() {
            public void run() {
                MainActivity.webView.loadUrl(redirectFinalUrl);
            }
        });
        // Both activities are closed right after the page load is posted, without waiting for it
        // to run.
        TransactionWebview.transactionWebviewAct.finish();
        PaymentsActivity.paymentActivity.finish();
    }

    private static boolean isWebUrl(String url) {
        // Uri.parse gives a null scheme for a relative string, and equalsIgnoreCase treats null as
        // no match, so "/home" returns false.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

}
