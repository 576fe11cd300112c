package oracle.ide.marshal.xml;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes a Set as its items; a Set read with no class named is a HashSet.
 */
public final class Set2Dom extends Collection2Dom {
  public Set2Dom() {
    super(Set.class, HashSet.class);
  }
}
