/*
 * Single-method callback that receives a string result, the type getMarker takes.
 */
package ads2;

public interface ResultListener { void onResult(String result); }
