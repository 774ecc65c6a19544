package com.android.billingclient.api;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.BillingServiceStandIn;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import w4.q_2;

/**
 * Stand-in for the Play Billing library (not served here), written from this app's callers:
 * the billing client, which talks to the store's billing service that y_2 binds.
 */
public final class e_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int q;
    public final String r = "stand-in-1";
    public final Handler s = new Handler(Looper.getMainLooper());
    public final PurchasesReceiver t;
    public final Context u;
    public final a0_2 v = new a0_2();
    public y_2 x;
    /** What the store supports, set on connecting. */
    public boolean y, A, B, C, D, E, F, I;
    volatile BillingServiceStandIn store;
    private ExecutorService executor;

    public e_2(Context context, m_2 purchasesListener) {
        u = context.getApplicationContext();
        t = new PurchasesReceiver(purchasesListener);
        IntentFilter filter = new IntentFilter(PurchasesReceiver.ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            u.registerReceiver(t, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            u.registerReceiver(t, filter);
        }
    }

    /** Ready: connected to the store. */
    public boolean v() {
        return q == 2 && store != null;
    }

    /** Closes the client: unbinds the store's service and stops listening for purchases. */
    public void endConnection() {
        if (q == 1 || q == 2) {
            u.unbindService(x);
        }
        q = 3;
        store = null;
        u.unregisterReceiver(t);
    }

    /** Runs the call off the main thread; runs onTimeout on the handler if it has not ended in time. */
    public Future A(Callable call, long timeout, final Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        final Future future = executor.submit(call);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && future.cancel(true) && onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeout);
        return future;
    }

    public Handler w() {
        return s;
    }

    /** Hands the result to the purchases listener on the main thread. */
    public void x(final h_2 result) {
        s.post(new Runnable() {
            @Override
            public void run() {
                t.c().B(result, null);
            }
        });
    }

    /** The result of a call that could not be made. */
    public h_2 y() {
        return q == 0 || q == 3 ? z_2.j : z_2.a(6, "Internal error.");
    }

    /** The store's details of these in-app products; empty when it has none. */
    public List<i_2> queryProductDetails(List<String> productIds) {
        List<i_2> details = new ArrayList<>();
        Bundle answer = store.getProductDetails(u.getPackageName(), "inapp", new ArrayList<>(productIds));
        if (q_2.a(answer, "BillingClient") == 0) {
            try {
                for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                    details.add(new i_2(new JSONObject(json)));
                }
            } catch (JSONException e) {
                q_2.f("BillingClient", "Unreadable product details", e);
            }
        }
        return details;
    }
}
