/*
 * Pair of callbacks: one receives a new integer value, the other a separate reset notice.
 */
package flow;

public interface FlowCallback {
    void onFlowChange(int value);

    void onFlowReset();
}
