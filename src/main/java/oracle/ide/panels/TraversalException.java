package oracle.ide.panels;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Thrown by a panel or commit listener to refuse a move; its message tells the user why.
 */
public class TraversalException extends Exception {
  public TraversalException(String message) {
    super(message);
  }

  /**
   * Shows the message in an error dialog over parent; with no display it goes to standard error.
   */
  public void showMessageDialog(Component parent) {
    if (GraphicsEnvironment.isHeadless()) {
      System.err.println(getMessage());
    } else {
      JOptionPane.showMessageDialog(parent, getMessage(),
        UIManager.getString("OptionPane.messageDialogTitle"), JOptionPane.ERROR_MESSAGE);
    }
  }
}
