/*
 * Marshals HashStructure values. toElement writes one Entry per name using Map2Dom's helpers, and
 * toObject rebuilds a new HashStructure from those entries, reading each Value with no default
 * class.
 */
package oracle.ide.marshal.xml;

import oracle.javatools.data.HashStructure;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes a HashStructure as one {@code Entry} child per name, with the
 * name in its {@code key} attribute and the value in its {@code Value}
 * child.
 */
public final class HashStructure2Dom implements ToDomConverter2 {
  private static final String KEY_ATTR = "key";

  @Override
  public boolean toElement(ObjectWrapper wrapper, Element element, Class objectClass,
                           Object2Dom o2d) {
    // This is an exact class test, so subclasses of HashStructure are not converted here.
    if (objectClass != HashStructure.class) {
      return false;
    }
    HashStructure hash = (HashStructure) wrapper.getObject();
    String ns = element.getNamespaceURI();
    for (String name : hash.getNames()) {
      Element entry = element.getOwnerDocument().createElementNS(ns, Map2Dom.ENTRY_TAG);
      entry.setAttribute(KEY_ATTR, name);
      // A null value still gets an empty Value element from Map2Dom.toElement, so every entry
      // keeps its Value child.
      entry.appendChild(Map2Dom.toElement(o2d, hash.getObject(name), Map2Dom.VALUE_TAG, null,
                                          entry));
      element.appendChild(entry);
    }
    return true;
  }

  @Override
  public boolean toObject(ObjectWrapper wrapper, Element element, Class objectClass,
                          Object2Dom o2d, ClassLoader loader) {
    if (objectClass != HashStructure.class) {
      return false;
    }
    HashStructure hash = HashStructure.newInstance();
    NodeList entries = Object2Dom.getChildrenByTagName(element, Map2Dom.ENTRY_TAG);
    for (int i = 0; i < entries.getLength(); i++) {
      Element entry = (Element) entries.item(i);
      // Map2Dom.child takes the first Value child, so any extra Value children are ignored.
      hash.putObject(entry.getAttribute(KEY_ATTR),
                     o2d.toObject(Map2Dom.child(entry, Map2Dom.VALUE_TAG), null, loader));
    }
    wrapper.setObject(hash);
    return true;
  }
}
