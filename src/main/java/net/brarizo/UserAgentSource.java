/*
 * Supplies a user agent string through its single method.
 */
package net.brarizo;

public interface UserAgentSource {

    String getUserAgent();
}
