/*
 * Converts File values to and from the text of an element.
 */
package oracle.ide.marshal.xml;

import java.io.File;

/**
 * Writes a File as its path.
 */
public final class File2Dom extends Text2Dom {
  @Override
  boolean converts(Class objectClass) {
    return File.class.isAssignableFrom(objectClass);
  }

  @Override
  String toText(Object value, Class objectClass) {
    // getPath keeps a relative path relative, so it reads back relative too.
    return ((File) value).getPath();
  }

  @Override
  Object fromText(String text, Class objectClass) {
    return new File(text);
  }
}
