/*
 * Defines the Lithuanian wizard texts as a static 35-entry array, returned by getContents and
 * addressed by the public int constants. The constant EX_FSM_NO_START_STATE, which is 17, picks
 * "FSM neturi pradinės būsenos.". Entries up to 28 describe state machine and wizard construction
 * errors; 29 to 31 are title patterns and 32 to 34 are image paths.
 */
package oracle.ide.wizard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Lithuanian resource bundle for the oracle.ide.wizard package.
 */
public final class WizardArb_lt extends ArrayResourceBundle
{
  /**
   * Every constant must keep its value equal to its entry's position in contents; the French,
   * Croatian and Italian classes use the same numbers.
   */
  public static final int EX_FSM_SPEC_ALREADY_SET = 0;
  public static final int EX_FSM_SUBFSM_NOT_HANDLED_PROPERLY = 1;
  public static final int EX_FSM_NULL_TRANSITION_MAP = 2;
  public static final int EX_FSM_TRANSITION_NOT_FOUND = 3;
  /**
   * Several messages wrap code names in „ and “; these are ordinary characters, not the apostrophe
   * quoting that patterns use, so they print as they stand.
   */
  public static final int EX_FSM_UNEXPECTED_EMPTY_HISTORY = 4;
  public static final int EX_FSM_BAD_HISTORY_ELEMENT = 5;
  public static final int EX_FSM_NON_NULL_HISTORY_FENCEPOST = 6;
  public static final int EX_FSM_INCONSISTENT_PREV_STATE_INFO = 7;
  public static final int EX_FSM_NULL_FSM = 8;
  /**
   * Unlike the French, Croatian and Italian tables, indexes 9 and 10 here put no quotes around the
   * placeholder, so a state named Start gives "Būsenos Start nėra automate FSM."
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
  public static final int INTERACTIVE_PANEL_TITLE = 27;
  public static final int NULL_FSM_IN_CONSTRUCTOR = 28;

  /**
   * Index 29 places its first argument before the word: with 2 and 5, "{0} veiksmas iš {1}" reads
   * "2 veiksmas iš 5", since arguments bind by number, not by position in the text.
   */
  public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;
  /**
   * Indexes 30 and 31 are the same separator-only patterns as in the other locale tables; A, B and
   * C make "A - B: C".
   */
  public static final int FULL_WIZARD_TITLE = 30;
  public static final int WIZARD_TITLE_NO_STEPS = 31;
  /**
   * Indexes 32 to 34 repeat one GIF resource path, so the three image constants give the same
   * picture.
   */
  public static final int IMAGE_GENERIC_WIZARD_1 = 32;
  public static final int IMAGE_GENERIC_WIZARD_2 = 33;
  public static final int IMAGE_GENERIC_WIZARD_3 = 34;

  /**
   * Returns the one static array, never a copy; all callers share it.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Element order fixes each index, and the array must keep 35 entries so that index 34 stays in
   * range.
   */
  private static final Object[] contents = new Object[]
  {
    // 00:
    "FSM egzempliorius jau turi leistiną FSM specifikaciją."
    ,
    // 01:
    "Antrinė FSM nebuvo tinkamai apdorota."
    ,
    // 02:
    "Dabartinės FSM būsenos perėjimo schemos reikšmė yra NULL."
    ,
    // 03:
    "Perėjimas nerastas: {0}"
    ,
    // 04:
    "Vidinė klaida: tuščias istorijos dėklas, kai „__starting“ reikšmė buvo „false“."
    ,
    // 05:
    "Vidinė klaida: istorijos dėkle buvo elementas, kurio tipas nėra „FSMStateInfo“"
    ,
    // 06:
    "Paskutinio istorijos objekto reikšmė turėtų būti neapibrėžta, bet taip nebuvo."
    ,
    // 07:
    "Vidinė išimtis: „prevStateInfo“ nėra tas pats kaip „prevStateInfo2“."
    ,
    // 08:
    "Baigtinio automato reikšmė NULL."
    ,
    // 09:
    "Būsenos {0} nėra automate FSM."
    ,
    // 10:
    "Būsena {0} nenurodo schemos."
    ,
    // 11:
    "Neapibrėžtas dabartinės FSM būsenos veiksmas."
    ,
    // 12:
    "„FSMState“ objektas nėra „FSMState“ egzempliorius ar „String“."
    ,
    // 13:
    "Neapibrėžta dabartinės FSM būsenos perėjimo schema."
    ,
    // 14:
    "Neleistina dabartinės FSM būsenos perėjimo schema."
    ,
    // 15:
    "Nepavyksta sukurti „FSMState“ egzemplioriaus."
    ,
    // 16:
    "Negalima naudoti pateikto FSM būsenos objekto."
    ,
    // 17:
    "FSM neturi pradinės būsenos."
    ,
    // 18:
    "FSM būsenos mazgas nėra „java.util.Map“ egzempliorius."
    ,
    // 19:
    "FSM būsena neturi būsenos objekto."
    ,
    // 20:
    "Šis būsenos objektas nėra „oracle.ide.panels.Step“ egzempliorius."
    ,
    // 21:
    "FSM būsena neturi perėjimo schemos."
    ,
    // 22:
    "FSM būsenos perėjimo schema nėra „java.util.Map“ egzempliorius."
    ,
    // 23:
    "Negalutinės būsenos turi turėti bent vieną perėjimą."
    ,
    // 24:
    "Perėjimas nurodo neegzistuojančią FSM būseną [{0}]."
    ,
    // 25:
    "FSM neturi galutinės būsenos."
    ,
    // 26:
    "Bloga „String[][]“ FSM specifikacija."
    ,
    // 27:
    "Interaktyvusis skydelis"
    ,
    // 28:
    "Negalima perduoti neapibrėžtos FSM reikšmės NULL konstruktoriui FSMWizard."
    ,
    // 29:
    "{0} veiksmas iš {1}"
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
