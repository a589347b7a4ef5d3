/*
 * Keeps a static map of named boolean flags, and ActivityLifecycleTracker resets all of its values
 * to false.
 */
package app.state2;

import java.util.HashMap;

/**
 * 会话管理对象
 */
public final class SessionCache {
    public static final  SessionCache instance = null;

    public static HashMap<String, Boolean> flags = new HashMap<>();
}
