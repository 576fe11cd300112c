package oracle.ide.marshal.xml;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes a Map as one {@code Entry} child per mapping, holding a
 * {@code Key} and a {@code Value} element; a Map read with no class named
 * is a HashMap.
 */
public final class Map2Dom implements ToDomConverter2 {
  static final String ENTRY_TAG = "Entry";
  static final String VALUE_TAG = "Value";
  private static final String KEY_TAG = "Key";

  @Override
  public boolean toElement(ObjectWrapper wrapper, Element element, Class objectClass,
                           Object2Dom o2d) {
    if (!Map.class.isAssignableFrom(objectClass)) {
      return false;
    }
    String ns = element.getNamespaceURI();
    for (Object o : ((Map) wrapper.getObject()).entrySet()) {
      Map.Entry mapping = (Map.Entry) o;
      Element entry = element.getOwnerDocument().createElementNS(ns, ENTRY_TAG);
      entry.appendChild(toElement(o2d, mapping.getKey(), KEY_TAG, null, entry));
      entry.appendChild(toElement(o2d, mapping.getValue(), VALUE_TAG, null, entry));
      element.appendChild(entry);
    }
    return true;
  }

  @Override
  public boolean toObject(ObjectWrapper wrapper, Element element, Class objectClass,
                          Object2Dom o2d, ClassLoader loader) throws Exception {
    if (!Map.class.isAssignableFrom(objectClass)) {
      return false;
    }
    Map map = objectClass.isInterface() ? new HashMap() : (Map) objectClass.newInstance();
    NodeList entries = Object2Dom.getChildrenByTagName(element, ENTRY_TAG);
    for (int i = 0; i < entries.getLength(); i++) {
      Element entry = (Element) entries.item(i);
      map.put(o2d.toObject(child(entry, KEY_TAG), null, loader),
              o2d.toObject(child(entry, VALUE_TAG), null, loader));
    }
    wrapper.setObject(map);
    return true;
  }

  /**
   * The element of value, in the namespace of parent; an empty element in
   * its place where the value gives none (an empty value when empty
   * elements are omitted), so that it reads back as null.
   */
  static Element toElement(Object2Dom o2d, Object value, String tag, Class defaultClass,
                           Element parent) {
    String ns = parent.getNamespaceURI();
    Element element = o2d.toElement(value, tag, defaultClass, ns);
    return element != null ? element : parent.getOwnerDocument().createElementNS(ns, tag);
  }

  /** The first child of entry named tag. */
  static Element child(Element entry, String tag) {
    return (Element) Object2Dom.getChildrenByTagName(entry, tag).item(0);
  }
}
