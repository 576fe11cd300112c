package oracle.ide.marshal.xml;

import java.awt.Color;

/**
 * Writes a Color as its alpha, red, green and blue in hexadecimal
 * ({@code AARRGGBB}); it is read back as a Color.
 */
public final class Color2Dom extends Text2Dom {
  @Override
  boolean converts(Class objectClass) {
    return Color.class.isAssignableFrom(objectClass);
  }

  @Override
  String toText(Object value, Class objectClass) {
    return Integer.toHexString(((Color) value).getRGB());
  }

  @Override
  Object fromText(String text, Class objectClass) {
    return new Color(Integer.parseUnsignedInt(text, 16), true);
  }
}
