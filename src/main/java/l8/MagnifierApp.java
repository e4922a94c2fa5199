/*
 * Base Application that publishes itself as the process-wide context in onCreate and carries the
 * billing state. The product and purchase maps, SKU lists, queries and billing client start null
 * and are filled elsewhere. PurchaseListener and BillingSetupListener read and write them.
 */
package l8;

import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Base of the app's Application: the process-wide context and the billing state that the
 * subclass fills.
 */
public class MagnifierApp extends Application {
    /**
     * Null until onCreate runs; PrefsHelper.getInstance rebuilds its preferences whenever this
     * changes.
     */
    public static Context context;
    public HashMap<String, ProductDetails> productDetailsMap;
    public HashMap<String, Purchase> purchaseMap;
    public Vector<String> inAppSkus;
    public LinkedList<QueryProductDetailsParams.Product> inAppQueries;
    public Vector<String> subSkus;
    public LinkedList<QueryProductDetailsParams.Product> subQueries;
    public ProductDetails details;
    public PurchaseListener purchaseListener;
    public BillingClient billingClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate.
        context = this;
    }
}
