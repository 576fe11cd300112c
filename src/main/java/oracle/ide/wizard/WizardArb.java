/*
 * Holds the English texts of the wizard package and looks them up by index. A caller passes one of
 * the int constants to getString or format, which turn it into the decimal string key that
 * ArrayResourceBundle parses back into a position in contents. ResourceBundle.getBundle chooses a
 * WizardArb_xx class for the default locale when one exists, so every locale class must keep its
 * entries in the same order. format fills MessageFormat patterns, so a doubled single quote prints
 * as one quote.
 */
package oracle.ide.wizard;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ide.util.ArrayResourceBundle;

/**
 * English (base) resource bundle for the oracle.ide.wizard package. The WizardArb_xx classes
 * hold the same entries, at the same indexes, for other locales.
 */
public final class WizardArb extends ArrayResourceBundle {
  /**
   * These values are array indices, run without gaps from 0 and equal those in the other
   * WizardArb locale classes. Entries 0 to 26 are the FSM error texts; entries with {0} are
   * MessageFormat patterns.
   */
  public static final int EX_FSM_SPEC_ALREADY_SET = 0;
  public static final int EX_FSM_SUBFSM_NOT_HANDLED_PROPERLY = 1;
  public static final int EX_FSM_NULL_TRANSITION_MAP = 2;
  public static final int EX_FSM_TRANSITION_NOT_FOUND = 3;
  public static final int EX_FSM_UNEXPECTED_EMPTY_HISTORY = 4;
  public static final int EX_FSM_BAD_HISTORY_ELEMENT = 5;
  public static final int EX_FSM_NON_NULL_HISTORY_FENCEPOST = 6;
  public static final int EX_FSM_INCONSISTENT_PREV_STATE_INFO = 7;
  public static final int EX_FSM_NULL_FSM = 8;
  /**
   * getStateNode in FSM passes the state ID here, and the quotes around {0} print it in single
   * quotes: format(9, "x") gives "State 'x' does not exist in the FSM."
   */
  public static final int EX_FSM_STATE_NOT_FOUND = 9;
  public static final int EX_FSM_BAD_STATE_REF = 10;
  public static final int EX_FSM_NO_ACTION_DEFINED = 11;
  public static final int EX_FSM_BAD_FSMSTATE_OBJ = 12;
  public static final int EX_FSM_NO_TRANS_MAP = 13;
  public static final int EX_FSM_INVALID_TRANS_MAP = 14;
  public static final int EX_FSM_CANNOT_CREATE_FSMSTATE = 15;
  public static final int EX_FSM_CANNOT_USE_FSMSTATE = 16;
  public static final int EX_FSM_NO_START_STATE = 17;
  public static final int EX_FSM_BAD_FSMSTATE_NODE = 18;
  public static final int EX_FSM_MISSING_STATE_OBJ = 19;
  public static final int EX_FSM_BAD_STATE_OBJ = 20;
  public static final int EX_FSM_STATE_MISSING_TRANS_MAP = 21;
  public static final int EX_FSM_BAD_TRANS_MAP = 22;
  public static final int EX_FSM_BAD_NON_FINAL_STATE = 23;
  public static final int EX_FSM_TRANSITION_GOES_NOWHERE = 24;
  public static final int EX_FSM_MISSING_FINAL_STATE = 25;
  public static final int EX_FSMBUILDER_BAD_STRING_SPEC = 26;
  /**
   * From here on the entries are titles and image paths, not FSM errors.
   */
  public static final int INTERACTIVE_PANEL_TITLE = 27;
  public static final int NULL_FSM_IN_CONSTRUCTOR = 28;
  /**
   * The step number comes first and the count second: format(29, 2, 5) gives "Step 2 of 5".
   */
  public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;
  public static final int FULL_WIZARD_TITLE = 30;
  /**
   * Takes two arguments joined by a dash: format(31, "A", "B") gives "A - B".
   */
  public static final int WIZARD_TITLE_NO_STEPS = 31;
  /**
   * These three entries are resource paths that begin at the root, and all three name the same
   * image in this bundle.
   */
  public static final int IMAGE_GENERIC_WIZARD_1 = 32;
  public static final int IMAGE_GENERIC_WIZARD_2 = 33;
  public static final int IMAGE_GENERIC_WIZARD_3 = 34;

  /**
   * Entry key of the bundle for the default locale.
   */
  public static String getString(int key) {
    // A key outside contents makes handleGetObject return null, so getString then throws
    // MissingResourceException instead of returning null.
    return ResourceBundle.getBundle(WizardArb.class.getName()).getString(Integer.toString(key));
  }

  /**
   * Entry key of the bundle for the default locale, with its {0}, {1}... filled from args.
   */
  public static String format(int key, Object... args) {
    // args fill {0}, {1} and so on in order. A text with no placeholders comes back as it is,
    // except that a doubled quote would still collapse to one.
    return MessageFormat.format(getString(key), args);
  }

  /**
   * ArrayResourceBundle also reads the length of this array for getKeys, so the keys run from "0"
   * to "34".
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Each entry's position is its key. Inserting or removing an entry shifts the text behind every
   * later constant, so a new text needs a new constant at the end and a matching entry in each
   * locale class.
   */
  private static final Object[] contents = {
    "The FSM instance already has a valid FSM specification.",
    "Sub-FSM not handled properly.",
    "Null transition map in the current FSM state.",
    "Transition not found: {0}",
    "Internal error: history stack empty when __starting was false.",
    "Internal error: history stack contained an element not of type FSMStateInfo",
    "Last history object expected to be null, but it is not.",
    "Internal exception: prevStateInfo is not the same as prevStateInfo2.",
    "Null Finite State Machine.",
    "State ''{0}'' does not exist in the FSM.",
    "State ''{0}'' does not point to a Map.",
    "Action not defined for the current FSM state.",
    "The FSMState object is not an instance of FSMState or String.",
    "Transition map not defined for the current FSM state.",
    "Invalid transition map in the current FSM state.",
    "Unable to instantiate the FSMState.",
    "Unable to use the given FSM state object.",
    "The FSM does not have a start state.",
    "The FSM state node is not an instance of java.util.Map.",
    "Missing state object in the FSM state.",
    "The state object is not an instance of oracle.ide.panels.Step.",
    "Missing transition map in the FSM state.",
    "The FSM state transition map is not an instance of java.util.Map.",
    "Non-final states must have at least one transition.",
    "The transition goes to a nonexistent FSM state [{0}].",
    "The FSM does not have a final state.",
    "Bad String[][] FSM specification.",
    "Interactive Panel",
    "Cannot pass a null FSM to the FSMWizard constructor.",
    "Step {0} of {1}",
    "{0} - {1}: {2}",
    "{0} - {1}",
    "/oracle/ide/wizard/wizard_generic.gif",
    "/oracle/ide/wizard/wizard_generic.gif",
    "/oracle/ide/wizard/wizard_generic.gif"
  };
}
