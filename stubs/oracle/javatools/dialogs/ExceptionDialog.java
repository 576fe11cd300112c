/*
 * Stand-in for the outside library's oracle.javatools.dialogs.ExceptionDialog: only the member
 * that the project calls, shown through JOptionPane.
 */
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public final class ExceptionDialog {
  private ExceptionDialog() {
  }

  /**
   * Shows throwable and its stack trace in an error dialog over parent; with no display the
   * stack trace goes to standard error.
   */
  public static void showExceptionDialog(Component parent, Throwable throwable) {
    if (GraphicsEnvironment.isHeadless()) {
      throwable.printStackTrace();
      return;
    }
    StringWriter trace = new StringWriter();
    throwable.printStackTrace(new PrintWriter(trace));
    JScrollPane details = new JScrollPane(new JTextArea(trace.toString()));
    details.setPreferredSize(new Dimension(500, 200));
    String message = throwable.getLocalizedMessage();
    JOptionPane.showMessageDialog(parent, new Object[] {message != null ? message : throwable.toString(), details},
      throwable.getClass().getName(), JOptionPane.ERROR_MESSAGE);
  }
}
