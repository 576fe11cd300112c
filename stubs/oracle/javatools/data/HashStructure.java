/*
 * Stand-in for the outside library's oracle.javatools.data.HashStructure: a tree of named values,
 * each value a plain object or a nested HashStructure, kept in insertion order.
 */
package oracle.javatools.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HashStructure {
  private final Map<String, Object> _values = new LinkedHashMap<String, Object>();

  private HashStructure() {
  }

  public static HashStructure newInstance() {
    return new HashStructure();
  }

  /** The names that hold a value, in insertion order. */
  public Set<String> getNames() {
    return _values.keySet();
  }

  public Object getObject(String name) {
    return _values.get(name);
  }

  /** Sets the value of name; a null value removes it. */
  public void putObject(String name, Object value) {
    if (value == null) {
      _values.remove(name);
    } else {
      _values.put(name, value);
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof HashStructure && _values.equals(((HashStructure) o)._values);
  }

  @Override
  public int hashCode() {
    return _values.hashCode();
  }
}
