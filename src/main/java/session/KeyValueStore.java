/*
 * String-keyed object storage used by SessionManager for the user and city caches.
 */
package session;

/**
 * 数据存储
 *
 */

public interface KeyValueStore {
    <T> T get(String key, Class<T> objClass);
    void remove(String key);
    void put(String key, Object value);
    Object read(String key);
}
