package oracle.ide.marshal.xml;

import oracle.javatools.marshal.ToStringManager;

/**
 * Writes a value that {@link ToStringManager} converts (a string, number,
 * boolean, character, class or enum) as its text form.
 */
public final class Object2String2Dom extends Text2Dom {
  @Override
  boolean converts(Class objectClass) {
    return ToStringManager.isConvertible(objectClass);
  }

  @Override
  String toText(Object value, Class objectClass) {
    return ToStringManager.toString(value, objectClass);
  }

  @Override
  Object fromText(String text, Class objectClass) {
    return ToStringManager.fromString(text, objectClass);
  }
}
