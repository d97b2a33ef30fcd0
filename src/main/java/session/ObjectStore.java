/*
 * In-memory KeyValueStore backed by one static HashMap, so every ObjectStore instance shares the
 * same entries.
 */
package session;

import java.util.HashMap;
import java.util.Map;

/**
 * 这是一个不能持久化的存储
 *
 */
public class ObjectStore implements KeyValueStore {
    private static Map<String, Object> store = new HashMap<String, Object>();

    @Override
    public synchronized void put(String key, Object value) {
        store.put(key, value);
    }

    @Override
    public synchronized void remove(String key) {
        store.remove(key);
    }

    @Override
    public synchronized Object read(String key) {
        return store.get(key);
    }

    @Override
    public synchronized <T> T get(String key, Class<T> objClass) {
        Object obj = read(key);
        // The Class argument is never checked, so a value of another type surfaces as a
        // ClassCastException where the caller uses the result.
        return null == obj ? null : (T) obj;
    }
}
