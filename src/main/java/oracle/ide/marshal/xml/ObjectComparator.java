package oracle.ide.marshal.xml;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Orders objects by identity, so that a TreeMap using it finds an object
 * only by itself, never by an equal object. Distinct objects with the same
 * identity hash code are ordered by when this comparator first met them.
 */
final class ObjectComparator implements Comparator<Object> {
  private final Map<Object, Integer> _order = new IdentityHashMap<Object, Integer>();

  @Override
  public int compare(Object o1, Object o2) {
    if (o1 == o2) {
      return 0;
    }
    int h1 = System.identityHashCode(o1);
    int h2 = System.identityHashCode(o2);
    return h1 != h2 ? Integer.compare(h1, h2) : Integer.compare(order(o1), order(o2));
  }

  private int order(Object o) {
    Integer n = _order.get(o);
    if (n == null) {
      n = _order.size();
      _order.put(o, n);
    }
    return n;
  }
}
