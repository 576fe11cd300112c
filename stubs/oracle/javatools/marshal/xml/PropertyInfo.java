/*
 * Stand-in for the outside library's oracle.javatools.marshal.xml.PropertyInfo: one bean
 * property, read and written through its getter and setter. A property of a type that
 * ToStringManager converts is written as an XML attribute, any other as a child element.
 */
package oracle.javatools.marshal.xml;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

import oracle.javatools.marshal.ToStringManager;

public class PropertyInfo {
  private final PropertyDescriptor _descriptor;

  PropertyInfo(PropertyDescriptor descriptor) {
    _descriptor = descriptor;
  }

  /** True when the property has a text form, so it is written as an attribute. */
  public boolean isAttribute() {
    return ToStringManager.isConvertible(getPropertyClass());
  }

  /** The attribute or element name of the property: its bean name. */
  public String getXMLName() {
    return _descriptor.getName();
  }

  public Class getPropertyClass() {
    return _descriptor.getPropertyType();
  }

  /** True when the bean's BeanInfo sets the value "omittedWhenNull" of the property to TRUE. */
  public boolean isOmittedWhenNull() {
    return Boolean.TRUE.equals(_descriptor.getValue("omittedWhenNull"));
  }

  /** Calls the getter on bean; a failure is thrown as an IllegalStateException. */
  public Object getPropertyValue(Object bean) {
    try {
      return _descriptor.getReadMethod().invoke(bean);
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read property " + getXMLName(), e);
    }
  }

  /** Calls the setter on bean with value. */
  public void setPropertyValue(Object bean, Object value)
    throws IllegalAccessException, InvocationTargetException {
    _descriptor.getWriteMethod().invoke(bean, value);
  }
}
