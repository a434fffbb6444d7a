// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingClient (not served;
// the Play Store is not on this machine). Answers from stubs/resources/billing_catalog.json on the
// class path. A purchase is cancelled (unpaid) and nothing is ever owned, unless test code sets
// purchasesSucceedForTests.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

public class BillingClient {

  /** Set only by tests: purchases then complete as paid. Nothing in the app sets it. */
  public static volatile boolean purchasesSucceedForTests = false;

  public @interface BillingResponseCode {
    int OK = 0;
    int USER_CANCELED = 1;
    int ITEM_NOT_OWNED = 8;
  }

  public @interface ProductType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  private final PurchasesUpdatedListener listener;
  private final List<Purchase> owned = new ArrayList<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean ready = false;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  /**
   * The context is ignored here, whereas the library's client uses it to bind to the Play Store
   * service.
   */
  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Readiness and an OK result come at once, inside this call. The library connects asynchronously
   * and can report a failed setup or a later disconnection.
   */
  public void startConnection(BillingClientStateListener stateListener) {
    ready = true;
    stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
  }

  /**
   * Details are answered before this method returns, and only from the bundled catalog rather than
   * from the Play Store.
   */
  public void queryProductDetailsAsync(QueryProductDetailsParams params,
      ProductDetailsResponseListener detailsListener) {
    List<ProductDetails> found = new ArrayList<>();
    for (QueryProductDetailsParams.Product product : params.products) {
      JSONObject entry = catalogEntry(product.productId);
      if (entry != null && entry.optString("type").equals(product.productType)) {
        found.add(ProductDetails.fromCatalog(entry));
      }
    }
    detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
  }

  /** The purchase screen is not there: the outcome comes later through the listener. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
    handler.post(() -> {
      if (purchasesSucceedForTests) {
        Purchase purchase = new Purchase(details.productType, UUID.randomUUID().toString());
        owned.add(purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
      } else {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
      }
    });
    return new BillingResult(BillingResponseCode.OK);
  }

  public void queryPurchasesAsync(QueryPurchasesParams params,
      PurchasesResponseListener purchasesListener) {
    List<Purchase> result = new ArrayList<>();
    for (Purchase purchase : owned) {
      if (purchase.productType.equals(params.productType)) {
        result.add(purchase);
      }
    }
    purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), result);
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params,
      AcknowledgePurchaseResponseListener ackListener) {
    for (Purchase purchase : owned) {
      if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
        purchase.acknowledged = true;
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
        return;
      }
    }
    ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED));
  }

  private static JSONObject catalogEntry(String productId) {
    try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream("billing_catalog.json")) {
      JSONArray catalog = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
          .getJSONArray("products");
      for (int i = 0; i < catalog.length(); i++) {
        if (catalog.getJSONObject(i).getString("productId").equals(productId)) {
          return catalog.getJSONObject(i);
        }
      }
      return null;
    } catch (Exception e) {
      throw new IllegalStateException("billing_catalog.json unreadable", e);
    }
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Does nothing here; in the library it turns on handling of pending purchases.
     */
    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
