package oracle.ide.panels;

/**
 * One step of a wizard flow: its panel, its roadmap label and page title, and the transition the
 * flow is expected to leave it by.
 */
public class Step extends MetaTraversable {
  private final String _stepLabel;
  private final String _pageTitle;
  private Object _expectedTransition;

  /**
   * @param stepLabel the roadmap label, or null to use the page title.
   * @param pageTitle the page title, or null to use the panel's default title.
   */
  public Step(String stepLabel, String pageTitle, Traversable traversable) {
    super(traversable);
    _stepLabel = stepLabel;
    _pageTitle = pageTitle;
  }

  public String getStepLabel() {
    return _stepLabel;
  }

  public String getPageTitle() {
    return _pageTitle;
  }

  /**
   * The transition expected out of this step; null, the default transition, unless set.
   */
  public Object getExpectedTransition() {
    return _expectedTransition;
  }

  public void setExpectedTransition(Object expectedTransition) {
    _expectedTransition = expectedTransition;
  }
}
