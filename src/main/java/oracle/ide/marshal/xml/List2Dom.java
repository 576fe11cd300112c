package oracle.ide.marshal.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a List as its items in order; a List read with no class named is
 * an ArrayList.
 */
public final class List2Dom extends Collection2Dom {
  public List2Dom() {
    super(List.class, ArrayList.class);
  }
}
