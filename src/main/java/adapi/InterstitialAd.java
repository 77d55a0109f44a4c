package adapi;

public interface InterstitialAd extends Ad {

    void setListener(InterstitialListener listener);
}
