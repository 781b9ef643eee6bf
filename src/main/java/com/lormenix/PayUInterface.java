/*
 * Bridges JavaScript in a WebView to PayUPayment. Each payment call builds a new PayUPayment from
 * the stored context and activity. It passes on the page's arguments plus the document id given at
 * construction. Any exception from a payment call is rethrown unchecked. currentActivity reports
 * the top activity of the most recent task, or an empty string when that lookup fails.
 */
package com.lormenix;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.List;

public class PayUInterface {

    private Context mContext;
    private Activity mActivity;
    private String mDocId;
    private String mFileName;
    private String launchUrl = "file:///android_asset/www/index.html";

    // Instantiate the interface and set the context
    public PayUInterface(Context c, Activity a, String fileName, String docId){
        mContext = c;
        mActivity = a;
        mFileName = fileName;
        mDocId = docId;
    }

    @JavascriptInterface
    public void OneTouch(String tokenId, String txnid, String vid, String pid, String env, String offerKey, String mobile, String name, String email, String merchantHash, String amount, String mid, String umid, String salt) {
        try {
            PayUPayment payment = new PayUPayment(mContext, mActivity);
            payment.oneClickPayment(tokenId, txnid, vid, pid, env, offerKey, mobile, name, email, merchantHash, amount, mid, umid, salt, mDocId);
        }catch (Exception ex){
            // Wrapping the exception as a RuntimeException lets checked exceptions leave a method
            // that declares none.
            throw new RuntimeException(ex);
        }
    }


    @JavascriptInterface
    public void creditAndDebitCardPayment(String txnid, String vid, String pid, String env, String offerKey, String mobile, String name, String email, String amount, String merchantKey, String uniqueMerchantKey, String salt, String cardNumber, String cardName, String expireMonth, String expireYear, String cvv,String storeCard,String oneTapCard, String isStoreCard,String cardToken) {
        try{
            PayUPayment payment = new PayUPayment(mContext, mActivity);
            // "1" is matched case-insensitively, and a token of only spaces counts as absent. For
            // example, isStoreCard "1" with token "  " falls through to the card-number path.
            if("1".equalsIgnoreCase(isStoreCard) && cardToken != null && !cardToken.trim().isEmpty()) {
                payment.paymentThroughStoreCard(txnid, vid, pid, env, offerKey, mobile, name, email, amount, merchantKey, uniqueMerchantKey, salt, mDocId,oneTapCard,cvv,cardToken);
            }else{
                payment.paymentThroughCreditAndDebit(txnid, vid, pid, env, offerKey, mobile, name, email, amount, merchantKey, uniqueMerchantKey, salt, mDocId, cardNumber, cardName, expireMonth, expireYear, cvv,storeCard,oneTapCard);
            }
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    @JavascriptInterface
    public String currentActivity(){
        String currentActivity = "";
        try {
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService( Context.ACTIVITY_SERVICE );
            // getRunningTasks(1) asks for at most one task, the most recent. An empty list makes
            // get(0) throw, and the catch turns that into the empty result.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
            ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
            currentActivity =  componentInfo.toString();
        }catch (Exception ex){
        }
        return currentActivity;
    }
}
