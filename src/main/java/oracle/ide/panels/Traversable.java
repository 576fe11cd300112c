package oracle.ide.panels;

import java.awt.Component;

/**
 * A panel that a wizard steps through.
 */
public interface Traversable {
  /**
   * The component shown for this panel.
   */
  Component getComponent();

  /**
   * Called when the panel is entered; tc carries the flow's data and the direction.
   */
  void onEntry(TraversableContext tc);

  /**
   * Called when the panel is left; throwing keeps the wizard on this panel.
   */
  void onExit(TraversableContext tc) throws TraversalException;

  /**
   * The transition the flow takes when it leaves this panel forward.
   */
  Object getExitTransition();
}
