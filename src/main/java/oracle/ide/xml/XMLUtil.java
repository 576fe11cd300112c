package oracle.ide.xml;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UTFDataFormatException;
import java.net.URL;

import oracle.ide.Version;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Assert;
import oracle.ide.util.Encodings;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Utility methods for using XML.
 */
public final class XMLUtil {
  /**
   * Retrieve the root element (e.g. &lt;somedtd id="blah"&gt;) from
   * an XML file.
   * <p>
   * This method efficiently locates the root element by parsing the
   * XML document only up until the root element is found.  Once the
   * root element is encountered, parsing is aborted and data is returned.
   * If the URL cannot be read as XML, <code>null</code> is returned.
   * @param URL The URL.
   * @return A StartElementPacket containing information about the <br>
   * root element.
   * @exception FileNotFoundException If the specified URL cannot be read.
   * @see StartElementPacket
   */
  public static StartElementPacket getXMLRootElement(URL URL) throws FileNotFoundException {
    try {
      // FileNotFoundException must be caught before IOException, its superclass; otherwise an
      // unreadable URL would be logged and turned into null instead of reaching the caller.
      return getXMLRootElement(URLFileSystem.openInputStream(URL));
    }
    catch (FileNotFoundException ex) {
      throw ex;
    }
    catch (IOException ex) {
      Assert.printStackTrace();
      return null;
    }
  }

  /**
   * Retrieve the root element (e.g. &lt;somedtd id="blah"&gt;) from
   * an XML file.
   * <p>
   * This method efficiently locates the root element by parsing the
   * XML document only up until the root element is found.  Once the
   * root element is encountered, parsing is aborted and data is returned.
   * If the stream is not valid XML, or if some other IO problem is
   * encountered, <code>null</code> is returned.
   * @param inStream A stream containing bytes containing XML.
   * @return A StartElementPacket containing information about the <br>
   * root element.
   * @see StartElementPacket
   */
  public static StartElementPacket getXMLRootElement(InputStream inStream) {
    // The Impl method requires exactly one of the two sources to be non-null, and it closes the
    // one it is given.
    return getXMLRootElementImpl(inStream, null);
  }

  /**
   * Retrieve the root element (e.g. &lt;somedtd id="blah"&gt;) from
   * an XML file.
   * <p>
   * This method efficiently locates the root element by parsing the
   * XML document only up until the root element is found.  Once the
   * root element is encountered, parsing is aborted and data is returned.
   * If the reader does not contain valid XML, or if some other IO problem
   * is encountered, <code>null</code> is returned.
   * @param reader A reader containing XML.
   * @return A StartElementPacket containing information about the <br>
   * root element.
   * @see StartElementPacket
   */
  public static StartElementPacket getXMLRootElement(Reader reader) {
    return getXMLRootElementImpl(null, reader);
  }

  /**
   * Load and compile a stylesheet.
   */
  public static XSLStylesheet loadXSLT(URL xslt) throws IOException, SAXException, XSLException {
	DOMParser xslDom = new DOMParser();
	xslDom.setPreserveWhitespace(false);
	// ensure this XML document is only parsed against the DTD or Scheme,
	// not against the web.
	xslDom.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);
	
	xslDom.parse(xslt);
	XMLDocument xslDoc = xslDom.getDocument();
	Element xslRootElem = xslDoc.getDocumentElement();

	// Ensure that the output encoding matches the chosen default encoding.
	NodeList xslOutputNodes = xslRootElem.getElementsByTagNameNS(
	  "http://www.w3.org/1999/XSL/Transform", "output" );
	// Every xsl:output element in the XSLT namespace, at any depth, has its encoding attribute
	// overwritten, so any encoding the stylesheet declares is replaced by the default.
	int n = xslOutputNodes.getLength();
	for (int i = 0; i < n; i++) {
	  Node node = xslOutputNodes.item(i);
	  if (node.getNodeType() == Node.ELEMENT_NODE) {
		Element elem = (Element)node;
		elem.setAttribute("encoding", Encodings.getDefaultIanaEncoding());
	  }
	}

	// The stylesheet is compiled from the edited DOM, so the encoding change above takes effect.
	return new XSLProcessor().newXSLStylesheet(xslDoc);
  }


  /**
   * Transform an XML document using an XSL stylesheet, and write the results
   * back into the XML document.
   *
   * @param xmlURL A valid XML document.
   * @param xslURL A valid XSL stylesheet.
   */
  public static void transformXML(URL xmlURL, URL xslURL) throws IOException, SAXException, XSLException {
	XSLStylesheet style = loadXSLT(xslURL);
	DOMParser domParser = new DOMParser();
	domParser.setPreserveWhitespace(false);
	// ensure this XML document is only parsed against the DTD or Scheme,
	// not against the web.
	domParser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);

	// The input is parsed fully into memory before the output stream is opened on the same URL;
	// opening it first could empty the file before it is read.
	domParser.parse(xmlURL);

	XSLProcessor xslp = new XSLProcessor();

	OutputStream out = null;
	try {
	  out = URLFileSystem.openOutputStream(xmlURL);
	  xslp.processXSL(style, domParser.getDocument(), out);
	} finally {
	  if (out != null) {
		try {
		  // A failure on close is ignored, but an exception from processXSL still propagates after
		  // the finally block.
		  out.close();
		} catch (IOException ex) {} // ignore
	  }
	}
  }

  /**
   * Write an XML document to an URL.
   * <p>
   * If an error occurs during the writing process, re-throw the exception so
   * that clients may decide how to handle it.
   * @param xmlDocument The document to write.
   * @param URL The URL to write to.
   * @exception IOException If error writing document.
   */
  public static void writeXML(XMLDocument xmlDocument, URL URL) throws IOException {
	OutputStream out = URLFileSystem.openOutputStream(URL);
    // When the document is non-null, the overload below closes this stream after printing.
    writeXML(xmlDocument, out);
  }

  /**
   * Write an XML document to a stream.
   * <p>
   * If an error occurs during the writing process, re-throw the exception so
   * that clients may decide how to handle it.
   * <p>
   * This method closes the stream.
   * @param xmlDocument The document to write.
   * @param outputStream The stream to write to.
   * @exception IOException If error writing document.
   */
  public static void writeXML(XMLDocument xmlDocument, OutputStream outputStream)
    throws IOException {
	// A null document or stream is a silent no-op.
	if (xmlDocument == null || outputStream == null) {
	  return;
	}

	BufferedOutputStream bos = null;
	try {
	  // Closing the buffered wrapper flushes it and closes outputStream; the else branch runs only
	  // if the wrapper was never created. Close failures are printed, not thrown.
	  bos = new BufferedOutputStream(outputStream);
	  xmlDocument.print(bos);
	}
	finally {
	  if (bos != null) {
		try {
		  bos.close();
		}
		catch (Exception ex) {
		  ex.printStackTrace();
		}
	  }
	  else if (outputStream != null) {
		try {
		  outputStream.close();
		}
		catch (Exception ex) {
		  ex.printStackTrace();
		}
	  }
	}
  }

  /**
   * Write an XML document to a print writer without indentation.
   * <p>
   * If an error occurs during the writing process, re-throw the exception so
   * that clients may decide how to handle it.
   * @param xmlDocument The document to write.
   * @param printWriter The printWriter to write to.
   * @exception IOException If error writing document.
   */
  public static void writeXML(XMLDocument xmlDocument, PrintWriter printWriter)
    throws IOException {
	// A negative increment selects the plain print path without an XMLPrinter.
	writeXML(xmlDocument, printWriter, -1);
  }

  /**
   * Write an XML document to a print writer.
   * <p>
   * If an error occurs during the writing process, re-throw the exception so
   * that clients may decide how to handle it.
   * <p>
   * Use the given indentation factor, spaces instead of tabs and a
   * tab size of 8.
   * @param xmlDocument The document to write.
   * @param printWriter The printWriter to write to.
   * @param indentIncr Indicates the number of characters to indent per level.
   */
  public static void writeXML(XMLDocument xmlDocument, PrintWriter printWriter, int indentIncr)
    throws IOException {
	// Defaults: spaces instead of tabs and a tab size of 8.
	writeXML(xmlDocument, printWriter, indentIncr, false, 8);
  }

  /**
   * Write an XML document to a print writer.
   * <p>
   * If an error occurs during the writing process, re-throw the exception so
   * that clients may decide how to handle it.
   * @param xmlDocument The document to write.
   * @param printWriter The printWriter to write to; it is closed afterwards.
   * @param indentIncr Indicates the number of characters to indent per level;
   * a negative value prints the document without an indenting printer.
   * @param useTabs <code>true</code> if tabs should be used for indentation.
   * @param tabSize The size of a tab.
   * @exception IOException If error writing document.
   */
  public static void writeXML(XMLDocument xmlDocument, PrintWriter printWriter,
	int indentIncr, boolean useTabs, int tabSize) throws IOException {
	if (xmlDocument == null || printWriter == null) {
	  return;
	}

	try {
	  // Zero still goes through the XMLPrinter, with no added indent per level.
	  if (indentIncr >= 0) {
		xmlDocument.print(new XMLPrinter(printWriter,
		  indentIncr, useTabs, tabSize));
	  }
	  else {
		xmlDocument.print(printWriter);
	  }
	}
	finally {
	  // The caller's writer is closed even if printing throws.
	  printWriter.close();
	}
  }

  public static String toNamespaceURI(String documentID) {
	// The ID is appended with no separator; a null ID appends the text "null".
	StringBuffer buf = new StringBuffer(Version.BASE_NAMESPACE_URI);
	buf.append(documentID);
	return buf.toString();
  }

  /**
   * Get the XML String representation of this document.
   */
  public static String toString(XMLDocument xmlDocument) {
	try {
	  StringWriter stringWriter = new StringWriter();
	  PrintWriter printWriter = new PrintWriter(stringWriter);
	  // PrintWriter passes writes straight to the StringWriter, whose close has no effect. The
	  // catch exists only because these calls declare IOException, and an empty string is returned
	  // then.
	  xmlDocument.print(printWriter);
	  stringWriter.close();
	  return stringWriter.toString();
	}
	catch (IOException ex) {
	  return "";
	}
  }

  /**
   * Extract the value of a given element from an XML file.
   * This implementation uses a lightweight stream parser that
   * invokes the specified handler's <code>startElement()</code>
   * and <code>characters()</code> methods.
   * See the private <code>ElementValueHandler</code> class
   * for implementation details.
   */
  public static String getElementValue(URL url, String element) {
	try (InputStream in = url.openStream()) {
	  // Null is returned both on any error, after printing its message, and when the element is
	  // never found with text. The stream is closed whether the parse ends early or not.
	  return getElementValue(new InputSource(in), element);
	}
	catch (Exception e) {
	  System.err.println(e.getMessage());
	}
	return null;
  }

  /**
   * Extract the value of a given element from an XML file.
   * This implementation uses a lightweight stream parser that
   * invokes the specified handler's <code>startElement()</code>
   * and <code>characters()</code> methods.
   * See the private <code>ElementValueHandler</code> class
   * for implementation details.
   *
   * @see #getElementValue(URL,String)
   */
  public static String getElementValue(File file, String element) {
	try {
	  return getElementValue(file.toURL(), element);
	}
	catch (Exception e) {
	  System.err.println(e.getMessage());
	}
	return null;
  }

  private static StartElementPacket getXMLRootElementImpl(InputStream inStream, Reader reader) {
	// Exclusive or: exactly one of the two sources may be non-null.
	Assert.precondition(inStream == null ^ reader == null);

	SAXParser saxParser = new SAXParser();
	// non-validating
	saxParser.setValidationMode(0);
	RootElementHandler handler = new RootElementHandler();
	saxParser.setContentHandler(handler);
	// External entities are resolved through the handler instead of the parser's default
	// resolution.
	saxParser.setEntityResolver(handler);
	try {
	  if (inStream != null) {
		saxParser.parse(inStream);
	  }
	  else {
		saxParser.parse(reader);
	  }
	}
	catch (SAXParserDoneException expected) {
	  // Thrown once the root element has been read.
	}
	catch (UTFDataFormatException expected) {
	  // Input that cannot be decoded in its declared encoding yields null instead of a logged
	  // trace.
	  return null;
	}
	catch (XMLParseException expected) {
	  // If this is parseable XML, but not valid XML, ignore it...
	  return null;
	}
	catch (Exception ex) {
	  Assert.printStackTrace(ex);
	  return null;
	}
	finally {
	  // The source is closed whether parsing succeeded, stopped early or failed.
	  if (inStream != null) {
		try {
		  inStream.close();
		}
		catch (Exception ex) {} // ignore
	  }
	  if (reader != null) {
		try {
		  reader.close();
		}
		catch (Exception ex) {} // ignore
	  }	  
	}
	// Reached after a full parse or after the early stop once the root element was read.
	return handler.getRootElement();
  }

  private static String getElementValue(InputSource inSrc, String element) {
	ElementValueHandler handler = new ElementValueHandler();
	handler.setTargetElement(element);

	try {
	  SAXParser parser = new SAXParser();
	  parser.setContentHandler(handler);
	  // A value is returned only through the SAXParserDoneException path; a full parse without a
	  // match falls through to null.
	  parser.parse(inSrc);
	}
	catch (SAXParserDoneException e) {
	  return handler.getValue();
	}
	catch (Exception e) {
	  System.err.println(e.getMessage());
	}
	return null;
  }

  /**
   * Stops at the first text seen while the most recent start element has the target local name.
   */
  private static class ElementValueHandler extends DefaultHandler {
	// Simple implementation of a SAXHandler that looks up
	// a particular XML element and returns its value.

	private String _targetElement;
	private String _currentElement;
	private String _value;

	/**
	 * @see DefaultHandler#startElement
	 */
	@Override
	public void startElement(String nsURI, String localName, String qName, Attributes attributes) {
	  // End tags do not reset this, so text after the target's end tag and before the next start
	  // tag still counts as the target's.
	  _currentElement = localName;
	}

	/**
	 * @see DefaultHandler#characters
	 */
	@Override
	public void characters(char[] text, int s, int l) throws SAXException {
	  String value = new String(text, s, l);
	  // Only the first chunk of text is kept, and SAX may split one text node over several calls.
	  // For <a><name>abc</name></a> and target "name" the value is "abc"; for <name>\n<x/></name>
	  // it is the newline. A null target never matches.
	  if (_currentElement.equals(_targetElement)) {
		_value = value;
		// Throwing is the only way parsing stops early; the caller catches this to read the value.
		throw new SAXParserDoneException();
	  }
	}

	/**
	 * Get the element's value.  This value is null until a
	 * SAXParserDoneException is thrown during parsing.
	 */
	public String getValue() {
	  return _value;
	}

	/**
	 * Set the element whose value we want.
	 */
	public void setTargetElement(String target) {
	  _targetElement = target;
	}
  }

  private XMLUtil() {
  }
}
