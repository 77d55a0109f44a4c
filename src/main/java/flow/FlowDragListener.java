/*
 * Receives the start of a drag on a view and each later move event for it.
 */
package flow;

import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface FlowDragListener {
    void onDragStart(@NotNull View view);
    void onDragMove(@NotNull View view, @NotNull MotionEvent motionEvent);
}
