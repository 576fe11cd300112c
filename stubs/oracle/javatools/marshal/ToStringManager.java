/*
 * Stand-in for the outside library's oracle.javatools.marshal.ToStringManager: converts values of
 * the simple types (String, the primitive wrappers, Class and enums) to and from their text form.
 */
package oracle.javatools.marshal;

import java.util.List;

public final class ToStringManager {
  private static final List<Class> SIMPLE_TYPES = List.of(String.class, Boolean.class,
    Character.class, Byte.class, Short.class, Integer.class, Long.class, Float.class,
    Double.class, Class.class);

  private ToStringManager() {
  }

  /** True when values of the passed class (primitive or not) have a text form here. */
  public static boolean isConvertible(Class cls) {
    cls = wrapPrimitive(cls);
    return cls != null && (SIMPLE_TYPES.contains(cls) || cls.isEnum());
  }

  /** The text form of value as a value of cls, or null if value is null or cls has none. */
  public static String toString(Object value, Class cls) {
    if (value == null || !isConvertible(cls)) {
      return null;
    }
    if (value instanceof Class) {
      return ((Class) value).getName();
    }
    return value instanceof Enum ? ((Enum) value).name() : value.toString();
  }

  /**
   * The value of cls that text stands for, or null if text is null, is no value of cls, or cls
   * has no text form.
   */
  public static Object fromString(String text, Class cls) {
    cls = wrapPrimitive(cls);
    if (text == null || !isConvertible(cls)) {
      return null;
    }
    try {
      if (cls == String.class) {
        return text;
      }
      if (cls == Character.class) {
        return text.charAt(0);
      }
      if (cls == Class.class) {
        return Class.forName(text);
      }
      if (cls.isEnum()) {
        return Enum.valueOf(cls, text);
      }
      return cls.getMethod("valueOf", String.class).invoke(null, text);
    } catch (Exception e) {
      return null;
    }
  }

  /** The wrapper class of a primitive class; any other class (or null) as it is. */
  public static Class wrapPrimitive(Class cls) {
    if (cls == null || !cls.isPrimitive()) {
      return cls;
    }
    return cls == int.class ? Integer.class : cls == boolean.class ? Boolean.class
      : cls == long.class ? Long.class : cls == double.class ? Double.class
      : cls == float.class ? Float.class : cls == char.class ? Character.class
      : cls == short.class ? Short.class : cls == byte.class ? Byte.class : Void.class;
  }
}
