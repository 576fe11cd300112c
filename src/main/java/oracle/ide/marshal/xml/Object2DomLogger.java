package oracle.ide.marshal.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.SAXParseException;

/**
 * Receives what {@link Object2Dom} reports while reading documents, as
 * allowed by the report level given to {@link Object2Dom#setLogger}.
 */
public interface Object2DomLogger {
  /** Called with each document that was read into an object. */
  void logXMLDocument(XMLDocument document);

  /** Called with an exception that no other method reports. */
  void logOtherException(Throwable t);

  /** Called with a message, such as a missing class. */
  void logMessage(String message);

  /** Called when the parser reports a malformed or invalid document. */
  void logXMLParseException(XMLParseException e);

  /** Called when the parser reports a malformed or invalid document. */
  void logSAXParseException(SAXParseException e);

  /**
   * Called when a property cannot be set to the value read for it.
   *
   * @param line the line of the value in the document, or -1.
   * @param col the column of the value in the document, or -1.
   * @param t the exception thrown when setting the value.
   */
  void logUnmarshalException(int line, int col, Throwable t);
}
