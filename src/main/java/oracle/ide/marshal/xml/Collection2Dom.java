package oracle.ide.marshal.xml;

import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Base of the converters that write a collection as one child element per
 * item, in iteration order, each named {@link Object2Dom#ITEM_TAG}.
 */
abstract class Collection2Dom implements ToDomConverter2 {
  private final Class _type;
  private final Class _defaultClass;

  /**
   * @param type the collection type converted.
   * @param defaultClass the class read when the element names only the
   *   interface {@code type}.
   */
  Collection2Dom(Class type, Class defaultClass) {
    _type = type;
    _defaultClass = defaultClass;
  }

  @Override
  public boolean toElement(ObjectWrapper wrapper, Element element, Class objectClass,
                           Object2Dom o2d) {
    if (!_type.isAssignableFrom(objectClass)) {
      return false;
    }
    for (Object item : (Collection) wrapper.getObject()) {
      element.appendChild(Map2Dom.toElement(o2d, item, Object2Dom.ITEM_TAG, null, element));
    }
    return true;
  }

  @Override
  public boolean toObject(ObjectWrapper wrapper, Element element, Class objectClass,
                          Object2Dom o2d, ClassLoader loader) throws Exception {
    if (!_type.isAssignableFrom(objectClass)) {
      return false;
    }
    Collection collection = (Collection)
      (objectClass.isInterface() ? _defaultClass : objectClass).newInstance();
    NodeList items = Object2Dom.getChildrenByTagName(element, Object2Dom.ITEM_TAG);
    for (int i = 0; i < items.getLength(); i++) {
      collection.add(o2d.toObject((Element) items.item(i), null, loader));
    }
    wrapper.setObject(collection);
    return true;
  }
}
