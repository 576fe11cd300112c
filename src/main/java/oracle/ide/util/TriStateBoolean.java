package oracle.ide.util;

/**
 * A boolean with a third state, for a check box that is neither checked nor unchecked.
 */
public final class TriStateBoolean {
  public static final TriStateBoolean TRUE = new TriStateBoolean("TRUE");
  public static final TriStateBoolean FALSE = new TriStateBoolean("FALSE");
  public static final TriStateBoolean MIXED = new TriStateBoolean("MIXED");

  private final String _name;

  private TriStateBoolean(String name) {
    _name = name;
  }

  public boolean isTrue() {
    return this == TRUE;
  }

  public String toString() {
    return _name;
  }
}
