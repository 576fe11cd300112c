/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XSLProcessor: only the
 * members that the project calls, handed on to the JDK's XSLT.
 */
package oracle.xml.parser.v2;

import java.io.OutputStream;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Compiles stylesheets and applies them to documents.
 */
public class XSLProcessor {
  /**
   * Compiles the stylesheet document.
   */
  public XSLStylesheet newXSLStylesheet(XMLDocument xsl) throws XSLException {
    try {
      DOMSource source = new DOMSource(xsl, xsl.getDocumentURI());
      return new XSLStylesheet(TransformerFactory.newInstance().newTemplates(source));
    }
    catch (TransformerException ex) {
      throw new XSLException(ex);
    }
  }

  /**
   * Transforms the document through the stylesheet and writes the result to out as the
   * stylesheet's xsl:output says.
   */
  public void processXSL(XSLStylesheet sheet, XMLDocument xml, OutputStream out) throws XSLException {
    try {
      sheet.templates.newTransformer().transform(new DOMSource(xml), new StreamResult(out));
    }
    catch (TransformerException ex) {
      throw new XSLException(ex);
    }
  }
}
