/*
 * Drives a one-touch payment through every screen with Robolectric, pulling each started intent to
 * build the next activity. It then checks the posted hash, and that finishing payment closes both
 * payment screens and loads the return URL in the main WebView.
 */
package com.lormenix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.myInterface;
import com.elbedor.jdrudratravels.MainActivity;
import com.elbedor.jdrudratravels.TransactionWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void oneTouchPaysAndReturnsToSite() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        new PayUInterface(main, main, null, "42").OneTouch("tok", "t1", "v1", "p1", "test", "off", "999", "Ann", "a@b.c", "mh", "10", "k", "u", "salt");
        PaymentsActivity payments = Robolectric.buildActivity(PaymentsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TransactionWebview web = Robolectric.buildActivity(TransactionWebview.class, shadowOf(payments).getNextStartedActivity()).setup().get();
        // The merchant hash is the last field before the digest, whose fixed prefix pins the hash
        // input format.
        assertTrue(new String(web.getIntent().getByteArrayExtra("postData")).contains("mh&hash=8cf02aa44f60108f"));
        new myInterface(web, web).finishPayment("https://example.com/done");
        // Runs work posted to the main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payments.isFinishing() && web.isFinishing());
        assertEquals("https://example.com/done", shadowOf(MainActivity.webView).getLastLoadedUrl());
        // Blank inputs and a null argument must still launch an activity.
        new PayUInterface(main, main, null, null).creditAndDebitCardPayment("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null, "");
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }
}
