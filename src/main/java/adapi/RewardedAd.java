package adapi;

public interface RewardedAd extends Ad {

    void setListener(RewardedVideoListener listener);
}
