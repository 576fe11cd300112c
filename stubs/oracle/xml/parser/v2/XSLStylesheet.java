/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XSLStylesheet: a compiled
 * JDK stylesheet.
 */
package oracle.xml.parser.v2;

import javax.xml.transform.Templates;

/**
 * A compiled stylesheet, made by XSLProcessor.newXSLStylesheet.
 */
public class XSLStylesheet {
  final Templates templates;

  XSLStylesheet(Templates templates) {
    this.templates = templates;
  }
}
