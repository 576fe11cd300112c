/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLDocument: a Xerces
 * document with the members that the project calls (setVersion and setEncoding are Xerces's own).
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.ide.xml.XMLPrinter;

import org.apache.xerces.dom.AttrNSImpl;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;

/**
 * A DOM document whose elements are XMLElements and whose attributes are XMLNodes too.
 */
public class XMLDocument extends DocumentImpl {
  @Override
  public Element createElement(String tagName) {
    return new XMLElement(this, tagName);
  }

  @Override
  public Element createElementNS(String namespaceURI, String qualifiedName) {
    return new XMLElement(this, namespaceURI, qualifiedName);
  }

  @Override
  public Element createElementNS(String namespaceURI, String qualifiedName, String localName) {
    return new XMLElement(this, namespaceURI, qualifiedName, localName);
  }

  @Override
  public Attr createAttribute(String name) {
    return new XMLAttr(this, name);
  }

  @Override
  public Attr createAttributeNS(String namespaceURI, String qualifiedName) {
    return new XMLAttr(this, namespaceURI, qualifiedName);
  }

  @Override
  public Attr createAttributeNS(String namespaceURI, String qualifiedName, String localName) {
    return new XMLAttr(this, namespaceURI, qualifiedName, localName);
  }

  /**
   * Sets the DOCTYPE of this document, replacing any it has.
   */
  public void setDoctype(String rootName, String systemID, String publicID) {
    DocumentType doctype = createDocumentType(rootName, publicID, systemID);
    if (getDoctype() != null) {
      replaceChild(doctype, getDoctype());
    }
    else {
      insertBefore(doctype, getFirstChild());
    }
  }

  /**
   * Writes this document to the stream in its encoding (UTF-8 if none is set), adding no
   * whitespace.
   */
  public void print(OutputStream out) throws IOException {
    print(out, null);
  }

  /**
   * Writes this document to the writer, adding no whitespace.
   */
  public void print(PrintWriter out) throws IOException {
    print(null, out);
    out.flush();
  }

  /**
   * Writes this document through the printer.
   */
  public void print(XMLPrinter printer) throws IOException {
    printer.print(this);
  }

  private void print(OutputStream stream, Writer writer) throws IOException {
    DOMImplementationLS ls = (DOMImplementationLS)getImplementation();
    LSOutput output = ls.createLSOutput();
    output.setByteStream(stream);
    output.setCharacterStream(writer);
    output.setEncoding(getXmlEncoding() != null ? getXmlEncoding() : "UTF-8");
    if (!ls.createLSSerializer().write(this, output)) {
      throw new IOException("Cannot print the document");
    }
  }

  /**
   * The first node that the XPath expression selects, or null.
   */
  public Node selectSingleNode(String xpath) throws XSLException {
    try {
      return (Node)XPathFactory.newInstance().newXPath().evaluate(xpath, this, XPathConstants.NODE);
    }
    catch (XPathExpressionException ex) {
      throw new XSLException(ex);
    }
  }

  /**
   * An attribute, which was read where its element was.
   */
  private static class XMLAttr extends AttrNSImpl implements XMLNode {
    XMLAttr(XMLDocument document, String name) {
      super(document, name);
    }

    XMLAttr(XMLDocument document, String namespaceURI, String qualifiedName) {
      super(document, namespaceURI, qualifiedName);
    }

    XMLAttr(XMLDocument document, String namespaceURI, String qualifiedName, String localName) {
      super(document, namespaceURI, qualifiedName, localName);
    }

    public int getLineNumber() {
      return getOwnerElement() instanceof XMLNode ? ((XMLNode)getOwnerElement()).getLineNumber() : -1;
    }

    public int getColumnNumber() {
      return getOwnerElement() instanceof XMLNode ? ((XMLNode)getOwnerElement()).getColumnNumber() : -1;
    }
  }
}
