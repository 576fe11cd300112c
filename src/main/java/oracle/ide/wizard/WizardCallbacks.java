package oracle.ide.wizard;

import java.awt.Component;
import java.awt.Image;

import oracle.ide.panels.CommitNotifier;

/**
 * What a panel may ask of the wizard showing it, reached through its TraversableContext.
 */
public abstract class WizardCallbacks implements CommitNotifier {
  /**
   * Enables or disables the Back, Next and Finish buttons; null leaves the wizard's default.
   */
  public abstract void wizardEnableButtons(Boolean back, Boolean next, Boolean finish);

  /**
   * Asks to pass over the panel being entered, in the direction of the move.
   */
  public abstract void wizardSkipCurrentStep();

  public abstract void wizardUpdateAccessibleDescription(String desc);

  public abstract void wizardUpdateImage(Image image);

  /**
   * Sets the current page's title and roadmap label.
   */
  public abstract void wizardUpdateTitle(String title, Boolean showStepNumber);

  /**
   * Sets the transition expected out of the current step, so the pages ahead follow it.
   */
  public abstract void wizardUpdateExpectedTransition(Object transition);

  /**
   * The component that gets the focus when the current page shows.
   */
  public abstract void wizardSetInitialFocus(Component comp);

  /**
   * Moves to the next page, as the Next button does.
   */
  public abstract void nextPage();

  /**
   * Moves to the previous page, as the Back button does.
   */
  public abstract void previousPage();
}
