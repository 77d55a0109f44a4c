/*
 * A Gson TypeToken for a map of string keys to string-to-string maps, keeping the generic type for
 * deserialization.
 */
package com.zalletro.retrain;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, Map<String, String>>> {
}
