/*
 * Portuguese text for the wizard and finite-state-machine messages: named int constants give
 * positions into one static Object array, and getContents exposes that array to the
 * ArrayResourceBundle base class. The first entries are exception messages about FSM
 * specifications, state history, state objects and transitions; the later ones are wizard titles,
 * a panel caption and image resource paths. The constants carry the same values as the Portuguese
 * bundle later in this document, so both locales must keep the same order of entries.
 */
package oracle.ide.wizard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final so it cannot be subclassed; every key here is an int index rather than a string.
 */
public final class WizardArb_lv extends ArrayResourceBundle {

  /**
   * Each constant is the zero-based position of its text in contents, so 0 selects the first
   * string; inserting or reordering an entry shifts every later index, and the constants would
   * then need renumbering.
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

  /**
   * Last exception text, closing the run of indices 0 through 26; it concerns an invalid
   * String[][] FSM specification given to a builder.
   */
  public static final int EX_FSMBUILDER_BAD_STRING_SPEC = 26;

  /**
   * From index 27 on, the entries are user-facing wizard text rather than exception messages.
   */
  public static final int INTERACTIVE_PANEL_TITLE = 27;

  public static final int NULL_FSM_IN_CONSTRUCTOR = 28;

  /**
   * Pattern with two placeholders, {0} for the current step and {1} for the total; with 2 and 5
   * the Latvian text reads "2. darbība no 5".
   */
  public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;

  /**
   * Three placeholders joined as "{0} - {1}: {2}", so values A, B, C give "A - B: C"; index 31 is
   * the same form without the third part.
   */
  public static final int FULL_WIZARD_TITLE = 30;

  public static final int WIZARD_TITLE_NO_STEPS = 31;

  /**
   * Indices 32 to 34 all hold the same classpath-style image path, so all three image keys name
   * one picture.
   */
  public static final int IMAGE_GENERIC_WIZARD_1 = 32;

  public static final int IMAGE_GENERIC_WIZARD_2 = 33;

  public static final int IMAGE_GENERIC_WIZARD_3 = 34;

  /**
   * Holds 35 entries, indices 0 through 34, matching the constants one to one; entries 9 and 10
   * double their quotes around {0}, which java.text.MessageFormat renders as single quotes around
   * the substituted state name.
   */
  private static final Object[] contents =
    {
        "FSM instancei jau ir der\u012bga FSM specifik\u0101cija.",
        "Pak\u0101rtotais FSM netika apstr\u0101d\u0101ts pareizi.",
        "Nav noteiktas p\u0101rejas kartes pa\u0161reiz\u0113j\u0101 FSM st\u0101vokl\u012b.",
        "P\u0101reja nav atrasta: {0}",
        "Iek\u0161\u0113ja k\u013c\u016bda: tuk\u0161s v\u0113stures steks, kad __starting v\u0113rt\u012bba bija \"false\".",
        "Iek\u0161\u0113ja k\u013c\u016bda: v\u0113stures stek\u0101 bija ietverts elements, kura tips nebija FSMStateInfo.",
        "P\u0113d\u0113jam v\u0113stures objektam bija j\u0101b\u016bt Null, ta\u010du t\u0101 nebija.",
        "Iek\u0161\u0113jais iz\u0146\u0113mums: prevStateInfo nav tas pats kas prevStateInfo2.",
        "Nav noteiktas ierobe\u017eot\u0101 st\u0101vok\u013ca ma\u0161\u012bnas.",
        "St\u0101voklis ''{0}'' nepast\u0101v \u0161aj\u0101: FSM.",
        "St\u0101voklis ''{0}'' nenor\u0101da uz karti.",
        "Nenoteikta darb\u012bba pa\u0161reiz\u0113jam FSM st\u0101voklim.",
        "FSMState objekts nav FSMState vai String gad\u012bjums.",
        "Nenoteikta p\u0101rejas karte pa\u0161reiz\u0113jam FSM st\u0101voklim.",
        "Neder\u012bga p\u0101rejas karte pa\u0161reiz\u0113j\u0101 FSM st\u0101vokl\u012b.",
        "Nevar izveidot FStMState instanci.",
        "Nevar izmantot nor\u0101d\u012bto FSM st\u0101vok\u013ca objektu.",
        "FSM nav s\u0101kuma st\u0101vok\u013ca.",
        "FSM st\u0101vok\u013ca mezgls nav java.util.Map instance.",
        "FSM st\u0101voklim tr\u016bkst st\u0101vok\u013ca objekta.",
        "St\u0101vok\u013ca objekts nav oracle.ide.panels.Step instance.",
        "FSM st\u0101voklim tr\u016bkst p\u0101rejas kartes.",
        "FSM st\u0101vok\u013ca p\u0101rejas karte nav java.util.Map instance.",
        "St\u0101vok\u013ciem, kas nav beigu st\u0101vok\u013ci, ir vismaz vienai p\u0101rejai.",
        "P\u0101reja beidzas neeso\u0161\u0101 FSM st\u0101vokl\u012b [{0}].",
        "FSM nav beigu st\u0101vok\u013ca.",
        "Neder\u012bga String[][] FSM specifik\u0101cija.",
        "Interakt\u012bvs panelis",
        "Nevar nodot FSM ar v\u0113rt\u012bbu Null uz FSMWizard veidot\u0101ju.",
        "{0}. darb\u012bba no {1}",
        "{0} - {1}: {2}",
        "{0} - {1}",
        "/oracle/ide/wizard/wizard_generic.gif",
        "/oracle/ide/wizard/wizard_generic.gif",
        "/oracle/ide/wizard/wizard_generic.gif"};

  /**
   * Returns the static array itself rather than a copy, so every instance of this bundle shares
   * the same entries.
   */
  protected Object[] getContents() {
    return contents;
  }
}
