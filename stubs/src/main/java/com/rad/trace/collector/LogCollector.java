// Stands in for the com.rad crash SDK's log collector, a built-in Collector (nothing of its own is called).
package com.rad.trace.collector;

public final class LogCollector implements Collector {
}
