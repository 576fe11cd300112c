package oracle.ide.panels;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A JPanel that is its own Traversable. Entering and leaving do nothing, and it leaves by the
 * default (null) transition; subclasses override what they need.
 */
public class DefaultTraversablePanel extends JPanel implements Traversable {
  public Component getComponent() {
    return this;
  }

  public void onEntry(TraversableContext tc) {
  }

  public void onExit(TraversableContext tc) throws TraversalException {
  }

  public Object getExitTransition() {
    return null;
  }

  /**
   * The title shown when the step gives none; null unless a subclass gives one.
   */
  public String getDefaultTitle() {
    return null;
  }
}
