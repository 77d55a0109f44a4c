// * Stand-in for Play Billing's SKU details response listener under its obfuscated name s_2.
package com.android.billingclient.api;

public interface s_2 extends SkuDetailsResponseListener {
}
