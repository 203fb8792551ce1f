// Stand-in for React Native's JavaOnlyMap (its runtime needs native libraries and a JavaScript engine,
// which can't run here): a ReadableMap and WritableMap backed by Java collections.
package com.facebook.react.bridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {

    private final Map<String, Object> map = new LinkedHashMap<>();

    /** A map of the given keys and values, in turn. */
    public static JavaOnlyMap of(Object... keysAndValues) {
        JavaOnlyMap result = new JavaOnlyMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return result;
    }

    @Override
    public void putString(String key, String value) {
        map.put(key, value);
    }

    @Override
    public String getString(String name) {
        return (String) map.get(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) map.get(name);
    }

    @Override
    public ReadableType getType(String name) {
        Object value = map.get(name);
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        }
        return ReadableType.Map;
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        Iterator<String> keys = map.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }
}
