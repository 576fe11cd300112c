/*
 * Stand-in for the outside library's oracle.bali.ewt.help.HelpUtils: only the member that the
 * project calls. The help ID is kept as a client property of the component.
 */
package oracle.bali.ewt.help;

import javax.swing.JComponent;

public final class HelpUtils {
  private static final String HELP_ID = "helpID";

  private HelpUtils() {
  }

  /**
   * Sets the help topic ID of component; null removes it.
   */
  public static void setHelpID(JComponent component, String helpID) {
    component.putClientProperty(HELP_ID, helpID);
  }
}
