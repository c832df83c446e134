/*
 * Provides thread pools sized from the device's CPU count. The count comes from the cpuN entries
 * under /sys, with the runtime processor count as fallback. Before each task, a worker checks a
 * pause flag under a lock and waits on a condition while it is set.
 */
package app.concurrent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

/**
 * Thread pool executor sized from the number of CPU cores on the device.
 */
public class CpuThreadPoolExecutor extends ThreadPoolExecutor {
    /**
     * Computed once when the class loads and shared by every fixed pool.
     */
    private static final int corePoolSize = computeCorePoolSize();

    private boolean paused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition resumed = pauseLock.newCondition();


    private CpuThreadPoolExecutor(int corePoolSize, int maxPoolSize) {
        // Core and maximum sizes are equal in both factories, and the queue holds at most 100
        // tasks. Once it is full and all threads are busy, the default rejection policy throws
        // RejectedExecutionException.
        super(corePoolSize, maxPoolSize, 0L, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<>(100));
    }

    /**
     * Returns a pool size derived from the number of cores found on the device.
     */
    @SuppressFBWarnings("DMI_HARDCODED_ABSOLUTE_FILENAME")
    private static int computeCorePoolSize() {
        int cores = countMatchingEntries("/sys/devices/system/cpu/", "cpu[0-9]+");

        if (cores <= 0) {
            cores = Runtime.getRuntime().availableProcessors();
        }

        // Two threads per core plus one, so 4 cores give 9; the result is 1 if no count is found.
        return cores > 0 ? 1 + cores * 2 : 1;
    }

    private static int countMatchingEntries(final String dirPath, final String regex) {
        final Pattern pattern = Pattern.compile(regex);
        int cores = 0;

        try {
            File[] matchingFiles = new File(dirPath).listFiles(
                    new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return pattern.matcher(pathname.getName()).matches();
                        }
                    }
            );

            // listFiles returns null when the directory is missing or unreadable, leaving the
            // count at 0.
            if (matchingFiles != null) {
                cores = matchingFiles.length;
            }
        } catch (SecurityException ignored) {
        }

        return cores;
    }

    public static CpuThreadPoolExecutor newFixedPool() {
        return new CpuThreadPoolExecutor(corePoolSize, corePoolSize);
    }

    public static CpuThreadPoolExecutor newSingleThreadPool() {
        return new CpuThreadPoolExecutor(1, 1);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        try {
            while (paused) resumed.await();
        } catch (InterruptedException ie) {
            // Restores the interrupt status, which await cleared, so the worker still sees the
            // interruption.
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }

}
