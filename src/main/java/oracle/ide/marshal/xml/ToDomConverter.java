package oracle.ide.marshal.xml;

import org.w3c.dom.Element;

/**
 * Converts objects of some classes to and from XML elements for
 * {@link Object2Dom}. Register one with {@link Object2Dom#registerConverter},
 * or implement it in a class to let the class convert itself.
 */
public interface ToDomConverter {
  /**
   * Writes the object held by {@code wrapper} into {@code element}.
   *
   * @param wrapper holds the object to write.
   * @param element the element to fill; its class attribute is already set.
   * @param objectClass the class of the object.
   * @param o2d the marshaller, for writing nested objects.
   * @return true if this converter wrote the object, false if it does not
   *   convert objects of {@code objectClass}.
   */
  boolean toElement(ObjectWrapper wrapper, Element element, Class objectClass, Object2Dom o2d);

  /**
   * Reads an object of {@code objectClass} from {@code element} into
   * {@code wrapper}.
   *
   * @param wrapper receives the object read; when a class converts itself,
   *   it already holds a new instance of that class.
   * @param element the element to read.
   * @param objectClass the class of the object to read.
   * @param o2d the marshaller, for reading nested objects.
   * @return true if this converter read the object, false if it does not
   *   convert objects of {@code objectClass}.
   */
  boolean toObject(ObjectWrapper wrapper, Element element, Class objectClass, Object2Dom o2d)
    throws Exception;
}
