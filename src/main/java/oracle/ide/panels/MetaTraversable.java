package oracle.ide.panels;

/**
 * Describes a Traversable: the panel and the help ID for it.
 */
public class MetaTraversable {
  private final Traversable _traversable;
  private String _helpID;

  public MetaTraversable(Traversable traversable) {
    _traversable = traversable;
  }

  public Traversable getTraversable() {
    return _traversable;
  }

  public String getHelpID() {
    return _helpID;
  }

  public void setHelpID(String helpID) {
    _helpID = helpID;
  }

  /**
   * The help ID for traversable shown as step: the step's help ID when traversable is the step's
   * own panel, else null.
   */
  public static String findHelpID(Step step, Traversable traversable) {
    return step != null && step.getTraversable() == traversable ? step.getHelpID() : null;
  }
}
