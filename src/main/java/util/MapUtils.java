/*
 * Looks up a map value by exact key first, then by a case-insensitive match on the keys' toString
 * forms.
 */
package util;

import java.util.Map;
import java.util.Set;

/**
 * Map包含判断工具类
 *
 */
public class MapUtils {

    /**
     * 忽略大小写获取map的value
     */
    public static Object getIgnoreCase(Map map, Object key) {
        if (map == null || key == null) {
            return null;
        }
        Object v = map.get(key);
        // A null value also starts the scan, which takes the first case-insensitive match in
        // iteration order; for example, key "name" finds "Name".
        if (v == null) {
            Set keys = map.keySet();
            for (Object k : keys) {
                if (k != null && key.toString().equalsIgnoreCase(k.toString())) {
                    v = map.get(k);
                    break;
                }
            }
        }
        return v;
    }

}
