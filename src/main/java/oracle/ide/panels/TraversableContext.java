package oracle.ide.panels;

import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;

/**
 * What a Traversable is given on entry and exit: the flow's data, the direction of the move and
 * the callbacks of the wizard showing it.
 */
public class TraversableContext {
  public static final int FORWARD_TRAVERSAL = 1;
  public static final int BACKWARD_TRAVERSAL = 2;

  private final Namespace _data;
  private final int _direction;
  private WizardCallbacks _wizardCallbacks;

  /**
   * @param direction FORWARD_TRAVERSAL or BACKWARD_TRAVERSAL.
   */
  public TraversableContext(Namespace data, int direction) {
    _data = data;
    _direction = direction;
  }

  public Namespace getNamespace() {
    return _data;
  }

  public int getDirection() {
    return _direction;
  }

  public WizardCallbacks getWizardCallbacks() {
    return _wizardCallbacks;
  }

  public void setWizardCallbacks(WizardCallbacks wizardCallbacks) {
    _wizardCallbacks = wizardCallbacks;
  }
}
