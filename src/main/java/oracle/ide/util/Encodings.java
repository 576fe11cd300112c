package oracle.ide.util;

import java.nio.charset.Charset;

/**
 * Character encodings.
 */
public final class Encodings {
  /**
   * The IANA name of the default character encoding, the JVM's default charset.
   */
  public static String getDefaultIanaEncoding() {
    return Charset.defaultCharset().name();
  }

  private Encodings() {
  }
}
