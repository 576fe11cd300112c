package oracle.ide.panels;

import java.util.EventObject;

/**
 * Tells a CommitListener that the data is to be checked, committed, rolled back or cancelled.
 */
public class ApplyEvent extends EventObject {
  public ApplyEvent(TraversableContext tc) {
    super(tc);
  }

  /**
   * The context with the flow's data.
   */
  public TraversableContext getTraversableContext() {
    return (TraversableContext) getSource();
  }
}
