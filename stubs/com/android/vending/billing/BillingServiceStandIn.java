/*
 * Its methods are plain Java on a Binder that a client must cast, where the Play Store's service
 * answers over AIDL from its own process.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import com.android.billingclient.api.PurchasesReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Play Store's billing service (not on this machine): the binder that the billing
 * client receives. The app never registers it; a test does. It sells one in-app product and answers
 * unpaid (a buy ends USER_CANCELED) until a test's own call to setBuyResponse says otherwise.
 */
public final class BillingServiceStandIn extends Binder {
    public static final String PRODUCT = "androidmhtcetepremoveadvertisements";
    private final Context context;
    private final Map<String, JSONObject> purchases = new HashMap<>();
    private int buyResponse = 1;

    public BillingServiceStandIn(Context context) {
        this.context = context;
    }

    /** For tests: 0 sells the product, 7 answers that it is already owned. */
    public void setBuyResponse(int responseCode) {
        buyResponse = responseCode;
    }

    public synchronized boolean isAcknowledged(String productId) {
        JSONObject purchase = purchases.get(productId);
        return purchase != null && purchase.optBoolean("acknowledged");
    }

    public Bundle getProductDetails(String packageName, String type, ArrayList<String> productIds) {
        ArrayList<String> details = new ArrayList<>();
        try {
            if ("inapp".equals(type) && productIds.contains(PRODUCT)) {
                details.add(new JSONObject().put("productId", PRODUCT).put("type", type)
                        .put("packageName", packageName).put("skuDetailsToken", "details-" + PRODUCT)
                        .put("oneTimePurchaseOfferDetails", new JSONObject().put("offerIdToken", "offer-" + PRODUCT))
                        .toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle answer = response(0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** The buy intent: a broadcast that tells the client how the purchase ended. */
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extraParams) {
        if (!PRODUCT.equals(productId)) {
            return response(4);
        }
        if (buyResponse == 7 || purchases.containsKey(productId)) {
            return response(7);
        }
        // The buy intent only broadcasts its outcome and shows no purchase screen, where the Play
        // Store's buy intent opens one for the user.
        Intent result = new Intent(PurchasesReceiver.ACTION).setPackage(packageName).putExtra("RESPONSE_CODE", buyResponse);
        if (buyResponse == 0) {
            try {
                JSONObject purchase = new JSONObject().put("productId", productId).put("packageName", packageName)
                        .put("purchaseToken", UUID.randomUUID().toString()).put("purchaseState", 0)
                        .put("acknowledged", false);
                purchases.put(productId, purchase);
                ArrayList<String> data = new ArrayList<>();
                data.add(purchase.toString());
                // No signature list is attached, unlike the Play Store, which signs purchase data.
                result.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle answer = response(0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0, result,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    public synchronized Bundle acknowledgePurchase(String packageName, String purchaseToken) {
        for (JSONObject purchase : purchases.values()) {
            if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return response(0);
            }
        }
        return response(8);
    }

    private static Bundle response(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }
}
