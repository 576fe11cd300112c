/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.DOMParser: only the members
 * that the project calls, handed on to Xerces.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import org.apache.xerces.xni.Augmentations;
import org.apache.xerces.xni.NamespaceContext;
import org.apache.xerces.xni.QName;
import org.apache.xerces.xni.XMLAttributes;
import org.apache.xerces.xni.XMLLocator;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.EntityResolver2;

/**
 * Parses XML text into an XMLDocument.
 */
public class DOMParser {
  private final Parser _parser = new Parser();
  private boolean _preserveWhitespace = true;
  private boolean _debugMode;
  private boolean _validating;
  private DTD _dtd;

  public DOMParser() {
    try {
      _parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
        XMLDocument.class.getName());
    }
    catch (SAXException ex) {
      throw new IllegalStateException(ex);
    }
    setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
    setFeature("http://apache.org/xml/features/dom/create-entity-ref-nodes", false);
    _parser.setErrorHandler(new XMLParseException.Reporter());
    _parser.setEntityResolver(_parser);
  }

  /**
   * Whether text nodes of whitespace alone between elements are kept (the default) or dropped.
   */
  public void setPreserveWhitespace(boolean preserve) {
    _preserveWhitespace = preserve;
  }

  /**
   * Sets a parser attribute. "oracle.xml.parser.XMLParser.Standalone" set to TRUE reads documents
   * without their external DTD, unless validating.
   */
  public void setAttribute(String name, Object value) {
    if (!"oracle.xml.parser.XMLParser.Standalone".equals(name)) {
      throw new IllegalArgumentException("Unknown attribute " + name);
    }
    setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
      !Boolean.TRUE.equals(value));
  }

  /**
   * In debug mode the parser notes for each element the line and column it was read at.
   */
  public void setDebugMode(boolean debug) {
    _debugMode = debug;
  }

  /**
   * Reads documents against this DTD in place of the external DTD they name; when validating,
   * also documents that name none.
   */
  public void setDoctype(DTD dtd) {
    _dtd = dtd;
  }

  /**
   * 0 reads without validating; any other mode validates against the DTD.
   */
  public void setValidationMode(int mode) {
    _validating = mode != 0;
    setFeature("http://xml.org/sax/features/validation", _validating);
  }

  public void parse(URL url) throws IOException, SAXException {
    parse(new InputSource(url.toExternalForm()));
  }

  public void parse(InputStream in) throws IOException, SAXException {
    parse(new InputSource(in));
  }

  public void parse(Reader reader) throws IOException, SAXException {
    parse(new InputSource(reader));
  }

  /**
   * The document of the last parse.
   */
  public XMLDocument getDocument() {
    return (XMLDocument)_parser.getDocument();
  }

  private void parse(InputSource source) throws IOException, SAXException {
    _parser.parse(source);
    if (!_preserveWhitespace) {
      dropWhitespace(_parser.getDocument());
    }
  }

  /**
   * Drops the text of whitespace alone that stands between elements; the only text of an element
   * stays.
   */
  private static void dropWhitespace(Node node) {
    boolean hasElements = false;
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      hasElements |= child.getNodeType() == Node.ELEMENT_NODE;
    }
    for (Node child = node.getFirstChild(), next; child != null; child = next) {
      next = child.getNextSibling();
      if (hasElements && child.getNodeType() == Node.TEXT_NODE &&
        child.getNodeValue().trim().isEmpty()) {
        node.removeChild(child);
      }
      else {
        dropWhitespace(child);
      }
    }
  }

  private void setFeature(String feature, boolean value) {
    try {
      _parser.setFeature(feature, value);
    }
    catch (SAXException ex) {
      throw new IllegalStateException(ex);
    }
  }

  /**
   * The Xerces parser, which notes where elements were read and gives the DTD set on this parser
   * as the external subset.
   */
  private class Parser extends org.apache.xerces.parsers.DOMParser implements EntityResolver2 {
    private XMLLocator _locator;

    @Override
    public void startDocument(XMLLocator locator, String encoding, NamespaceContext context,
      Augmentations augs) {
      _locator = locator;
      super.startDocument(locator, encoding, context, augs);
    }

    @Override
    public void startElement(QName element, XMLAttributes attributes, Augmentations augs) {
      super.startElement(element, attributes, augs);
      if (_debugMode && fCurrentNode instanceof XMLElement) {
        ((XMLElement)fCurrentNode).lineNumber = _locator.getLineNumber();
        ((XMLElement)fCurrentNode).columnNumber = _locator.getColumnNumber();
      }
    }

    public InputSource getExternalSubset(String name, String baseURI) {
      return _validating ? dtd() : null;
    }

    public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId) {
      return "[dtd]".equals(name) ? dtd() : null;
    }

    public InputSource resolveEntity(String publicId, String systemId) {
      return null;
    }

    private InputSource dtd() {
      return _dtd != null ? new InputSource(new StringReader(_dtd.declarations)) : null;
    }
  }
}
