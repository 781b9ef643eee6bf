/*
 * Relays its launching intent's extras, including url and postData, unchanged to
 * TransactionWebview, and keeps itself in a static field reachable from other classes.
 */
package com.lormenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbedor.jdrudratravels.TransactionWebview;

public class PaymentsActivity extends Activity {

    public static Activity paymentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentActivity = this;
        startActivity(new Intent(this, TransactionWebview.class).putExtras(getIntent()));
    }
}
