// Stand-in for Google Play Billing Library's com.android.billingclient.api.Purchase (not served).
package com.android.billingclient.api;

public class Purchase {

  public @interface PurchaseState {
    int PURCHASED = 1;
  }

  final String productType;
  private final String purchaseToken;
  boolean acknowledged = false;

  Purchase(String productType, String purchaseToken) {
    this.productType = productType;
    this.purchaseToken = purchaseToken;
  }

  /**
   * Always PURCHASED here; the library can also report a pending purchase.
   */
  public int getPurchaseState() {
    return PurchaseState.PURCHASED;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }
}
