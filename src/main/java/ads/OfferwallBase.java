package ads;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the offerwalls: the activity they open in, and a loading dialog shown while one opens.
 */
public abstract class OfferwallBase {

    protected Activity activity;

    private ProgressDialog loading;

    public OfferwallBase(Activity activity) {
        this.activity = activity;
    }

    public abstract void init();

    public abstract void show();

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(activity);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
