/*
 * Singleton, created in the static initializer, that collects log records in a queue bounded at
 * 256. enqueue uses offer, so when the queue is full the record is dropped and false is returned
 * instead of blocking. The LogWriter thread's run throws a NullPointerException at once while
 * holding LOCK.
 */
package log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Process the logging requests.
 */
public final class LogDispatcher {

    public static final Object LOCK = new Object();

    public static LogDispatcher instance;

    public volatile String processName;

    public int minLevel = -1;

    public int maxLevel = -1;

    public int debugLevel = -1;

    public final BlockingQueue<LogRecord> queue;

    public LogDispatcher.LogWriter currentRecord;

    public boolean started = false;

    public boolean closed = false;

    static {
        instance = new LogDispatcher();
    }

    public LogDispatcher() {
        queue = new ArrayBlockingQueue<>(256);
        currentRecord = new LogDispatcher.LogWriter();
    }

    public static LogDispatcher getInstance() {
        return instance;
    }

    public boolean enqueue(LogRecord record) {
        return queue.offer(record);
    }


    public class LogWriter extends Thread {
        @Override
        public void run() {
            synchronized (LOCK) {
                // No log output is available, so the writer fails immediately.
                throw new NullPointerException();
            }
        }
    }

}
