/*
 * Drives FSMWizard, which shows one page per Step of an FSM, by clicking its buttons and roadmap
 * list found in the Swing component tree. Panels (P) and commit listeners (L) append lines to the
 * shared log, so each test checks the order of entry, exit, check, commit, rollback and cancel
 * calls. P records the direction in each line, and an exit transition it returns selects the
 * branch. L registers itself with w when constructed, so w must already exist. The last tests
 * check FSMBuilder rejecting bad specs, the localized WizardArb bundles, and FSM stepping forward
 * and back without a wizard.
 */
package oracle.ide.wizard;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.*;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.panels.*;
import oracle.ide.util.Namespace;

import org.junit.Test;

public class FSMWizardTest {
  private final List<String> log = new ArrayList<String>();
  private final Namespace data = new Namespace();
  private FSMWizard w;

  /** A panel logging its entries and exits. */
  class P extends DefaultTraversablePanel {
    /**
     * name is used as the log label, exit as the exit transition, fail as the message thrown from
     * onExit, skip to skip the step on entry, and tc keeps the last context given.
     */
    final String name;
    Object exit;
    String fail;
    boolean skip;
    TraversableContext tc;

    P(String name) {
      this.name = name;
    }

    public void onEntry(TraversableContext tc) {
      this.tc = tc;
      // The direction is appended to the name: forward entries and exits log 1 (e.g. "in a1"),
      // moves made by Back log 2.
      log.add("in " + name + tc.getDirection());
      if (skip) {
        tc.getWizardCallbacks().wizardSkipCurrentStep();
      }
    }

    public void onExit(TraversableContext tc) throws TraversalException {
      // Every exit checks that the wizard passes along the namespace given to its constructor.
      assertSame(data, tc.getNamespace());
      log.add("out " + name + tc.getDirection());
      if (fail != null) {
        // Throwing here keeps the wizard on the current page, as nextAndBack checks.
        throw new TraversalException(fail);
      }
    }

    public Object getExitTransition() {
      return exit;
    }
  }

  /** A commit listener logging its calls; throws from commit when fail. */
  class L implements CommitListener {
    final String name;
    boolean fail;

    L(String name) {
      this.name = name;
      // Registers with the current wizard, so w must be built before any L.
      w.addCommitListener(this);
    }

    public void checkCommit(ApplyEvent e) {
      log.add("check " + name);
    }

    public void commit(ApplyEvent e) throws TraversalException {
      log.add("commit " + name);
      if (fail) {
        throw new TraversalException("no " + name);
      }
    }

    public void rollback(ApplyEvent e) {
      log.add("rollback " + name);
    }

    public void cancel(ApplyEvent e) {
      log.add("cancel " + name);
    }
  }

  private Step[] steps(String... names) {
    Step[] steps = new Step[names.length];
    for (int i = 0; i < names.length; i++) {
      // Each step gets a P with the same name, so panel and shown can map pages back to names.
      steps[i] = new Step(names[i], null, new P(names[i]));
    }
    return steps;
  }

  private P panel(int index) {
    return (P) w.getPageAt(index).getContent();
  }

  private String pages() {
    String s = "";
    // Stops when getPageAt returns null; a trailing "*" marks a branching page, e.g. "kind* opts
    // name".
    for (int i = 0; w.getPageAt(i) != null; i++) {
      s += w.getPageAt(i).getLabel() + (w.getPageAt(i).isBranching() ? "* " : " ");
    }
    return s.trim();
  }

  private String shown() {
    return ((P) w.getSelectedPage().getContent()).name;
  }

  /**
   * Depth-first search for the first component of the type with the given text; with text null the
   * AbstractButton cast is never reached, which lets roadmap look up a JList.
   */
  private <T extends Component> T find(Container c, Class<T> type, String text) {
    for (Component k : c.getComponents()) {
      if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) {
        return type.cast(k);
      }
      T found = k instanceof Container ? find((Container) k, type, text) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private AbstractButton button(String text) {
    return find(w, AbstractButton.class, text);
  }

  private void click(String text) {
    // doClick(0) fires the button at once with no pressed-state delay.
    button(text).doClick(0);
  }

  private void roadmap(int index) {
    find(w, JList.class, null).setSelectedIndex(index);
  }

  /**
   * Three digits for Back, Next and Finish; on a first page that is not the last it reads "011".
   */
  private String enabled() {
    String s = "";
    for (String b : new String[] {"< Back", "Next >", "Finish"}) {
      s += button(b).isEnabled() ? "1" : "0";
    }
    return s;
  }

  /**
   * Swaps System.err for a buffer and restores it in finally, since traversal and commit failures
   * are printed there rather than thrown.
   */
  private String stderr(Runnable r) {
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setErr(new PrintStream(out, true));
    try {
      r.run();
    } finally {
      System.setErr(err);
    }
    return out.toString();
  }

  private FSMWizard branching() {
    // Each row is a state, then pairs of transition and target: kind goes to name on "simple" and
    // to opts on "advanced"; opts goes to name on a null transition; name has no transitions.
    return w = new FSMWizard(FSMBuilder.newFSM(new String[][] {
      {"kind", "simple", "name", "advanced", "opts"}, {"opts", null, "name"}, {"name"}},
      steps("kind", "opts", "name")), data);
  }

  @Test
  public void createListsPagesAndEntersFirst() {
    w = new FSMWizard(steps("a", "b", "c"), data);
    assertEquals("a b c", pages());
    // Building the wizard already enters the first panel moving forward.
    assertEquals("[in a1]", log.toString());
    assertSame(data, panel(0).tc.getNamespace());
    assertEquals("1", w.getSelectedPage().getPageTitle());
    branching();
    // Before any choice, the page list runs kind straight to name, without opts.
    assertEquals("kind* name", pages());

    Locale locale = Locale.getDefault();
    // Switches to Italian to check that the null-FSM message comes from the localized bundle; the
    // default locale is restored in finally.
    Locale.setDefault(Locale.ITALIAN);
    try {
      new FSMWizard((FSM) null, data);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Impossibile passare un FSM nullo al costruttore FSMWizard.", e.getMessage());
    } finally {
      Locale.setDefault(locale);
    }
    try {
      new FSMWizard(steps("a"), null);
      fail();
    } catch (IllegalArgumentException e) {
    }

    w.setWizardTitle("T");
    // Both owner types give the same dialog, and a title set after creation still reaches it.
    WizardDialog dialog = w.getDialog((Frame) null);
    assertSame(dialog, w.getDialog((Dialog) null));
    assertEquals("T", dialog.getWizardTitle());
    w.setWizardTitle("U");
    assertEquals("U", dialog.getWizardTitle());
  }

  @Test
  public void nextAndBack() {
    w = new FSMWizard(steps("a", "b", "c"), data);
    w.addFSMWizardListener(new FSMWizardListener() {
      public void wizardPanelEntered(Traversable t, TraversableContext tc) {
        log.add("entered " + ((P) t).name);
      }

      public void wizardPanelExited(Traversable t, TraversableContext tc) {
        log.add("exited " + ((P) t).name);
      }
    });
    assertEquals("011", enabled());
    log.clear();
    click("Next >");
    // On Next the panel's onExit runs before the listener's exited call, then onEntry before
    // entered.
    assertEquals("[out a1, exited a, in b1, entered b]", log.toString());
    assertEquals("111", enabled());
    click("Next >");
    // On the last page Next is off while Back and Finish are on.
    assertEquals("101", enabled());
    log.clear();
    click("< Back");
    assertEquals("[out c2, exited c, in b2, entered b]", log.toString());
    panel(1).fail = "Name missing";
    // The failing exit prints its message and the wizard stays on b.
    assertTrue(stderr(() -> click("Next >")).contains("Name missing"));
    assertEquals("b", shown());
    panel(1).fail = null;
    click("Next >");
    log.clear();
    w.dispose();
    // dispose triggers no exit or listener callbacks.
    assertEquals("[]", log.toString());
  }

  @Test
  public void branchFollowsExitTransition() {
    branching();
    // kind returning "advanced" sends Next to opts and inserts opts into the page list.
    panel(0).exit = "advanced";
    click("Next >");
    assertEquals("opts", shown());
    assertEquals("kind* opts name", pages());
    click("Next >");
    assertEquals("name", shown());
    click("< Back");
    click("< Back");
    // Going back and choosing "simple" takes opts out of the list again and goes straight to name.
    panel(0).exit = "simple";
    click("Next >");
    assertEquals("kind* name", pages());
    assertEquals("name", shown());
  }

  @Test
  public void roadmapJumps() {
    w = new FSMWizard(steps("a", "b", "c", "d"), data);
    // Selecting a roadmap entry jumps there directly, and Back from c lands on b, not on a.
    roadmap(2);
    assertEquals("c", shown());
    click("< Back");
    assertEquals("b", shown());
    roadmap(3);
    assertEquals("d", shown());
    roadmap(0);
    assertEquals("a", shown());
    assertEquals("011", enabled());
    click("Next >");
    assertEquals("b", shown());
  }

  @Test
  public void skippedStepIsPassedOver() {
    w = new FSMWizard(steps("a", "b", "c"), data);
    // b asks to be skipped on entry, so Next from a reaches c, and Back from c passes over b to a
    // as well.
    panel(1).skip = true;
    click("Next >");
    assertEquals("c", shown());
    click("< Back");
    assertEquals("a", shown());
  }

  @Test
  public void finishCommitsOrRollsBack() {
    w = new FSMWizard(steps("a"), data);
    new L("1");
    L second = new L("2");
    new L("3");
    second.fail = true;
    assertTrue(stderr(() -> click("Finish")).contains("no 2"));
    // Checks run in reverse registration order, then commits; when 2 fails only 3, already
    // committed, is rolled back and 1 is never committed. subList drops the initial "in a1".
    assertEquals("[out a1, check 3, check 2, check 1, commit 3, commit 2, rollback 3]",
                 log.subList(1, log.size()).toString());
    // A failed commit leaves the page marked invalid; a successful finish below makes it valid
    // again.
    assertFalse(w.getSelectedPage().isValid());
    second.fail = false;
    log.clear();
    click("Finish");
    assertEquals("[out a1, check 3, check 2, check 1, commit 3, commit 2, commit 1]", log.toString());
    assertTrue(w.getSelectedPage().isValid());
  }

  @Test
  public void cancelTellsListeners() {
    w = new FSMWizard(steps("a", "b"), data);
    new L("1");
    new L("2");
    log.clear();
    click("Cancel");
    // Cancel reaches listeners in reverse registration order.
    assertEquals("[cancel 2, cancel 1]", log.toString());
  }

  @Test
  public void panelCallbacks() {
    branching();
    WizardCallbacks wc = panel(0).tc.getWizardCallbacks();
    WizardPage page = w.getSelectedPage();
    wc.wizardEnableButtons(false, false, false);
    assertEquals("000", enabled());
    wc.wizardEnableButtons(null, null, false);
    // null for Back and Next does not keep the previous state: on this first page Next comes back
    // on and Back stays off.
    assertEquals("010", enabled());
    wc.wizardUpdateTitle("T", null);
    wc.wizardUpdateAccessibleDescription("D");
    JLabel focus = new JLabel();
    wc.wizardSetInitialFocus(focus);
    // With a null second argument the new title also becomes the page label.
    assertEquals("T T D", page.getPageTitle() + " " + page.getLabel() + " " + page.getAccessibleDescription());
    assertSame(focus, page.getInitialFocus());
    // Changing the expected transition updates the listed pages without moving off kind.
    wc.wizardUpdateExpectedTransition("advanced");
    assertEquals("T* opts name", pages());
    panel(0).exit = "advanced";
    // nextPage and previousPage act like the buttons; exit is "advanced" so Next goes to opts.
    wc.nextPage();
    assertEquals("opts", shown());
    wc.previousPage();
    assertEquals("kind", shown());
    wc.wizardUpdateExpectedTransition("simple");
    assertEquals("T* name", pages());

    L kept = new L("1");
    L removed = new L("2");
    wc.removeCommitListener(removed);
    wc.addCommitListener(kept);
    log.clear();
    click("Cancel");
    // The removed listener gets no cancel, while kept, added a second time, is cancelled twice.
    assertEquals("[cancel 1, cancel 1]", log.toString());
  }

  @Test
  public void badSpecsAndBundles() {
    // An empty spec, two states each leading only to the other, a target x that is not a state,
    // and a row whose transition has no target; each must fail with the message at the matching
    // key, formatted with "x".
    String[][][] specs = {{}, {{"a", null, "b"}, {"b", null, "a"}}, {{"a", null, "x"}, {"b"}}, {{"a", "b"}}};
    int[] keys = {17, 25, 24, 26};
    for (int i = 0; i < specs.length; i++) {
      try {
        // Arrays.copyOf trims the two steps to one per spec row.
        FSMBuilder.newFSM(specs[i], Arrays.copyOf(steps("a", "b"), specs[i].length));
        fail();
      } catch (IllegalArgumentException e) {
        assertEquals(WizardArb.format(keys[i], "x"), e.getMessage());
      }
    }
    Map states = new HashMap();
    // A non-final state a with an empty transition map next to a final b must be rejected by the
    // FSM constructor itself.
    states.put("a", FSM.newStateNode(steps("a")[0], new HashMap(), false));
    states.put("b", FSM.newStateNode(steps("b")[0], null, true));
    try {
      new FSM(states, "a");
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals(WizardArb.getString(23), e.getMessage());
    }

    // A no-fallback control with class format only accepts class bundles and never falls back to
    // the default locale.
    ResourceBundle.Control control = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS);
    for (String tag : "fr_CA hr it lt lv pt uk vi de".split(" ")) {
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.ide.wizard.WizardArb",
        Locale.forLanguageTag(tag.replace('_', '-')), control);
      // Each listed locale resolves to its own WizardArb_ class except de, which gets the base
      // bundle.
      assertEquals(tag.equals("de") ? "WizardArb" : "WizardArb_" + tag, bundle.getClass().getSimpleName());
      // Every bundle has 35 keys, and key "31" holds the same pattern in all of them.
      assertEquals(35, Collections.list(bundle.getKeys()).size());
      assertEquals("{0} - {1}", bundle.getString("31"));
    }
  }

  @Test
  public void resetStartsAgain() {
    w = new FSMWizard(steps("a", "b", "c"), data);
    click("Next >");
    click("Next >");
    w.reset();
    // After reset no page is selected; the roadmap then re-enters a moving forward with first-page
    // button states.
    assertNull(w.getSelectedPage());
    log.clear();
    roadmap(0);
    assertEquals("[in a1]", log.toString());
    assertEquals("011", enabled());
    click("Next >");
    assertEquals("b", shown());
  }

  @Test
  public void fsmStepsBackAlongItsPath() throws Exception {
    FSM fsm = FSMBuilder.newFSM(steps("a", "b"));
    assertTrue(fsm.isStarting());
    // From the start an arbitrary label moves to a; null then moves on to the final state b.
    FSMStateInfo a = fsm.nextState("any");
    FSMStateInfo b = fsm.nextState(null);
    assertTrue(fsm.inFinalState());
    // Another nextState in the final state returns null and halts the FSM.
    assertNull(fsm.nextState(null));
    assertTrue(fsm.isHalted());
    // previousState returns the states along the path taken, with the step number dropping from 2
    // to 1.
    assertSame(b, fsm.previousState());
    assertEquals(2, fsm.getStepNumber());
    assertSame(a, fsm.previousState());
    assertEquals(1, fsm.getStepNumber());
    try {
      // From a, an unknown transition throws FSMTransitionException with the key-3 message naming
      // it.
      fsm.nextState("other");
      fail();
    } catch (FSMTransitionException e) {
      assertEquals(WizardArb.format(3, "other"), e.getMessage());
    }
    // Stepping back past the first state returns null and the FSM is at its start again.
    assertNull(fsm.previousState());
    assertTrue(fsm.isStarting());
  }
}
