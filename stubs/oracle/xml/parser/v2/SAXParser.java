/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.SAXParser: only the members
 * that the project calls, handed on to Xerces.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads XML text, namespace aware, and reports it to a SAX content handler.
 */
public class SAXParser {
  private final org.apache.xerces.parsers.SAXParser _parser = new org.apache.xerces.parsers.SAXParser();

  public SAXParser() {
    _parser.setErrorHandler(new XMLParseException.Reporter());
    setValidationMode(0);
  }

  /**
   * 0 reads without validating or fetching the external DTD; any other mode validates against
   * the document's DTD.
   */
  public void setValidationMode(int mode) {
    try {
      _parser.setFeature("http://xml.org/sax/features/validation", mode != 0);
      _parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", mode != 0);
    }
    catch (SAXException ex) {
      throw new IllegalStateException(ex);
    }
  }

  public void setContentHandler(ContentHandler handler) {
    _parser.setContentHandler(handler);
  }

  public void setEntityResolver(EntityResolver resolver) {
    _parser.setEntityResolver(resolver);
  }

  public void parse(InputStream in) throws IOException, SAXException {
    parse(new InputSource(in));
  }

  public void parse(Reader reader) throws IOException, SAXException {
    parse(new InputSource(reader));
  }

  public void parse(InputSource source) throws IOException, SAXException {
    _parser.parse(source);
  }
}
