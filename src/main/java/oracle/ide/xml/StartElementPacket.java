package oracle.ide.xml;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * What the start tag of an element says: its namespace, names and attributes.
 */
public class StartElementPacket {
  private final String _namespaceURI;
  private final String _localName;
  private final String _qName;
  private final Attributes _attributes;

  /**
   * Takes the arguments of a SAX startElement call, copying the attributes, which the parser
   * reuses.
   */
  public StartElementPacket(String namespaceURI, String localName, String qName, Attributes attributes) {
    _namespaceURI = namespaceURI;
    _localName = localName;
    _qName = qName;
    _attributes = new AttributesImpl(attributes);
  }

  /** The element's namespace URI, or "" if it has none. */
  public String getNamespaceURI() {
    return _namespaceURI;
  }

  /** The element's name without prefix. */
  public String getLocalName() {
    return _localName;
  }

  /** The element's name as written, with any prefix. */
  public String getQName() {
    return _qName;
  }

  public Attributes getAttributes() {
    return _attributes;
  }
}
