/*
 * Builds a three-step order wizard whose state machine sends a plain order from the kind step
 * straight to the name step, and sends a custom order through the size step first. Each panel's
 * onExit stores its answer in the shared Namespace under "kind", "size" or "name". On Finish, the
 * commit listener reads those keys back, builds an Order and has Object2Dom write it as an "order"
 * document to the file named by the only argument. The panels and the listener must agree on these
 * key strings.
 */
package example;

import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Step;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMWizard;

/**
 * A calling program of the library: a wizard of three steps with one branch collects an order in a
 * Namespace and, on Finish, writes it with Object2Dom to the file named on the command line.
 */
public class WizardExample {
  /** The order the wizard collects, written as XML. */
  public static class Order {
    private String _kind;
    private String _size;
    private String _name;

    public String getKind() { return _kind; }
    public void setKind(String kind) { _kind = kind; }
    public String getSize() { return _size; }
    public void setSize(String size) { _size = size; }
    public String getName() { return _name; }
    public void setName(String name) { _name = name; }
  }

  /** Picks a plain or a custom order; a custom order goes through the size step. */
  static class KindPanel extends DefaultTraversablePanel {
    private final JRadioButton _plain = new JRadioButton("Plain order", true);
    private final JRadioButton _custom = new JRadioButton("Custom order (choose a size)");

    KindPanel() {
      setLayout(new GridLayout(0, 1));
      ButtonGroup group = new ButtonGroup();
      group.add(_plain);
      group.add(_custom);
      add(_plain);
      add(_custom);
    }

    /**
     * The returned string is used twice: as the transition name in the FSM table and as the stored
     * kind. So "custom" must match both the table and the test in commit.
     */
    public Object getExitTransition() {
      return _custom.isSelected() ? "custom" : "plain";
    }

    public void onExit(TraversableContext tc) {
      tc.getNamespace().put("kind", getExitTransition());
    }
  }

  static class SizePanel extends DefaultTraversablePanel {
    private final JComboBox _size = new JComboBox(new String[] { "small", "medium", "large" });

    SizePanel() {
      add(new JLabel("Size:"));
      add(_size);
    }

    public void onExit(TraversableContext tc) {
      tc.getNamespace().put("size", _size.getSelectedItem());
    }
  }

  static class NamePanel extends DefaultTraversablePanel {
    private final JTextField _name = new JTextField(20);

    NamePanel() {
      add(new JLabel("Name:"));
      add(_name);
    }

    public void onExit(TraversableContext tc) throws TraversalException {
      // Only forward moves are checked, so the user can go Back with the field empty; the trimmed
      // text is stored either way.
      if (tc.getDirection() == TraversableContext.FORWARD_TRAVERSAL &&
          _name.getText().trim().length() == 0) {
        throw new TraversalException("Please enter a name.");
      }
      tc.getNamespace().put("name", _name.getText().trim());
    }
  }

  public static void main(String[] args) throws Exception {
    if (args.length != 1) {
      System.err.println("usage: WizardExample OUTPUT.xml");
      System.exit(2);
    }
    final File out = new File(args[0]).getAbsoluteFile();
    final Namespace data = new Namespace();
    Step[] steps = {
      new Step("Kind", "Choose the kind of order", new KindPanel()),
      new Step("Size", "Choose a size", new SizePanel()),
      new Step("Name", "Name the order", new NamePanel())
    };
    // In the kind row, each string KindPanel returns is followed by the state it leads to, so
    // "plain" skips the size state. The size row moves on to name with a null transition, and the
    // name row lists none.
    FSM fsm = FSMBuilder.newFSM(new String[][] {
      { "kind", "plain", "name", "custom", "size" },
      { "size", null, "name" },
      { "name" } }, steps);
    FSMWizard wizard = new FSMWizard(fsm, data);
    wizard.addCommitListener(new CommitListener() {
      public void checkCommit(ApplyEvent e) throws TraversalException {
        // Refuses the commit when no non-empty name was stored, apart from NamePanel's own check.
        String name = (String) data.get("name");
        if (name == null || name.isEmpty()) {
          throw new TraversalException("Please enter a name.");
        }
      }

      public void commit(ApplyEvent e) throws TraversalException {
        Order order = new Order();
        order.setKind((String) data.get("kind"));
        // A chosen size stays in the Namespace after the user goes back and picks plain, so it is
        // kept only for a custom kind. For example, custom, large, Back, plain writes a null size.
        order.setSize("custom".equals(order.getKind()) ? (String) data.get("size") : null);
        order.setName((String) data.get("name"));
        try {
          Object2Dom.newInstance().toDocument(order, "order", out.toURI().toURL());
          System.out.println(new String(Files.readAllBytes(out.toPath()), "UTF-8"));
        } catch (IOException ex) {
          // The IOException is rewrapped because commit may throw only TraversalException; the
          // message names the absolute output path.
          throw new TraversalException("Could not write " + out + ": " + ex.getMessage());
        }
      }

      public void rollback(ApplyEvent e) {
      }

      public void cancel(ApplyEvent e) {
        System.out.println("Cancelled; nothing written.");
      }
    });
    wizard.setWizardTitle("New Order");
    WizardDialog dialog = wizard.getDialog((java.awt.Frame) null);
    dialog.runDialog();
    // Reached after both Finish and Cancel, so the exit status is 0 either way; only a wrong
    // argument count exits with 2.
    System.exit(0);
  }
}
