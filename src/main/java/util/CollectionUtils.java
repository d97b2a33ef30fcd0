package util;

import java.util.Collection;

/**
 * Collection包含判断工具类
 *
 */
public class CollectionUtils {

    /**
     * Collection counterpart of isEmpty, inverted; a null collection counts as empty.
     */
    public static boolean isNotEmpty(final Collection<?> coll) {
        return (coll != null && coll.size() > 0);
    }
    
    /**
     * Null-safe check if the specified array is empty (null or length=0).
     *
     * @param array  the array to check, may be <code>null</code>
     * @return <code>true</code> if the array is empty or <code>null</code>
     * 
     */
    public static boolean isEmpty(Object[] array) {
        return (array == null || array.length == 0);
    }
}
