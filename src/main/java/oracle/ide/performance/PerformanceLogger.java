package oracle.ide.performance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Times named operations and logs how long each took to the {@code java.util.logging} logger
 * of this class, at level FINE.
 */
public final class PerformanceLogger {
  private static final PerformanceLogger INSTANCE = new PerformanceLogger();
  private static final Logger LOG = Logger.getLogger(PerformanceLogger.class.getName());

  private final Map<String, Long> _starts = new ConcurrentHashMap<String, Long>();

  private PerformanceLogger() {
  }

  /** The shared instance. */
  public static PerformanceLogger get() {
    return INSTANCE;
  }

  /** Starts timing the operation named key. */
  public void startTiming(String key) {
    _starts.put(key, System.nanoTime());
  }

  /** Stops timing the operation named key and logs message with the time taken. */
  public void stopTiming(String key, String message) {
    Long start = _starts.remove(key);
    if (start != null) {
      long millis = (System.nanoTime() - start) / 1000000;
      LOG.log(Level.FINE, "{0} ({1} ms)", new Object[] { message, millis });
    }
  }
}
