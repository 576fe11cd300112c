/*
 * Stand-in for the outside library's oracle.bali.ewt.wizard.WizardDialog: a modal dialog showing
 * a Wizard. It is the panel holding the wizard, put in a window only when the dialog runs, so one
 * can be set up without a display.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class WizardDialog extends JPanel {
  private final Wizard _wizard;
  private final Window _owner;
  private String _title;
  private JDialog _dialog;

  public WizardDialog(Wizard wizard) {
    this(wizard, (Window) null);
  }

  public WizardDialog(Wizard wizard, Frame owner) {
    this(wizard, (Window) owner);
  }

  public WizardDialog(Wizard wizard, Dialog owner) {
    this(wizard, (Window) owner);
  }

  private WizardDialog(Wizard wizard, Window owner) {
    super(new BorderLayout());
    add(wizard, BorderLayout.CENTER);
    _wizard = wizard;
    _owner = owner;
  }

  public String getWizardTitle() {
    return _title;
  }

  public void setWizardTitle(String title) {
    _title = title;
    if (_dialog != null) {
      _dialog.setTitle(title);
    }
  }

  /**
   * Shows the wizard in a modal dialog, on its first page when none is selected, until Finish or
   * Cancel (closing the window cancels).
   *
   * @return true when the wizard was finished.
   */
  public boolean runDialog() {
    _wizard._finished = false;
    if (_wizard.getSelectedPage() == null) {
      _wizard.selectPage(_wizard.getPageAt(0));
    }
    _dialog = new JDialog(_owner, _title, Dialog.ModalityType.APPLICATION_MODAL);
    _dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    _dialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        _wizard.doCancel();
      }
    });
    _dialog.getContentPane().add(this);
    _dialog.pack();
    _dialog.setLocationRelativeTo(_owner);
    _dialog.setVisible(true);
    _dialog.getContentPane().remove(this);
    _dialog = null;
    return _wizard._finished;
  }
}
