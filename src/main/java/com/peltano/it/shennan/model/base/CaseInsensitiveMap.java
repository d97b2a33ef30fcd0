/*
 * A HashMap whose put and get lower-case a non-null key's string form with the default locale, so
 * "City" and "CITY" reach one entry.
 */
package com.peltano.it.shennan.model.base;

import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings("serial")
public class CaseInsensitiveMap<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = -4177586852406534451L;

    @SuppressWarnings("unchecked")
    @Override
    public V put(K key, V value) {
        return super.put((K) (key != null ? convertKey(key) : key), value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return super.get(convertKey(key));
    }

    /**
     * Stored keys become Strings whatever K is; a null key passes through unchanged.
     */
    private Object convertKey(Object key) {
        Object newKey = key;
        if (key != null) {
            newKey = key.toString().toLowerCase(Locale.getDefault());
        }
        return newKey;
    }
}
