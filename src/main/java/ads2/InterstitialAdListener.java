package ads2;

public interface InterstitialAdListener {

    void onAdShown();

    void onAdError(AppInfo message);

    void onClick();

    void onClose();

}
