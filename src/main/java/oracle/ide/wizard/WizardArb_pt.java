/*
 * Portuguese counterpart of the Latvian bundle above: the same int constants, with the same
 * values, index one static Object array of Portuguese text, and getContents exposes that array to
 * the ArrayResourceBundle base class. Entries 0 to 26 are exception messages about FSM
 * specifications, history stacks, state objects and transition maps, while entries 27 to 34 are
 * wizard titles, a panel caption and image resource paths. Any entry added here must be added at
 * the same position in every other locale bundle, or the shared constants would select different
 * messages per language.
 */
package oracle.ide.wizard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final class whose keys are int positions, not string names.
 */
public final class WizardArb_pt extends ArrayResourceBundle {

  /**
   * The value of each constant is the zero-based index of its message in contents; for example
   * EX_FSM_TRANSITION_NOT_FOUND is 3 and selects the fourth string, which carries a {0}
   * placeholder for the missing transition.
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
   * Closes the exception block at index 26; the message refers to a malformed String[][] FSM
   * specification.
   */
  public static final int EX_FSMBUILDER_BAD_STRING_SPEC = 26;

  /**
   * Start of the user-interface strings, index 27 onward.
   */
  public static final int INTERACTIVE_PANEL_TITLE = 27;

  public static final int NULL_FSM_IN_CONSTRUCTOR = 28;

  /**
   * Two placeholders: {0} is the current step and {1} the step count, so 3 and 7 give "Passo 3 de
   * 7".
   */
  public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;

  /**
   * With values A, B and C this pattern yields "A - B: C"; index 31 drops the colon and third
   * value, giving "A - B".
   */
  public static final int FULL_WIZARD_TITLE = 30;

  public static final int WIZARD_TITLE_NO_STEPS = 31;

  /**
   * The three image indices 32 to 34 point to the same classpath image path.
   */
  public static final int IMAGE_GENERIC_WIZARD_1 = 32;

  public static final int IMAGE_GENERIC_WIZARD_2 = 33;

  public static final int IMAGE_GENERIC_WIZARD_3 = 34;

  /**
   * 35 entries whose order must match the constants above; entries 9 and 10 use doubled quotes
   * around {0}, which java.text.MessageFormat turns into single quotes surrounding the state name.
   */
  private static final Object[] contents =
    {
        "A inst\u00e2ncia de FSM j\u00e1 tem uma especifica\u00e7\u00e3o de FSM v\u00e1lida.",
        "O sub-FSM n\u00e3o foi tratado corretamente.",
        "Correspond\u00eancia de transi\u00e7\u00e3o nula no estado do FSM atual.",
        "A transi\u00e7\u00e3o n\u00e3o foi encontrada: {0}",
        "Erro Interno: Pilha do hist\u00f3rico vazia quando __starting era false.",
        "Erro Interno: A pilha do hist\u00f3rico cont\u00e9m um elemento que n\u00e3o \u00e9 do tipo FSMStateInfo",
        "O \u00faltimo objeto do hist\u00f3rico deve ser nulo, mas n\u00e3o \u00e9.",
        "Exce\u00e7\u00e3o Interna: prevStateInfo n\u00e3o \u00e9 o mesmo que prevStateInfo2.",
        "Computador de estado finito nulo.",
        "O estado ''{0}'' n\u00e3o existe no FSM.",
        "O estado ''{0}'' n\u00e3o aponta para uma Correspond\u00eancia.",
        "A\u00e7\u00e3o n\u00e3o definida para o estado do FSM atual.",
        "O objeto FSMState n\u00e3o \u00e9 uma inst\u00e2ncia de FSMState ou Cadeia de Caracteres.",
        "Correspond\u00eancia de transi\u00e7\u00e3o n\u00e3o definida para o estado do FSM atual.",
        "A correspond\u00eancia da transi\u00e7\u00e3o \u00e9 inv\u00e1lida no estado do FSM atual.",
        "N\u00e3o \u00e9 poss\u00edvel instanciar o FSMState.",
        "Incapaz de utilizar o objeto de estado do FSM fornecido.",
        "O FSM n\u00e3o tem um estado inicial.",
        "O n\u00f3 do estado do FSM n\u00e3o \u00e9 uma inst\u00e2ncia de java.util.Map.",
        "Falta o objeto de estado no estado do FSM.",
        "O objeto de estado n\u00e3o \u00e9 uma inst\u00e2ncia de oracle.ide.panels.Step.",
        "Falta a Correspond\u00eancia de transi\u00e7\u00e3o no estado do FSM.",
        "A correspond\u00eancia de transi\u00e7\u00e3o do estado do FSM n\u00e3o \u00e9 uma inst\u00e2ncia de java.util.Map.",
        "\u00c9 necess\u00e1rio que os estados n\u00e3o finais tenham, pelo menos, uma transi\u00e7\u00e3o.",
        "A transi\u00e7\u00e3o conduz a um estado do FSM n\u00e3o existente [{0}].",
        "O FSM n\u00e3o tem um estado final.",
        "Especifica\u00e7\u00e3o do FSM de String[][] incorreta.",
        "Sec\u00e7\u00e3o Interativa",
        "N\u00e3o \u00e9 poss\u00edvel transmitir um FSM nulo ao criador do FSMWizard.",
        "Passo {0} de {1}",
        "{0} - {1}: {2}",
        "{0} - {1}",
        "/oracle/ide/wizard/wizard_generic.gif",
        "/oracle/ide/wizard/wizard_generic.gif",
        "/oracle/ide/wizard/wizard_generic.gif"};

  /**
   * Hands back the shared static array, not a copy, so all instances read the same entries.
   */
  protected Object[] getContents() {
    return contents;
  }
}
