package oracle.ide.marshal.xml;

import java.io.IOException;

/**
 * Thrown by {@link Object2Dom} when a document cannot be read or written.
 */
public class Object2DomException extends IOException {
  private static final long serialVersionUID = 1L;

  public Object2DomException(String message, Exception cause) {
    super(message, cause);
  }
}
