/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLParseException: the error
 * that DOMParser and SAXParser throw for text that isn't well-formed or valid.
 */
package oracle.xml.parser.v2;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Thrown for text that isn't well-formed XML or, when validating, isn't valid; its cause is the
 * SAXParseException, with the position.
 */
public class XMLParseException extends SAXException {
  XMLParseException(SAXParseException cause) {
    super("Line " + cause.getLineNumber() + ", column " + cause.getColumnNumber() + ": " +
      cause.getMessage(), cause);
  }

  /**
   * Error handler of the parsers: throws an XMLParseException for each error.
   */
  static class Reporter implements ErrorHandler {
    public void warning(SAXParseException ex) {
    }

    public void error(SAXParseException ex) throws XMLParseException {
      throw new XMLParseException(ex);
    }

    public void fatalError(SAXParseException ex) throws XMLParseException {
      throw new XMLParseException(ex);
    }
  }
}
