package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The data a flow of panels shares: values stored under names.
 */
public class Namespace {
  private final Map<String, Object> _values = new HashMap<String, Object>();

  /**
   * The value stored under name, or null.
   */
  public Object get(String name) {
    return _values.get(name);
  }

  /**
   * Stores value under name, replacing any value stored there before.
   */
  public void put(String name, Object value) {
    _values.put(name, value);
  }
}
