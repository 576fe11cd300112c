package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks and diagnostic output for code that should not fail.
 */
public final class Assert {
  private static final Map<String, Long> _startTimes = new HashMap<String, Long>();

  /**
   * Prints the stack of the calling thread to standard error.
   */
  public static void printStackTrace() {
    new Throwable("Stack trace").printStackTrace();
  }

  /**
   * Prints the throwable with its stack trace to standard error.
   */
  public static void printStackTrace(Throwable t) {
    t.printStackTrace();
  }

  /**
   * Throws IllegalArgumentException when the condition a method requires of its caller is false.
   */
  public static void precondition(boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException("Precondition failed");
    }
  }

  /**
   * Prints the message to standard error.
   */
  public static void println(String message) {
    System.err.println(message);
  }

  /**
   * Starts timing the task of the key, printing the message if print is true and there is one.
   */
  public static synchronized void startTiming(String key, String message, boolean print) {
    if (print && message != null) {
      System.err.println(message);
    }
    _startTimes.put(key, System.nanoTime());
  }

  /**
   * Ends timing the task of the key; if print is true, prints the indent, the message and the
   * milliseconds since startTiming.
   */
  public static synchronized void endTiming(String key, String message, String indent, boolean print) {
    Long start = _startTimes.remove(key);
    if (print && start != null) {
      System.err.println(indent + message + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
    }
  }

  private Assert() {
  }
}
