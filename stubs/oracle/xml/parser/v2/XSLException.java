/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XSLException: only the
 * members that the project calls.
 */
package oracle.xml.parser.v2;

/**
 * Thrown when a stylesheet or XPath expression can't be compiled or applied.
 */
public class XSLException extends Exception {
  XSLException(Exception cause) {
    super(cause.getMessage(), cause);
  }
}
