/*
 * Handles the end of billing setup for CategorySelectionActivity by fetching product details into
 * the activity, or by logging the result.
 */
package listener;

import android.util.Log;

import com.android.billingclient.api.BillingStateListener;
import com.android.billingclient.api.h_2;
import com.pririlin.mhtcetexampreparationoffline.activity.CategorySelectionActivity;

/** On a billing connection, loads the details of the activity's products so that Remove ads finds them. */
public class BillingSetupListener implements BillingStateListener {
    private final CategorySelectionActivity activity;

    public BillingSetupListener(CategorySelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 billingResult) {
        // Only a value of 0 in billingResult.a fetches the details for the activity's skuList. Any
        // other result is logged under this tag, where BillingTest looks for it.
        if (billingResult.a == 0) {
            activity.productDetails = activity.billingClient.queryProductDetails(activity.skuList);
        } else {
            Log.w("BillingSetupListener", "Billing setup ended: " + billingResult);
        }
    }
}
