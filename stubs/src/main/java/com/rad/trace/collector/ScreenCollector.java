// Stands in for the com.rad crash SDK's screen collector, a built-in Collector (nothing of its own is called).
package com.rad.trace.collector;

public final class ScreenCollector implements Collector {
}
