package flow;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public interface FlowTouchListener {

    void onTouch(@NotNull MotionEvent event);
}
