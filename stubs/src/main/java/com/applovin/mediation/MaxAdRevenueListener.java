// Stands in for AppLovin MAX's MaxAdRevenueListener: the revenue an impression paid.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
