/*
 * Converts URL values to and from the text of an element.
 */
package oracle.ide.marshal.xml;

import java.net.URL;

/**
 * Writes a URL as its external form.
 */
public final class URL2Dom extends Text2Dom {
  @Override
  boolean converts(Class objectClass) {
    // URL is final, so this equality test matches every URL instance.
    return objectClass == URL.class;
  }

  @Override
  String toText(Object value, Class objectClass) {
    return ((URL) value).toExternalForm();
  }

  @Override
  Object fromText(String text, Class objectClass) throws Exception {
    return new URL(text);
  }
}
