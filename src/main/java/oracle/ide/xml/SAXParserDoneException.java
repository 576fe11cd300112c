package oracle.ide.xml;

import org.xml.sax.SAXException;

/**
 * Thrown by a SAX handler to end the parse once it has read what it needs.
 */
public class SAXParserDoneException extends SAXException {
  public SAXParserDoneException() {
  }
}
