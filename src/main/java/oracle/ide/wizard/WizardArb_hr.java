/*
 * Holds the Croatian wizard text as a static array of 35 entries, indexed by the public int
 * constants and handed out through getContents. The numbering matches the French, Italian and
 * Lithuanian tables, so one constant selects the same message in each language;
 * EX_FSM_TRANSITION_NOT_FOUND, which is 3, selects "Prijelaz nije pronađen: {0}" here. The first
 * 29 entries are errors about state machines and wizard construction, the next three are title
 * patterns and the last three are image paths.
 */
package oracle.ide.wizard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Croatian resource bundle for the oracle.ide.wizard package.
 */
public final class WizardArb_hr extends ArrayResourceBundle
{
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
   * Doubled apostrophes in the index 9 and 10 patterns stand for single literal apostrophes, so a
   * state named Start gives Stanje 'Start' ne postoji u FSM-u.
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
   * Index 26 names a String[][] specification; the square brackets are plain text, since only
   * braces mark placeholders.
   */
  public static final int EX_FSMBUILDER_BAD_STRING_SPEC = 26;
  public static final int INTERACTIVE_PANEL_TITLE = 27;
  public static final int NULL_FSM_IN_CONSTRUCTOR = 28;

  /**
   * Index 29 fills two slots: with 3 and 7, "Korak {0} od {1}" becomes "Korak 3 od 7".
   */
  public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;
  /**
   * Indexes 30 and 31 contain no Croatian words, only placeholders joined by a dash and a colon,
   * and are identical in the French, Italian and Lithuanian tables.
   */
  public static final int FULL_WIZARD_TITLE = 30;
  public static final int WIZARD_TITLE_NO_STEPS = 31;
  /**
   * Indexes 32, 33 and 34 name one and the same GIF path, so the three image constants cannot
   * yield different pictures from this table.
   */
  public static final int IMAGE_GENERIC_WIZARD_1 = 32;
  public static final int IMAGE_GENERIC_WIZARD_2 = 33;
  public static final int IMAGE_GENERIC_WIZARD_3 = 34;

  /**
   * Returns the contents field directly; the array is shared by all instances and all calls, so no
   * caller should write into it.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Entry order alone fixes each index; the numbered markers are comments and must be updated by
   * hand when an entry moves.
   */
  private static final Object[] contents = new Object[]
  {
    // 00:
    "Za FSM instancu već postoji valjana FSM specifikacija."
    ,
    // 01:
    "Podređeni FSM nije pravilno obrađen."
    ,
    // 02:
    "U trenutnom FSM stanju postoji mapiranje prijelaza koje je null."
    ,
    // 03:
    "Prijelaz nije pronađen: {0}"
    ,
    // 04:
    "Interna pogreška: Prazan stog povijesti kad je __starting false."
    ,
    // 05:
    "Interna pogreška: Stog povijesti sadržavao je element koji ne pripada vrsti FSMStateInfo"
    ,
    // 06:
    "Zadnji prethodni objekt trebao je biti null, ali nije bio."
    ,
    // 07:
    "Interna iznimka: prevStateInfo nije isto kao prevStateInfo2."
    ,
    // 08:
    "Računalo konačnog stanja je null"
    ,
    // 09:
    "Stanje ''{0}'' ne postoji u FSM-u."
    ,
    // 10:
    "Stanje ''{0}'' ne pokazuje na mapiranje."
    ,
    // 11:
    "Nedefinirana akcija za trenutno FSM stanje."
    ,
    // 12:
    "Objekt FSMState nije instanca od FSMState ili String."
    ,
    // 13:
    "Nedefinirano mapiranje prijelaza za trenutno FSM stanje."
    ,
    // 14:
    "Mapiranje prijelaza u trenutnom FSM stanju nije valjano."
    ,
    // 15:
    "FSMState ne može se instancirati."
    ,
    // 16:
    "Ne može se upotrijebiti dani objekt FSM stanja."
    ,
    // 17:
    "FSM nema početno stanje."
    ,
    // 18:
    "Čvor FSM stanja nije instanca od java.util.Map."
    ,
    // 19:
    "Za FSM stanje nedostaje objekt stanja."
    ,
    // 20:
    "Objekt stanja nije instanca od oracle.ide.panels.Step."
    ,
    // 21:
    "Za FSM stanje nedostaje mapiranje prijelaza."
    ,
    // 22:
    "Mapiranje prijelaza FSM stanja nije instanca od java.util.Map."
    ,
    // 23:
    "Stanja koja nisu konačna moraju imati najmanje jedan prijelaz."
    ,
    // 24:
    "Prijelaz ide na nepostojeće FSM stanje [{0}]."
    ,
    // 25:
    "FSM nema konačno stanje."
    ,
    // 26:
    "Netočna FSM specifikacija za String[][]."
    ,
    // 27:
    "Interaktivna ploča"
    ,
    // 28:
    "FSM koji je null ne može se prenijeti u FSMWizard konstruktor."
    ,
    // 29:
    "Korak {0} od {1}"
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
