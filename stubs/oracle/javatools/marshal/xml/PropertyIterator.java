/*
 * Stand-in for the outside library's oracle.javatools.marshal.xml.PropertyIterator: walks the
 * properties of a bean that have both a getter and a setter (found by java.beans.Introspector).
 */
package oracle.javatools.marshal.xml;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PropertyIterator {
  private final Iterator<PropertyInfo> _iterator;

  /** Walks the readable and writable properties of bean, in name order. */
  public PropertyIterator(Object bean) {
    List<PropertyInfo> infos = new ArrayList<PropertyInfo>();
    try {
      for (PropertyDescriptor descriptor :
             Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
        if (descriptor.getReadMethod() != null && descriptor.getWriteMethod() != null) {
          infos.add(new PropertyInfo(descriptor));
        }
      }
    } catch (IntrospectionException e) {
      throw new IllegalArgumentException(e);
    }
    _iterator = infos.iterator();
  }

  public boolean hasNext() {
    return _iterator.hasNext();
  }

  public PropertyInfo next() {
    return _iterator.next();
  }
}
