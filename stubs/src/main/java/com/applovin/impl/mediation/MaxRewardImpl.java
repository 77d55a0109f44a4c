// Stands in for AppLovin MAX's MaxRewardImpl: the SDK's own reward object that adapters hand on.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxReward;

public class MaxRewardImpl implements MaxReward {

    private MaxRewardImpl() {
    }

    public static MaxReward createDefault() {
        return new MaxRewardImpl();
    }
}
