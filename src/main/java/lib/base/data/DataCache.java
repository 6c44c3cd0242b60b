package lib.base.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Data kept for the logged-in session; cleared on logout.
 */
public class DataCache {
    private static final DataCache INSTANCE = new DataCache();
    private final Map<String, Object> values = new HashMap<>();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        values.clear();
    }
}
