package flow;

import android.view.MotionEvent;

import annotations.NotNull;

public interface FlowTouchListener {

    void onTouch(@NotNull MotionEvent event);
}
