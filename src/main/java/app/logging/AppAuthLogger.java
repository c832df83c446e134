/*
 * Routes AppAuth log messages to a LogPlatform under the "AppAuth" tag. Anything below a minimum
 * level is dropped; that level is found once at construction by probing which levels the platform
 * reports as loggable. Static helpers go through a lazily created shared instance backed by
 * android.util.Log, while tests can pass their own platform to the package-private constructor.
 */
package app.logging;

import auth.Preconditions;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public final class AppAuthLogger {
    private static final String TAG = "AppAuth";

    private @NonNull final LogPlatform platform;
    private final int minLevel;

    @Nullable
    private static AppAuthLogger instance;

    /**
     * Returns a shared instance of the appauth logger.
     */
    public synchronized static AppAuthLogger getInstance() {
        if (instance == null) {
            instance = new AppAuthLogger(AndroidLogger.INSTANCE);
        }

        return instance;
    }

    @VisibleForTesting
    /*package*/ AppAuthLogger(LogPlatform platform) {
        this.platform = Preconditions.requireNonNull(platform);
        // walk down from ASSERT until a level is no longer loggable
        int minLevel;
        for (minLevel = Log.ASSERT; minLevel >= Log.VERBOSE; minLevel--) {
            if (!this.platform.isLoggable(TAG, minLevel))
                break;
        }

        // The loop stops one below the lowest loggable level, hence the +1. If INFO and above are
        // loggable it breaks at DEBUG (3), giving INFO (4). If every level passes it ends at 1,
        // giving VERBOSE (2). If even ASSERT fails, the result is 8, which blocks all messages.
        this.minLevel = minLevel + 1;
    }

    public static void debug(String msg, Object... args) {
        AppAuthLogger.getInstance().log(Log.DEBUG, null, msg, args);
    }

    public static void debugWithThrowable(Throwable tr, String msg, Object... args) {
        AppAuthLogger.getInstance().log(Log.DEBUG, tr, msg, args);
    }

    public static void error(String msg, Object... args) {
        AppAuthLogger.getInstance().log(Log.ERROR, null, msg, args);
    }

    public static void info(String msg, Object... args) {
        AppAuthLogger.getInstance().log(Log.INFO, null, msg, args);
    }

    public static void warn(String msg, Object... args) {
        AppAuthLogger.getInstance().log(Log.WARN, null, msg, args);
    }

    public void log(int level, Throwable tr, String msg, Object... args) {
        if (minLevel > level) {
            return;
        }

        String message = msg;
        // Formatting runs only when arguments are given, so a message containing % with no
        // arguments is printed as is.
        if (args != null && 1 <= args.length) {
            message = String.format(msg, args);
        }
        if (tr != null) {
            // The stack trace goes after a newline in the same message.
            message += "\n" + this.platform.getStackTraceString(tr);
        }

        this.platform.println(level, TAG, message);
    }

    @VisibleForTesting
    public interface LogPlatform {
        /**
         * @see Log#isLoggable(String, int)
         */
        boolean isLoggable(String tag, int level);

        /**
         * @see Log#println(int, String, String)
         */
        void println(int level, String tag, String message);

        /**
         * @see Log#getStackTraceString(Throwable)
         */
        String getStackTraceString(Throwable tr);
    }

    /**
     * Default platform that forwards each call to android.util.Log.
     */
    private final static class AndroidLogger implements LogPlatform {
        private static final AndroidLogger INSTANCE = new AndroidLogger();

        @Override
        public boolean isLoggable(String tag, int level) {
            return Log.isLoggable(tag, level);
        }

        @Override
        public void println(int level, String tag, String message) {
            Log.println(level, tag, message);
        }

        @Override
        public String getStackTraceString(Throwable tr) {
            return Log.getStackTraceString(tr);
        }
    }
}
