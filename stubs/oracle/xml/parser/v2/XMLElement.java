/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLElement: a Xerces element
 * with the members that the project calls.
 */
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.dom.ElementNSImpl;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The element that an XMLDocument creates, for itself or for a parser.
 */
public class XMLElement extends ElementNSImpl implements XMLNode {
  /** Where a DOMParser in debug mode read this element; -1 if none did. */
  int lineNumber = -1;
  int columnNumber = -1;

  XMLElement(XMLDocument document, String tagName) {
    super(document, tagName);
  }

  XMLElement(XMLDocument document, String namespaceURI, String qualifiedName) {
    super(document, namespaceURI, qualifiedName);
  }

  XMLElement(XMLDocument document, String namespaceURI, String qualifiedName, String localName) {
    super(document, namespaceURI, qualifiedName, localName);
  }

  /**
   * The child elements (not deeper descendants) whose tag name is tagName, in document order.
   */
  public NodeList getChildrenByTagName(String tagName) {
    final List<Node> children = new ArrayList<Node>();
    for (Node child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == ELEMENT_NODE && child.getNodeName().equals(tagName)) {
        children.add(child);
      }
    }
    return new NodeList() {
      public Node item(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
      }

      public int getLength() {
        return children.size();
      }
    };
  }

  public int getLineNumber() {
    return lineNumber;
  }

  public int getColumnNumber() {
    return columnNumber;
  }
}
