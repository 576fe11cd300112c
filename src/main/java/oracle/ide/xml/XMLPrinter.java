package oracle.ide.xml;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Prints an XML document with each element on a line of its own, indented by its depth. An
 * element with text other than whitespace is printed on one line as it is; whitespace between
 * elements is replaced by the indentation.
 */
public class XMLPrinter {
  private final PrintWriter _out;
  private final int _indentIncr;
  private final boolean _useTabs;
  private final int _tabSize;

  /**
   * @param out The writer to print to.
   * @param indentIncr The columns to indent per level.
   * @param useTabs <code>true</code> to indent with tabs, each of tabSize columns, as far as they fit.
   * @param tabSize The columns of a tab.
   */
  public XMLPrinter(PrintWriter out, int indentIncr, boolean useTabs, int tabSize) {
    _out = out;
    _indentIncr = indentIncr;
    _useTabs = useTabs;
    _tabSize = tabSize;
  }

  /**
   * Prints the document, with an XML declaration naming its encoding (UTF-8 if it has none),
   * and flushes the writer. Elements in a namespace not yet declared get an xmlns attribute.
   */
  public void print(Document document) {
    String encoding = document.getXmlEncoding() != null ? document.getXmlEncoding() : "UTF-8";
    _out.print("<?xml version=\"" + document.getXmlVersion() + "\" encoding=\"" + encoding + "\"?>");
    for (Node child = document.getFirstChild(); child != null; child = child.getNextSibling()) {
      _out.println();
      print(child, 0, new HashMap<String, String>());
    }
    _out.println();
    _out.flush();
  }

  private void print(Node node, int depth, Map<String, String> namespaces) {
    switch (node.getNodeType()) {
      case Node.ELEMENT_NODE:
        printElement((Element)node, depth, namespaces);
        break;
      case Node.TEXT_NODE:
        _out.print(escape(node.getNodeValue(), false));
        break;
      case Node.CDATA_SECTION_NODE:
        _out.print("<![CDATA[" + node.getNodeValue() + "]]>");
        break;
      case Node.COMMENT_NODE:
        _out.print("<!--" + node.getNodeValue() + "-->");
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        _out.print("<?" + node.getNodeName() + " " + node.getNodeValue() + "?>");
        break;
      case Node.ENTITY_REFERENCE_NODE:
        _out.print("&" + node.getNodeName() + ";");
        break;
      case Node.DOCUMENT_TYPE_NODE:
        DocumentType doctype = (DocumentType)node;
        _out.print("<!DOCTYPE " + doctype.getName());
        if (doctype.getPublicId() != null) {
          _out.print(" PUBLIC \"" + doctype.getPublicId() + "\" \"" + doctype.getSystemId() + "\"");
        }
        else if (doctype.getSystemId() != null) {
          _out.print(" SYSTEM \"" + doctype.getSystemId() + "\"");
        }
        if (doctype.getInternalSubset() != null) {
          _out.print(" [" + doctype.getInternalSubset() + "]");
        }
        _out.print(">");
        break;
    }
  }

  private void printElement(Element element, int depth, Map<String, String> namespaces) {
    _out.print("<" + element.getTagName());
    namespaces = new HashMap<String, String>(namespaces);
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      Node attribute = attributes.item(i);
      String name = attribute.getNodeName();
      if (name.equals("xmlns") || name.startsWith("xmlns:")) {
        namespaces.put(name, attribute.getNodeValue());
      }
      _out.print(" " + name + "=\"" + escape(attribute.getNodeValue(), true) + "\"");
    }
    declare(element, namespaces);
    for (int i = 0; i < attributes.getLength(); i++) {
      if (attributes.item(i).getPrefix() != null) {
        declare(attributes.item(i), namespaces);
      }
    }
    if (!element.hasChildNodes()) {
      _out.print("/>");
      return;
    }
    _out.print(">");
    boolean indent = false;
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() != Node.TEXT_NODE && child.getNodeType() != Node.CDATA_SECTION_NODE) {
        indent = true;
      }
      else if (!isWhitespace(child)) {
        indent = false;
        break;
      }
    }
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (indent && !isWhitespace(child)) {
        newLine(depth + 1);
        print(child, depth + 1, namespaces);
      }
      else if (!indent) {
        print(child, depth + 1, namespaces);
      }
    }
    if (indent) {
      newLine(depth);
    }
    _out.print("</" + element.getTagName() + ">");
  }

  /**
   * Prints an xmlns attribute for the namespace of the element or attribute if its prefix is not
   * bound to that namespace yet.
   */
  private void declare(Node node, Map<String, String> namespaces) {
    String xmlns = node.getPrefix() != null ? "xmlns:" + node.getPrefix() : "xmlns";
    String namespaceURI = node.getNamespaceURI() != null ? node.getNamespaceURI() : "";
    if (node.getLocalName() != null && !namespaceURI.equals(namespaces.getOrDefault(xmlns, "")) &&
      !xmlns.equals("xmlns:xmlns") && !xmlns.equals("xmlns:xml")) {
      namespaces.put(xmlns, namespaceURI);
      _out.print(" " + xmlns + "=\"" + escape(namespaceURI, true) + "\"");
    }
  }

  private static boolean isWhitespace(Node node) {
    return node.getNodeType() == Node.TEXT_NODE && node.getNodeValue().trim().isEmpty();
  }

  private void newLine(int depth) {
    _out.println();
    int columns = depth * _indentIncr;
    for (; _useTabs && columns >= _tabSize; columns -= _tabSize) {
      _out.print('\t');
    }
    for (; columns > 0; columns--) {
      _out.print(' ');
    }
  }

  private static String escape(String text, boolean attribute) {
    StringBuilder buf = new StringBuilder();
    for (char c : text.toCharArray()) {
      switch (c) {
        case '&':
          buf.append("&amp;");
          break;
        case '<':
          buf.append("&lt;");
          break;
        case '>':
          buf.append("&gt;");
          break;
        case '"':
          buf.append(attribute ? "&quot;" : "\"");
          break;
        case '\n':
        case '\t':
          buf.append(attribute ? "&#" + (int)c + ";" : String.valueOf(c));
          break;
        case '\r':
          buf.append("&#13;");
          break;
        default:
          buf.append(c);
      }
    }
    return buf.toString();
  }
}
