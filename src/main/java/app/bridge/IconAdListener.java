package app.bridge;

public interface IconAdListener {
    void onLoaded(String response);
    void onTimeout(String response);
    void onHandled(String response);
    void onStarted(String response);
}
