package platform;

import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Gives the implementation of an interface that suits the running platform: the registered class
 * with the highest minimum API level not above the device's, or the default one.
 */
public abstract class ImplementationProvider<T> {

    private static final String TAG = ImplementationProvider.class.getSimpleName();

    private final Class<T> type;
    private final T defaultImplementation;
    private final SortedMap<Integer, String> implementations =
            new TreeMap<Integer, String>(Collections.<Integer>reverseOrder());

    protected ImplementationProvider(Class<T> type, T defaultImplementation) {
        this.type = type;
        this.defaultImplementation = defaultImplementation;
    }

    protected final void registerImplementation(int minVersion, String className) {
        implementations.put(minVersion, className);
    }

    public final T build() {
        for (Map.Entry<Integer, String> entry : implementations.entrySet()) {
            if (Build.VERSION.SDK_INT >= entry.getKey()) {
                try {
                    return Class.forName(entry.getValue()).asSubclass(type).getConstructor().newInstance();
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // The class is named by string, so a wrong name or a broken class falls back.
                    Log.w(TAG, e);
                }
                break;
            }
        }
        return defaultImplementation;
    }
}
