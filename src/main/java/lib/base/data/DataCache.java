package lib.base.data;

import java.util.HashMap;
import java.util.Map;

import lib.app.device.LoginHelper;

/**
 * Data kept for the logged-in session; cleared on logout.
 */
public class DataCache {
    private static final DataCache INSTANCE = new DataCache();
    private final Map<String, Object> values = new HashMap<>();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    /** Ends the session: the cached data and the stored login, so the next start asks for a login. */
    public void clear() {
        // Also forgets the stored password through LoginHelper, which needs LoginHelper.init() to
        // have run first.
        values.clear();
        LoginHelper.forget();
    }
}
