/*
 * Stand-in for the outside library's oracle.javatools.util.ModelUtil: only the members that the
 * project calls.
 */
package oracle.javatools.util;

import java.util.Collection;

public final class ModelUtil {
  private ModelUtil() {
  }

  /** True when s is neither null nor empty. */
  public static boolean hasLength(String s) {
    return s != null && s.length() > 0;
  }

  /**
   * Replaces the contents of dst with copies of the elements of src: a Copyable element is copied
   * through copyTo(null), any other element is added as it is.
   */
  public static void deepCopy(Collection src, Collection dst) {
    dst.clear();
    for (Object o : src) {
      dst.add(o instanceof Copyable ? ((Copyable) o).copyTo(null) : o);
    }
  }
}
