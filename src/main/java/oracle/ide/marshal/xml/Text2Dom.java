package oracle.ide.marshal.xml;

import org.w3c.dom.Element;

/**
 * Base of the converters that write a value as the text of its element.
 */
abstract class Text2Dom implements ToDomConverter {
  /** True when this converter converts objects of objectClass. */
  abstract boolean converts(Class objectClass);

  /** The text form of value, an object of objectClass. */
  abstract String toText(Object value, Class objectClass);

  /** The object of objectClass that text stands for. */
  abstract Object fromText(String text, Class objectClass) throws Exception;

  @Override
  public boolean toElement(ObjectWrapper wrapper, Element element, Class objectClass,
                           Object2Dom o2d) {
    if (!converts(objectClass)) {
      return false;
    }
    element.setTextContent(toText(wrapper.getObject(), objectClass));
    return true;
  }

  @Override
  public boolean toObject(ObjectWrapper wrapper, Element element, Class objectClass,
                          Object2Dom o2d) throws Exception {
    if (!converts(objectClass)) {
      return false;
    }
    wrapper.setObject(fromText(element.getTextContent(), objectClass));
    return true;
  }
}
