package oracle.ide.marshal.xml;

import java.util.HashMap;

/**
 * A HashMap that stands for another object's state while marshalling.
 * {@link Object2Dom} writes it with the class {@code java.util.HashMap},
 * so it is read back as a plain HashMap.
 */
public class HashMapProxy extends HashMap {
  private static final long serialVersionUID = 1L;
}
