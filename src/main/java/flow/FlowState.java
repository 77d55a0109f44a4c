/*
 * Mutable holder for one floating unit. It keeps an id and a drag listener that are fixed at
 * creation, plus a width, a height and four flags that callers change through setters. equals,
 * hashCode and copy cover all eight fields, so changing a field after the object is stored in a
 * hash set or used as a map key changes its hash. Two mask-driven entry points let callers leave
 * out arguments: the ten-argument constructor falls back to 128 by 128 with false flags, and
 * copy$default falls back to the source object's values. The peek methods return the same fields
 * as the getters.
 */
package flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 浮遊状態管理
 *
 */
public final class FlowState {
    /**
     * The constructor and copy check unitId and flowDragListener for null, and neither is ever
     * reassigned.
     */
    @NotNull
    private final String unitId;

    @NotNull
    private final FlowDragListener flowDragListener;

    private int width;
    private int height;

    private boolean isAnim;  //---- アニメの状態
    private boolean isDrag;
    private boolean isCreated;
    private boolean isShow;

    /**
     * Fails fast if unitId or flowDragListener is null; every other value is stored as given.
     */
    public FlowState(@NotNull final String unitId, @NotNull final FlowDragListener flowDragListener, final int width, final int height, final boolean isAnim, final boolean isDrag, final boolean isCreated, final boolean isShow) {
        Intrinsics.checkNotNullParameter(unitId,"unitId");
        Intrinsics.checkNotNullParameter(flowDragListener,"flowDragListener");
        this.unitId=unitId;
        this.flowDragListener=flowDragListener;
        this.width=width;
        this.height=height;
        this.isAnim=isAnim;
        this.isDrag=isDrag;
        this.isCreated=isCreated;
        this.isShow=isShow;
    }

    //---- maskのビットが立っている引数は既定値(幅・高さ128、フラグfalse)とする
    public FlowState(String unitId, FlowDragListener flowDragListener, int width, int height, boolean isAnim, boolean isDrag, boolean isCreated, boolean isShow, int mask, DefaultConstructorMarker marker) {
        // Mask bits: 4 is width, 8 height, 16 isAnim, 32 isDrag, 64 isCreated, 128 isShow. Bits 1
        // and 2 have no effect here. For example, mask 12 gives a 128 by 128 state that keeps the
        // flags passed in. The marker is ignored.
        this(unitId, flowDragListener, (mask & 4) != 0 ? 128 : width, (mask & 8) != 0 ? 128 : height, (mask & 16) != 0 ? false : isAnim,
                (mask & 32) != 0 ? false : isDrag, (mask & 64) != 0 ? false : isCreated, (mask & 128) != 0 ? false : isShow);
    }

    @NotNull
    public final FlowState copy(@NotNull final String unitId, @NotNull final FlowDragListener flowDragListener, final int width, final int height, final boolean isAnim, final boolean isDrag, final boolean isCreated,  final boolean isShow) {
        Intrinsics.checkNotNullParameter(unitId,"unitId");
        Intrinsics.checkNotNullParameter(flowDragListener,"flowDragListener");
        // copy always builds a new object, so the original stays unchanged.
        return new FlowState(unitId, flowDragListener, width, height, isAnim, isDrag, isCreated, isShow);
    }

    @NotNull
    public final FlowDragListener getFlowDragListener(){
        return flowDragListener;
    }

    public final int getHeight(){
        return height;
    }

    public final void setHeight(int height) {

        this.height = height;
    }

    @NotNull
    public final String getUnitId(){
        return unitId;
    }

    public final int getWidth(){
        return width;
    }

    public final void setWidth(int width){

        this.width = width;
    }

    public final boolean isAnimState(){
        return isAnim;
    }

    public final void setAnim(boolean isAnim) {
        this.isAnim = isAnim;
    }

    public final boolean isCreatedState(){

        return isCreated;
    }

    public final void setCreated(boolean isCreated) {
        this.isCreated = isCreated;
    }

    public final boolean isDragState(){

        return isDrag;
    }

    public final void setDrag(boolean isDrag) {
        this.isDrag = isDrag;
    }

    public final boolean isShowState(){
        return isShow;
    }

    public final void setShow(boolean isShow) {
        this.isShow = isShow;
    }


    public static FlowState copy$default(FlowState flowState, String unitId, FlowDragListener flowDragListener, int width, int height, boolean isAnim, boolean isDrag, boolean isCreated, boolean isShow, int mask, Object unused) {

        // Uses the same bit layout plus 1 for unitId and 2 for the listener; a set bit keeps the
        // source's field. For example, mask 251 (every bit but 4) gives a copy that differs only
        // in width. The trailing Object is ignored.
        return flowState.copy((mask & 1) != 0 ? flowState.unitId : unitId, (mask & 2) != 0 ? flowState.flowDragListener : flowDragListener, (mask & 4) != 0 ? flowState.width : width, (mask & 8) != 0 ? flowState.height : height, (mask & 16) != 0 ? flowState.isAnim : isAnim, (mask & 32) != 0 ? flowState.isDrag : isDrag, (mask & 64) != 0 ? flowState.isCreated : isCreated, (mask & 128) != 0 ? flowState.isShow : isShow);
    }

    @NotNull
    public final String peekUnitId() {
        return unitId;
    }

    @NotNull
    public final FlowDragListener peekFlowDragListener() {
        return flowDragListener;
    }

    public final int peekWidth() {
        return width;
    }

    public final int peekHeight() {
        return height;
    }

    public final boolean peekIsAnim() {
        return isAnim;
    }

    public final boolean peekIsDrag() {
        return isDrag;
    }

    public final boolean peekIsCreated() {
        return isCreated;
    }

    public final boolean peekIsShow() {
        return isShow;
    }

    @Override
    public int hashCode() {
        // Combines all eight fields in declaration order with multiplier 31, counting booleans as
        // 1 or 0; int overflow just wraps.
        int hashCode = ((((((((((unitId.hashCode() * 31) + flowDragListener.hashCode()) * 31) + width) * 31) + height) * 31) + (isAnim ? 1 : 0)) * 31) + (isDrag ? 1 : 0)) * 31;
        return ((hashCode + (isCreated ? 1 : 0)) * 31) + (isShow ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlowState)) {
            return false;
        }
        FlowState that = (FlowState) other;
        // Intrinsics.areEqual compares without failing on null and uses the listener's own equals.
        if (!Intrinsics.areEqual(unitId, that.unitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(flowDragListener, that.flowDragListener)) {
            return false;
        }
        if (width != that.width) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        if (isAnim != that.isAnim) {
            return false;
        }
        if (isDrag != that.isDrag) {
            return false;
        }
        if (isCreated != that.isCreated) {
            return false;
        }
        return isShow == that.isShow;
    }

    @Override
    @NotNull
    public String toString() {
        // The text starts with FlowInternal, not FlowState, so anything matching log output sees
        // that prefix.
        return "FlowInternal(unitId=" + unitId + ", flowDragListener=" + flowDragListener + ", width=" + width + ", height=" + height + ", isAnim=" + isAnim + ", isDrag=" + isDrag + ", isCreated=" + isCreated + ", isShow=" + isShow + ')';
    }
}
