package oracle.ide.marshal.xml;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Base of the stores that keep Java objects as XML: reports exceptions and
 * brings elements of older documents up to date before they are read.
 */
public abstract class XMLObjectStore {
  /**
   * Reports an exception that occurred while reading or writing objects.
   *
   * @param t the exception.
   */
  abstract void logOtherExceptionImpl(Throwable t);

  /**
   * Brings an element up to date before an object is read from it. No
   * transform is known yet, so the element is read as it is.
   *
   * @param element the element to read an object from.
   * @param defaultClass the class to assume when the element names none, or null.
   * @param classRenames old class names mapped to new ones; the callers pass null.
   * @return the element to read the object from.
   */
  Element applyTransforms(Element element, Class defaultClass, Map<String, String> classRenames) {
    return element;
  }
}
