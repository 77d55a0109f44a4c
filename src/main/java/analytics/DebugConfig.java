/*
 * Holds one public mutable static flag, debugMode, which starts false.
 */
package analytics;

public class DebugConfig {
    public static boolean debugMode = false;
}
