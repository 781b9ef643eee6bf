/*
 * Builds a PayU card payment form, signs it with a SHA-512 hash and hands it to PaymentsActivity
 * to submit. Each public method supplies its own card field names and the matching values to post.
 * Post pairs names with values by position, fixes pg and bankcode to CC and points both success
 * and failure returns at MainActivity's start URL.
 */
package com.lormenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elbedor.jdrudratravels.MainActivity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

public class PayUPayment {

    private Activity mActivity;

    public PayUPayment(Context c, Activity a){
        mActivity = a;
    }

    public void oneClickPayment(String tokenId, String txnid, String vid, String pid, String env, String offerKey, String mobile, String name, String email, String merchantHash, String amount, String mid, String umid, String salt, String docId) throws Exception {
        post(env, salt, "store_card_token one_click_checkout card_merchant_param", mid, txnid, amount, pid, name, email, docId, vid, mobile, offerKey, mid + ":" + umid, tokenId, "1", merchantHash);
    }

    public void paymentThroughStoreCard(String txnid, String vid, String pid, String env, String offerKey, String mobile, String name, String email, String amount, String merchantKey, String uniqueMerchantKey, String salt, String docId, String oneTapCard, String cvv, String cardToken) throws Exception {
        post(env, salt, "store_card_token ccvv one_click_checkout", merchantKey, txnid, amount, pid, name, email, docId, vid, mobile, offerKey, merchantKey + ":" + uniqueMerchantKey, cardToken, cvv, oneTapCard);
    }

    public void paymentThroughCreditAndDebit(String txnid, String vid, String pid, String env, String offerKey, String mobile, String name, String email, String amount, String merchantKey, String uniqueMerchantKey, String salt, String docId, String cardNumber, String cardName, String expireMonth, String expireYear, String cvv, String storeCard, String oneTapCard) throws Exception {
        post(env, salt, "ccnum ccname ccexpmon ccexpyr ccvv store_card one_click_checkout", merchantKey, txnid, amount, pid, name, email, docId, vid, mobile, offerKey, merchantKey + ":" + uniqueMerchantKey, cardNumber, cardName, expireMonth, expireYear, cvv, storeCard, oneTapCard);
    }

    /**
     * Values must follow the fields order exactly, the eleven common fields first and then one
     * value per card field, or the loop indexes past the array.
     */
    private void post(String env, String salt, String cardFields, String... values) throws Exception {
        String[] fields = ("key txnid amount productinfo firstname email udf1 udf2 phone offer_key user_credentials " + cardFields).split(" ");
        String url = Uri.encode(MainActivity.domainName + MainActivity.loadUrl);
        StringBuilder data = new StringBuilder("pg=CC&bankcode=CC&surl=" + url + "&furl=" + url);
        for (int i = 0; i < fields.length; i++)
            data.append('&').append(fields[i]).append('=').append(Uri.encode(values[i]));
        byte[] digest = MessageDigest.getInstance("SHA-512").digest((String.join("|", Arrays.copyOf(values, 8)) + "|||||||||" + salt).getBytes());
        // A positive BigInteger plus zero padding keeps all 128 hex digits even when the digest
        // starts with zero bytes.
        data.append("&hash=").append(String.format("%0128x", new BigInteger(1, digest)));
        // Any env other than production, null included, posts to the test host.
        mActivity.startActivity(new Intent(mActivity, PaymentsActivity.class)
                .putExtra("url", "https://" + ("production".equals(env) ? "secure" : "test") + ".payu.in/_payment")
                .putExtra("postData", data.toString().getBytes()));
    }
}
