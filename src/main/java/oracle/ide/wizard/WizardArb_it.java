/*
 * Provides the Italian wizard strings through getContents as a fixed array of 35 entries whose
 * positions are named by the public int constants. A caller holding INTERACTIVE_PANEL_TITLE, which
 * is 27, gets "Pannello interattivo". Messages 0 to 28 report faults in state machine
 * specifications, history and construction, while 29 to 31 build wizard titles and 32 to 34 give
 * image resource paths.
 */
package oracle.ide.wizard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Italian resource bundle for the oracle.ide.wizard package.
 */
public final class WizardArb_it extends ArrayResourceBundle
{
  /**
   * These constants carry the same values in the French, Croatian and Lithuanian classes, so they
   * act as a shared key set; changing one value here alone would put this table out of step with
   * the others.
   */
  public static final int EX_FSM_SPEC_ALREADY_SET = 0;
  public static final int EX_FSM_SUBFSM_NOT_HANDLED_PROPERLY = 1;
  public static final int EX_FSM_NULL_TRANSITION_MAP = 2;
  /**
   * Index 3 takes one argument; a missing transition named next prints as "Transizione non
   * trovata: next".
   */
  public static final int EX_FSM_TRANSITION_NOT_FOUND = 3;
  public static final int EX_FSM_UNEXPECTED_EMPTY_HISTORY = 4;
  public static final int EX_FSM_BAD_HISTORY_ELEMENT = 5;
  public static final int EX_FSM_NON_NULL_HISTORY_FENCEPOST = 6;
  public static final int EX_FSM_INCONSISTENT_PREV_STATE_INFO = 7;
  public static final int EX_FSM_NULL_FSM = 8;
  /**
   * Indexes 9 and 10 double their apostrophes for MessageFormat, so a state named Start yields "Lo
   * stato 'Start' non esiste in FSM."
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
  /**
   * Index 26 reads "stringa errata [][]"; the brackets are literal text, not placeholders, because
   * only braces mark arguments.
   */
  public static final int EX_FSMBUILDER_BAD_STRING_SPEC = 26;
  public static final int INTERACTIVE_PANEL_TITLE = 27;
  public static final int NULL_FSM_IN_CONSTRUCTOR = 28;

  public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;
  /**
   * Index 30 joins three arguments as "{0} - {1}: {2}", so A, B and C give "A - B: C"; index 31
   * drops the third part and gives "A - B".
   */
  public static final int FULL_WIZARD_TITLE = 30;
  public static final int WIZARD_TITLE_NO_STEPS = 31;
  /**
   * All three image indexes point at the same GIF resource path, which starts with a slash.
   */
  public static final int IMAGE_GENERIC_WIZARD_1 = 32;
  public static final int IMAGE_GENERIC_WIZARD_2 = 33;
  public static final int IMAGE_GENERIC_WIZARD_3 = 34;

  /**
   * Gives out the static array by reference, so each call returns the identical object and edits
   * to it would reach all users of this bundle.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Built once at class initialization; the element order alone fixes each index, and the numbered
   * markers only mirror it.
   */
  private static final Object[] contents = new Object[]
  {
    // 00:
    "L'istanza FSM contiene già una specifica FSM valida."
    ,
    // 01:
    "FSM secondario non gestito correttamente."
    ,
    // 02:
    "Mappa di transizione nulla nello stato FSM corrente."
    ,
    // 03:
    "Transizione non trovata: {0}"
    ,
    // 04:
    "Errore interno: stack cronologia vuoto quando __starting è impostato su False."
    ,
    // 05:
    "Errore interno: stack cronologia contiene un elemento non del tipo FSMStateInfo"
    ,
    // 06:
    "Ultimo oggetto cronologia previsto nullo, ma non lo è."
    ,
    // 07:
    "Eccezione interna: prevStateInfo non uguale a prevStateInfo2."
    ,
    // 08:
    "FSM (Finite State Machine) nullo."
    ,
    // 09:
    "Lo stato ''{0}'' non esiste in FSM."
    ,
    // 10:
    "Lo stato ''{0}'' non punta a una mappa."
    ,
    // 11:
    "Azione non definita per lo stato FSM corrente."
    ,
    // 12:
    "L'oggetto FSMState non è un'istanza di FSMState o una stringa."
    ,
    // 13:
    "Mappa di transizione non definita per lo stato FSM corrente."
    ,
    // 14:
    "Mappa di transizione non valida nello stato FSM corrente."
    ,
    // 15:
    "Impossibile creare un'istanza FSMState."
    ,
    // 16:
    "Impossibile utilizzare l'oggetto stato FSM fornito."
    ,
    // 17:
    "FSM non dispone di uno stato iniziale."
    ,
    // 18:
    "Il nodo di stato FSM non è un'istanza di java.util.Map."
    ,
    // 19:
    "Oggetto stato mancante nello stato FSM."
    ,
    // 20:
    "L'oggetto stato non è un'istanza di oracle.ide.panels.Step."
    ,
    // 21:
    "Mappa di transizione mancante nello stato FSM."
    ,
    // 22:
    "La mappa di transizione stato FSM non è un'istanza di java.util.Map."
    ,
    // 23:
    "Gli stati non finali devono disporre di almeno una transizione."
    ,
    // 24:
    "La transizione passa a uno stato FSM non esistente [{0}]."
    ,
    // 25:
    "FSM non dispone di uno stato finale."
    ,
    // 26:
    "Specifica FSM di stringa errata [][]."
    ,
    // 27:
    "Pannello interattivo"
    ,
    // 28:
    "Impossibile passare un FSM nullo al costruttore FSMWizard."
    ,
    // 29:
    "Passo {0} di {1}"
    ,
    // 30:
    "{0} - {1}: {2}"
    ,
    // 31:
    "{0} - {1}"
    ,
    // 32:
    "/oracle/ide/wizard/wizard_generic.gif"
    ,
    // 33:
    "/oracle/ide/wizard/wizard_generic.gif"
    ,
    // 34:
    "/oracle/ide/wizard/wizard_generic.gif"
  };
} // -- END OF CLASS
