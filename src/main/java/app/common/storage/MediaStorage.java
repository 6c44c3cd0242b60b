package app.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorreTia.play.Hui0114PlayNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide storage: app name, log directory, push client id, and the media folders for
 * snapshots and recordings under the app's files directory.
 */
public class MediaStorage {
    public static String appName;
    public static String logDir;
    public static String clientId;
    /** Root of the media folders; set by KitInitializer. */
    public static String rootDir;

    /**
     * SharedPreferences file: each key is a server, each value its last user.
     */
    public static final String PREFS_USERS = "local_users";

    /** Snapshot folder, with a trailing separator. */
    public static String getSnapshotDir() {
        return mediaDir("Snapshot");
    }

    /** Recording folder, with a trailing separator. */
    public static String getRecordDir() {
        return mediaDir("Record");
    }

    private static String mediaDir(String name) {
        File dir = new File(rootDir, name);
        // Made on each call when missing, so callers can write into it at once.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Remembers the local user last used on a server. */
    public static void saveUser(Context context, String server, String user) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
        // apply writes in the background; a later call for the same server replaces the user.
        prefs.edit().putString(server, user).apply();
    }

    /** A copy of the node list that later changes to the list don't reach. */
    public static List<Hui0114PlayNode> copyOf(List<Hui0114PlayNode> nodes) {
        // Copies the list, not the nodes; a node changed later changes in both.
        return new ArrayList<>(nodes);
    }

    /** The node with that node id, or null. */
    public static Hui0114PlayNode findPlayNode(List<Hui0114PlayNode> nodes, String nodeId) {
        for (Hui0114PlayNode node : nodes) {
            // First match wins; a null nodeId never matches.
            if (node.getNodeId().equals(nodeId)) return node;
        }
        return null;
    }

    /** The device list last loaded from the cloud. */
    public static List<Hui0114PlayNode> savedNodes = new ArrayList<>();

    /** Keeps a copy of the device list last loaded from the cloud. */
    public static synchronized void saveNodes(List<Hui0114PlayNode> nodes) {
        savedNodes = copyOf(nodes);
    }
}
