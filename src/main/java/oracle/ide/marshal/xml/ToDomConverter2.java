package oracle.ide.marshal.xml;

import org.w3c.dom.Element;

/**
 * A {@link ToDomConverter} that is also given the class loader of the
 * objects being read. {@link Object2Dom} calls the five-argument
 * {@code toObject} of a registered ToDomConverter2.
 */
public interface ToDomConverter2 extends ToDomConverter {
  /**
   * Like {@link ToDomConverter#toObject}, loading the classes of nested
   * objects with {@code loader}.
   */
  boolean toObject(ObjectWrapper wrapper, Element element, Class objectClass, Object2Dom o2d,
                   ClassLoader loader) throws Exception;

  /** Reads with the class loader of {@link Object2Dom}. */
  @Override
  default boolean toObject(ObjectWrapper wrapper, Element element, Class objectClass,
                           Object2Dom o2d) throws Exception {
    return toObject(wrapper, element, objectClass, o2d, Object2Dom.class.getClassLoader());
  }
}
