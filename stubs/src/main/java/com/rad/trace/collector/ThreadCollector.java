// Stands in for the com.rad crash SDK's thread collector, a built-in Collector (nothing of its own is called).
package com.rad.trace.collector;

public final class ThreadCollector implements Collector {
}
