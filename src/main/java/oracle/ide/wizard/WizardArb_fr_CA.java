/*
 * Supplies Canadian French wizard text as one static table of 35 entries that getContents hands
 * out and that callers pick from by int index. Each public constant names one index, so
 * EX_FSM_NULL_FSM, which is 8, selects "FSM nul.". Entries 0 to 28 are error messages about state
 * machine setup and wizard construction, 29 to 31 are title patterns and 32 to 34 are image
 * resource paths.
 */
package oracle.ide.wizard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * French resource bundle for the oracle.ide.wizard package.
 */
public final class WizardArb_fr_CA extends ArrayResourceBundle
{
  /**
   * A constant's value must equal the position of its text in contents; inserting an entry without
   * renumbering every later constant would shift all of them onto the wrong text.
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
   * The text at index 9 writes each apostrophe twice, as MessageFormat patterns need for a literal
   * one, so a state named Start formats as L'état 'Start' n'existe pas dans FSM.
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
   * Index 29 takes two arguments; filled with 2 and 5, "Étape {0} sur {1}" reads "Étape 2 sur 5".
   */
  public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;
  /**
   * Indexes 30 and 31 hold only placeholders and separators, so with A, B and C index 30 yields "A
   * - B: C", and with A and B index 31 yields "A - B".
   */
  public static final int FULL_WIZARD_TITLE = 30;
  public static final int WIZARD_TITLE_NO_STEPS = 31;
  /**
   * Indexes 32 to 34 hold the same slash-rooted resource path, so all three image constants lead
   * to one GIF.
   */
  public static final int IMAGE_GENERIC_WIZARD_1 = 32;
  public static final int IMAGE_GENERIC_WIZARD_2 = 33;
  public static final int IMAGE_GENERIC_WIZARD_3 = 34;

  /**
   * Hands back the static array itself, not a copy, so every call shares one array and a write to
   * any element would change every later lookup.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Element order alone fixes each index; the numbered markers are plain comments and must be
   * moved by hand when an entry moves.
   */
  private static final Object[] contents = new Object[]
  {
    // 00:
    "L'instance FSM a déjà une spécification FSM valide."
    ,
    // 01:
    "Un sous-FSM n'a pas été traité correctement."
    ,
    // 02:
    "Mappage de transition vide dans l'état FSM courant."
    ,
    // 03:
    "Transition introuvable : {0}"
    ,
    // 04:
    "Erreur interne : pile d'historique vide lorsque _starting avait la valeur Faux."
    ,
    // 05:
    "Erreur interne : la pile d'historique contenait un élément dont le type n'était pas FSMStateInfo"
    ,
    // 06:
    "Le dernier objet d'historique devait être vide, mais il ne l'était pas."
    ,
    // 07:
    "Exception interne : prevStateInfo n'est pas identique à prevStateInfo2."
    ,
    // 08:
    "FSM nul."
    ,
    // 09:
    "L''état ''{0}'' n''existe pas dans FSM."
    ,
    // 10:
    "L''état ''{0}'' ne pointe pas vers un mappage."
    ,
    // 11:
    "Action non définie pour l'état FSM courant."
    ,
    // 12:
    "L'objet FSMState n'est pas une instance de FSMState ou String."
    ,
    // 13:
    "Mappage de transition non défini pour l'état FSM courant."
    ,
    // 14:
    "Mappage de transition non valide dans l'état FSM courant."
    ,
    // 15:
    "Impossible d'instancier l'état FSM."
    ,
    // 16:
    "Impossible d'utiliser l'objet d'état FSM indiqué."
    ,
    // 17:
    "FSM n'a pas d'état de début."
    ,
    // 18:
    "Le noeud d'état FSM n'est pas une instance de java.util.Map."
    ,
    // 19:
    "Un objet d'état est manquant dans l'état FSM."
    ,
    // 20:
    "L'objet d'état n'est pas une instance d'oracle.ide.panels.Step."
    ,
    // 21:
    "Un mappage de transition est manquant dans l'état FSM."
    ,
    // 22:
    "Le mappage de transition d'état FSM n'est pas une instance de java.util.Map."
    ,
    // 23:
    "Les états non finals doivent avoir au moins une transition."
    ,
    // 24:
    "La transition permet d''accéder à un état FSM [{0}] inexistant."
    ,
    // 25:
    "FSM n'a pas d'état final."
    ,
    // 26:
    "Spécification de FSM String[][] incorrecte."
    ,
    // 27:
    "Panneau interactif"
    ,
    // 28:
    "Impossible de transmettre un FSM nul au constructeur de FSMWizard."
    ,
    // 29:
    "Étape {0} sur {1}"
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
