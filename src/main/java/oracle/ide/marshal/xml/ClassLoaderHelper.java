package oracle.ide.marshal.xml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows which class loader loads the classes of a package, for packages
 * whose classes the loader given to {@link Object2Dom} cannot see.
 */
public final class ClassLoaderHelper {
  private static final Map<String, ClassLoader> _loaders =
    new ConcurrentHashMap<String, ClassLoader>();

  private ClassLoaderHelper() {
  }

  /** Makes loader the one that loads the classes of packageName. */
  public static void registerClassLoader(String packageName, ClassLoader loader) {
    _loaders.put(packageName, loader);
  }

  /**
   * The class loader registered for the package of className, or null if
   * none is (or className is null).
   */
  public static ClassLoader getClassLoader(String className) {
    if (className == null) {
      return null;
    }
    int dot = className.lastIndexOf('.');
    return _loaders.get(dot < 0 ? "" : className.substring(0, dot));
  }
}
