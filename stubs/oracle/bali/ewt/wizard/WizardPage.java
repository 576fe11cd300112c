/*
 * Stand-in for the outside library's oracle.bali.ewt.wizard.WizardPage: one page of a Wizard,
 * with the members that the project calls and the getters the Wizard shows it by.
 */
package oracle.bali.ewt.wizard;

import java.awt.Component;

public class WizardPage {
  private Component _content;
  private String _label;
  private String _pageTitle;
  private boolean _branching;
  private boolean _valid = true;
  private boolean _canGoBack = true;
  private boolean _canAdvance = true;
  private String _accessibleDescription;
  private Component _initialFocus;
  Wizard _parent;

  /**
   * @param label the page's name in the roadmap.
   * @param pageTitle the title shown above the content.
   */
  public WizardPage(Component content, String label, String pageTitle) {
    _content = content;
    _label = label;
    _pageTitle = pageTitle;
  }

  /**
   * The wizard holding this page, or null.
   */
  public Wizard getParent() {
    return _parent;
  }

  /**
   * The position of this page in its wizard, or -1.
   */
  public int getIndex() {
    return _parent == null ? -1 : _parent.indexOf(this);
  }

  public Component getContent() {
    return _content;
  }

  public void setContent(Component content) {
    _content = content;
    changed();
  }

  public String getLabel() {
    return _label;
  }

  public void setLabel(String label) {
    _label = label;
    changed();
  }

  public String getPageTitle() {
    return _pageTitle;
  }

  public void setPageTitle(String pageTitle) {
    _pageTitle = pageTitle;
    changed();
  }

  /**
   * True when the flow may take more than one way out of this page; the roadmap marks it.
   */
  public boolean isBranching() {
    return _branching;
  }

  public void setBranching(boolean branching) {
    _branching = branching;
    changed();
  }

  /**
   * False when leaving this page was refused; a validated move away is then not made.
   */
  public boolean isValid() {
    return _valid;
  }

  public void setValid(boolean valid) {
    _valid = valid;
    changed();
  }

  /**
   * Whether Back is enabled on this page.
   */
  public boolean getCanGoBack() {
    return _canGoBack;
  }

  public void setCanGoBack(boolean canGoBack) {
    _canGoBack = canGoBack;
    changed();
  }

  /**
   * Whether Next (and Finish) may be enabled on this page.
   */
  public boolean getCanAdvance() {
    return _canAdvance;
  }

  public void setCanAdvance(boolean canAdvance) {
    _canAdvance = canAdvance;
    changed();
  }

  public String getAccessibleDescription() {
    return _accessibleDescription;
  }

  public void setAccessibleDescription(String description) {
    _accessibleDescription = description;
    changed();
  }

  /**
   * The component that gets the focus when this page shows.
   */
  public Component getInitialFocus() {
    return _initialFocus;
  }

  public void setInitialFocus(Component initialFocus) {
    _initialFocus = initialFocus;
    if (_parent != null && _parent.getSelectedPage() == this && initialFocus != null) {
      initialFocus.requestFocusInWindow();
    }
  }

  private void changed() {
    if (_parent != null) {
      _parent.refresh();
    }
  }
}
