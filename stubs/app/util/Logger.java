package app.util;

/**
 * Stand-in for the one-tap sign-in SDK's logger: only its level, which app/login/prefetch reads; it
 * logs nothing.
 */
public final class Logger {
    public static int level;
}
