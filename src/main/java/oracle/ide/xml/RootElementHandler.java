package oracle.ide.xml;

import java.io.StringReader;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that reads the root element of a document and then ends the parse by throwing
 * SAXParserDoneException. As entity resolver it gives every external entity, the DTD too, as
 * empty text, so a DTD that can't be fetched doesn't fail the parse.
 */
public class RootElementHandler extends DefaultHandler {
  private StartElementPacket _rootElement;

  @Override
  public InputSource resolveEntity(String publicId, String systemId) {
    return new InputSource(new StringReader(""));
  }

  @Override
  public void startElement(String namespaceURI, String localName, String qName, Attributes attributes)
    throws SAXException {
    _rootElement = new StartElementPacket(namespaceURI, localName, qName, attributes);
    throw new SAXParserDoneException();
  }

  /**
   * The root element, or null if the parse ended before it.
   */
  public StartElementPacket getRootElement() {
    return _rootElement;
  }
}
