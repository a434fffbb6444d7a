// Stand-in for Google Play Billing Library's com.android.billingclient.api.ProductDetails (not
// served), built from one entry of billing_catalog.json: a subscription has its base-plan offer and,
// when the entry has free-trial days, a trial offer whose first pricing phase is free.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
  private final String productId;
  final String productType;
  private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
  private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

  private ProductDetails(String productId, String productType,
      List<SubscriptionOfferDetails> subscriptionOfferDetails,
      OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
    this.productId = productId;
    this.productType = productType;
    this.subscriptionOfferDetails = subscriptionOfferDetails;
    this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
  }

  /**
   * The library builds product details from Play Store responses. This factory reads one catalog
   * entry instead, and any type other than subs becomes INAPP.
   */
  static ProductDetails fromCatalog(JSONObject entry) {
    String productId = entry.optString("productId");
    long micros = entry.optLong("priceMicros");
    String formattedPrice = entry.optString("formattedPrice");
    if (!entry.optString("type").equals(BillingClient.ProductType.SUBS)) {
      return new ProductDetails(productId, BillingClient.ProductType.INAPP, null,
          new OneTimePurchaseOfferDetails(micros, formattedPrice));
    }
    PricingPhase base = new PricingPhase(micros, formattedPrice, entry.optString("billingPeriod"));
    List<SubscriptionOfferDetails> offers = new ArrayList<>();
    int trialDays = entry.optInt("freeTrialDays");
    if (trialDays > 0) {
      List<PricingPhase> trialPhases = new ArrayList<>();
      trialPhases.add(new PricingPhase(0, "Free", "P" + trialDays + "D"));
      trialPhases.add(base);
      // Offer tokens here are readable strings made from the product id, whereas the library's
      // offer tokens are opaque.
      offers.add(new SubscriptionOfferDetails(productId + ":trial", trialPhases));
    }
    List<PricingPhase> basePhases = new ArrayList<>();
    basePhases.add(base);
    offers.add(new SubscriptionOfferDetails(productId + ":base", basePhases));
    return new ProductDetails(productId, BillingClient.ProductType.SUBS, offers, null);
  }

  public String getProductId() {
    return productId;
  }

  @Nullable
  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return subscriptionOfferDetails;
  }

  @Nullable
  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
    return oneTimePurchaseOfferDetails;
  }

  public static final class SubscriptionOfferDetails {
    private final String offerToken;
    private final PricingPhases pricingPhases;

    SubscriptionOfferDetails(String offerToken, List<PricingPhase> phases) {
      this.offerToken = offerToken;
      this.pricingPhases = new PricingPhases(phases);
    }

    public String getOfferToken() {
      return offerToken;
    }

    public PricingPhases getPricingPhases() {
      return pricingPhases;
    }
  }

  public static final class PricingPhases {
    private final List<PricingPhase> pricingPhaseList;

    PricingPhases(List<PricingPhase> pricingPhaseList) {
      this.pricingPhaseList = pricingPhaseList;
    }

    public List<PricingPhase> getPricingPhaseList() {
      return pricingPhaseList;
    }
  }

  public static final class PricingPhase {
    private final long priceAmountMicros;
    private final String formattedPrice;
    private final String billingPeriod;

    PricingPhase(long priceAmountMicros, String formattedPrice, String billingPeriod) {
      this.priceAmountMicros = priceAmountMicros;
      this.formattedPrice = formattedPrice;
      this.billingPeriod = billingPeriod;
    }

    public long getPriceAmountMicros() {
      return priceAmountMicros;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }

    public String getBillingPeriod() {
      return billingPeriod;
    }
  }

  public static final class OneTimePurchaseOfferDetails {
    private final long priceAmountMicros;
    private final String formattedPrice;

    OneTimePurchaseOfferDetails(long priceAmountMicros, String formattedPrice) {
      this.priceAmountMicros = priceAmountMicros;
      this.formattedPrice = formattedPrice;
    }

    public long getPriceAmountMicros() {
      return priceAmountMicros;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }
  }
}
