/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLNode: only the members
 * that the project calls.
 */
package oracle.xml.parser.v2;

/**
 * A node that knows where in the parsed text it was read.
 */
public interface XMLNode {
  /** The line the node was read on, or -1 when no parser in debug mode read it. */
  int getLineNumber();

  /** The column the node was read at, or -1 when no parser in debug mode read it. */
  int getColumnNumber();
}
