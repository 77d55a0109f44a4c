// Stands in for AppLovin MAX's MaxAdFormat (the format of an ad a mediation adapter is asked to load).
package com.applovin.mediation;

public class MaxAdFormat {
}
