/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.DTD: the markup declarations
 * that a DOMParser reads documents against.
 */
package oracle.xml.parser.v2;

/**
 * A document type definition, given as the text of its markup declarations.
 */
public class DTD {
  final String declarations;

  /** An empty DTD, which declares nothing. */
  public DTD() {
    this("");
  }

  public DTD(String declarations) {
    this.declarations = declarations;
  }
}
