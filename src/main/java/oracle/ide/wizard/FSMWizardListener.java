package oracle.ide.wizard;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;

/**
 * Told when an FSMWizard has entered or left a panel.
 */
public interface FSMWizardListener {
  void wizardPanelEntered(Traversable traversable, TraversableContext tc);

  void wizardPanelExited(Traversable traversable, TraversableContext tc);
}
