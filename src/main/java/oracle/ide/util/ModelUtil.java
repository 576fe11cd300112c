package oracle.ide.util;

/**
 * String helpers for model code.
 */
public final class ModelUtil {
  private ModelUtil() {
  }

  /** True when s is neither null nor empty. */
  public static boolean hasLength(String s) {
    return oracle.javatools.util.ModelUtil.hasLength(s);
  }

  /** s, or null when s is empty. */
  public static String nullifyIfEmpty(String s) {
    return hasLength(s) ? s : null;
  }
}
