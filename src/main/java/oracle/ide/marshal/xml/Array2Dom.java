package oracle.ide.marshal.xml;

import java.lang.reflect.Array;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes an array as one child element per item, in order. The items are
 * named {@link Object2Dom#ITEM_TAG}; when {@link Object2Dom#isNamedArrayElems}
 * is true they take the array element's name and stand in its place, as
 * siblings.
 */
public final class Array2Dom implements ToDomConverter2 {
  @Override
  public boolean toElement(ObjectWrapper wrapper, Element element, Class objectClass,
                           Object2Dom o2d) {
    if (!objectClass.isArray()) {
      return false;
    }
    Object array = wrapper.getObject();
    String tag = o2d.isNamedArrayElems() ? element.getTagName() : Object2Dom.ITEM_TAG;
    for (int i = 0, n = Array.getLength(array); i < n; i++) {
      element.appendChild(Map2Dom.toElement(o2d, Array.get(array, i), tag,
                                            objectClass.getComponentType(), element));
    }
    return true;
  }

  @Override
  public boolean toObject(ObjectWrapper wrapper, Element element, Class objectClass,
                          Object2Dom o2d, ClassLoader loader) {
    if (!objectClass.isArray()) {
      return false;
    }
    NodeList items = o2d.isNamedArrayElems()
      ? Object2Dom.getChildrenByTagName((Element) element.getParentNode(), element.getTagName())
      : Object2Dom.getChildrenByTagName(element, Object2Dom.ITEM_TAG);
    Class itemClass = objectClass.getComponentType();
    Object array = Array.newInstance(itemClass, items.getLength());
    for (int i = 0; i < items.getLength(); i++) {
      Array.set(array, i, o2d.toObject((Element) items.item(i), itemClass, loader));
    }
    wrapper.setObject(array);
    return true;
  }
}
