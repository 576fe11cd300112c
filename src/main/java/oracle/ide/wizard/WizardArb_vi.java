package oracle.ide.wizard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * An ArrayResourceBundle containing the Vietnamese messages used by the
 * wizard framework.
 */
public final class WizardArb_vi extends ArrayResourceBundle {

    // Returned by FSM as error or status message.
    // FSM-thrown exceptions

    /** Indicates FSM specification already set error.
     */
    public static final int EX_FSM_SPEC_ALREADY_SET = 0;
    /** Indicates FSM subFSM not handled properly error.
     */
    public static final int EX_FSM_SUBFSM_NOT_HANDLED_PROPERLY = 1;
    /** Indicates FSM null transition map error.
     */
    public static final int EX_FSM_NULL_TRANSITION_MAP = 2;
    /** Indicates FSM transition not found error.
     */
    public static final int EX_FSM_TRANSITION_NOT_FOUND = 3;
    /** Indicates FSM unexpectedly empty history error.
     */
    public static final int EX_FSM_UNEXPECTED_EMPTY_HISTORY = 4;
    /** Indicates FSM bad history element error.
     */
    public static final int EX_FSM_BAD_HISTORY_ELEMENT = 5;
    /** Indicates FSM non-null history fencepost error.
     */
    public static final int EX_FSM_NON_NULL_HISTORY_FENCEPOST = 6;
    /** Indicates FSM inconsistent previous state info error.
     */
    public static final int EX_FSM_INCONSISTENT_PREV_STATE_INFO = 7;

    /** Indicates null FSM.
     */
    public static final int EX_FSM_NULL_FSM = 8;

    /** Indicates lookup error for FSM state by name.
     */
    public static final int EX_FSM_STATE_NOT_FOUND = 9;
    /** Indicates an FSM state that does not refer to a transition map.
     */
    public static final int EX_FSM_BAD_STATE_REF = 10;
    /** Indicates the FSM state has no action defined for it.
     */
    public static final int EX_FSM_NO_ACTION_DEFINED = 11;
    /** Indicates FSM state object is not a FSMState or String.
     */
    public static final int EX_FSM_BAD_FSMSTATE_OBJ = 12;
    /** Indicates FSM has no transition map for the current state.
     */
    public static final int EX_FSM_NO_TRANS_MAP = 13;
    /** Indicates an invalid transition map for the current state.
     */
    public static final int EX_FSM_INVALID_TRANS_MAP = 14;
    /** Indicates general FSMState creation error.
     */
    public static final int EX_FSM_CANNOT_CREATE_FSMSTATE = 15;
    /** Indicates the given FSM state object cannot be used.
     */
    public static final int EX_FSM_CANNOT_USE_FSMSTATE = 16;
    /** Indicates missing starting state.
     */
    public static final int EX_FSM_NO_START_STATE = 17;

    // Rules-based FSM errors
    /** Indicates an FSM state node is not a java.util.Map.
     */
    public static final int EX_FSM_BAD_FSMSTATE_NODE = 18;
    /** Indicates an FSM state is missing its state object.
     */
    public static final int EX_FSM_MISSING_STATE_OBJ = 19;
    /** Indicates a state object is not an oracle.ide.panels.Step.
     */
    public static final int EX_FSM_BAD_STATE_OBJ = 20;
    /** Indicates an FSM state is missing its transition map.
     */
    public static final int EX_FSM_STATE_MISSING_TRANS_MAP = 21;
    /** Indicates an FSM state transition map is not a java.util.Map.
     */
    public static final int EX_FSM_BAD_TRANS_MAP = 22;
    /** Indicates a non-final state without any transition.
     */
    public static final int EX_FSM_BAD_NON_FINAL_STATE = 23;
    /** Indicates a transition to an FSM state that does not exist.
     */
    public static final int EX_FSM_TRANSITION_GOES_NOWHERE = 24;
    /** Indicates no final state found.
     */
    public static final int EX_FSM_MISSING_FINAL_STATE = 25;
    /** Indicates an invalid String[][] FSM specification.
     */
    public static final int EX_FSMBUILDER_BAD_STRING_SPEC = 26;

    // Interactive panel strings
    /** Title of the interactive panel.
     */
    public static final int INTERACTIVE_PANEL_TITLE = 27;
    /** Indicates a null FSM passed to the FSMWizard constructor.
     */
    public static final int NULL_FSM_IN_CONSTRUCTOR = 28;
    /** Step counter, with the current step {0} and the step count {1}.
     */
    public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;
    /** Wizard title including the step counter.
     */
    public static final int FULL_WIZARD_TITLE = 30;
    /** Wizard title without the step counter.
     */
    public static final int WIZARD_TITLE_NO_STEPS = 31;
    /** Image path for the generic wizard.
     */
    public static final int IMAGE_GENERIC_WIZARD_1 = 32;
    /** Image path for the generic wizard.
     */
    public static final int IMAGE_GENERIC_WIZARD_2 = 33;
    /** Image path for the generic wizard.
     */
    public static final int IMAGE_GENERIC_WIZARD_3 = 34;
    /** Returns the contents of this <code>ArrayResourceBundle</code>.
     *
     * <p>This implementation returns a reference to the static
     * {@link #contents} field.</p>
     *
     * @return  the contents of this <code>ArrayResourceBundle</code>.
     */
    protected Object[] getContents() {
        // Each public constant above is an index into the contents array, so the position of every
        // entry must equal the value of its constant: inserting, removing or reordering an entry
        // shifts every later message onto the wrong key. A new message needs both a constant equal
        // to its position and an entry at that position. Entries with {0}, {1} and {2} are
        // MessageFormat patterns filled by the caller, and ''{0}'' in them yields a literal quote
        // around the argument. Entries 32 to 34 are resource paths rather than text and hold the
        // same image. The same static array is returned on every call.
        return contents;
    }

    /** The contents of this <code>ArrayResourceBundle</code>.
     */
    private static final Object[] contents = {
        /*0*/
        "Ba\u0309n \u01b0\u0301ng du\u0323ng FSM \u0111a\u0303 co\u0301 th\u00f4ng s\u00f4\u0301 ch\u00e2\u0301t l\u01b0\u01a1\u0323ng FSM h\u01a1\u0323p l\u00ea\u0323.",
        /*1*/
        "FSM phu\u0323 kh\u00f4ng \u0111\u01b0\u01a1\u0323c x\u01b0\u0309 ly\u0301 \u0111u\u0301ng ca\u0301ch.",
        /*2*/
        "Ba\u0309n \u0111\u00f4\u0300 chuy\u00ea\u0309n ti\u00ea\u0301p r\u00f4\u0303ng \u01a1\u0309 tra\u0323ng tha\u0301i FSM hi\u00ea\u0323n ta\u0323i.",
        /*3*/
        "Kh\u00f4ng ti\u0300m th\u00e2\u0301y d\u01b0\u0303 li\u00ea\u0323u chuy\u00ea\u0309n ti\u00ea\u0301p: {0}",
        /*4*/
        "L\u00f4\u0303i n\u00f4\u0323i b\u00f4\u0323: Ng\u0103n x\u00ea\u0301p li\u0323ch s\u01b0\u0309 tr\u00f4\u0301ng khi gia\u0301 tri\u0323 __starting la\u0300 false.",
        /*5*/
        "L\u00f4\u0303i n\u00f4\u0323i b\u00f4\u0323: Ng\u0103n x\u00ea\u0301p li\u0323ch s\u01b0\u0309 ch\u01b0\u0301a m\u00f4\u0323t tha\u0300nh ph\u00e2\u0300n kh\u00f4ng pha\u0309i loa\u0323i FSMStateInfo",
        /*6*/
        "\u0110\u00f4\u0301i t\u01b0\u01a1\u0323ng li\u0323ch s\u01b0\u0309 cu\u00f4\u0301i cu\u0300ng \u0111\u01b0\u01a1\u0323c cho la\u0300 r\u00f4\u0303ng nh\u01b0ng kh\u00f4ng pha\u0309i r\u00f4\u0303ng.",
        /*7*/
        "Ngoa\u0323i l\u00ea\u0323 n\u00f4\u0323i b\u00f4\u0323:  prevStateInfo kh\u00f4ng gi\u00f4\u0301ng nh\u01b0 prevStateInfo2.",
        /*8*/
        "Null finite state machine.",
        /*9*/
        "Tra\u0323ng tha\u0301i ''{0}'' kh\u00f4ng t\u00f4\u0300n ta\u0323i trong FSM.",
        /*10*/
        "Tra\u0323ng tha\u0301i ''{0}'' kh\u00f4ng tro\u0309 \u0111\u00ea\u0301n Ba\u0309n \u0111\u00f4\u0300.",
        /*11*/
        "Ha\u0300nh \u0111\u00f4\u0323ng kh\u00f4ng xa\u0301c \u0111i\u0323nh cho tra\u0323ng tha\u0301i FSM hi\u00ea\u0323n ta\u0323i.",
        /*12*/
        "\u0110\u00f4\u0301i t\u01b0\u01a1\u0323ng FSMState kh\u00f4ng pha\u0309i la\u0300 ba\u0309n \u01b0\u0301ng du\u0323ng cu\u0309a FSMState ho\u0103\u0323c Chu\u00f4\u0303i.",
        /*13*/
        "Ba\u0309n \u0111\u00f4\u0300 chuy\u00ea\u0309n ti\u00ea\u0301p kh\u00f4ng xa\u0301c \u0111i\u0323nh cho tra\u0323ng tha\u0301i FSM hi\u00ea\u0323n ta\u0323i.",
        /*14*/
        "Ba\u0309n \u0111\u00f4\u0300 chuy\u00ea\u0309n ti\u00ea\u0301p kh\u00f4ng h\u01a1\u0323p l\u00ea\u0323 \u01a1\u0309 tra\u0323ng tha\u0301i FSM hi\u00ea\u0323n ta\u0323i.",
        /*15*/
        "Kh\u00f4ng th\u00ea\u0309 ta\u0323o \u0111\u00f4\u0301i t\u01b0\u01a1\u0323ng FSMState.",
        /*16*/
        "Kh\u00f4ng th\u00ea\u0309 s\u01b0\u0309 du\u0323ng \u0111\u00f4\u0301i t\u01b0\u01a1\u0323ng tra\u0323ng tha\u0301i FSM \u0111a\u0303 cho.",
        /*17*/
        "FSM kh\u00f4ng co\u0301 nga\u0300y b\u0103\u0301t \u0111\u00e2\u0300u.",
        /*18*/
        "Nu\u0301t tra\u0323ng tha\u0301i FSM kh\u00f4ng pha\u0309i la\u0300 \u0111\u00f4\u0301i t\u01b0\u01a1\u0323ng cu\u0309a java.util.Map.",
        /*19*/
        "Tra\u0323ng tha\u0301i FSM bi\u0323 thi\u00ea\u0301u \u0111\u00f4\u0301i t\u01b0\u01a1\u0323ng tra\u0323ng tha\u0301i.",
        /*20*/
        "\u0110\u00f4\u0301i t\u01b0\u01a1\u0323ng tra\u0323ng tha\u0301i kh\u00f4ng pha\u0309i la\u0300 \u0111\u00f4\u0301i t\u01b0\u01a1\u0323ng cu\u0309a oracle.ide.panels.Step.",
        /*21*/
        "Tra\u0323ng tha\u0301i FSM bi\u0323 thi\u00ea\u0301u Ba\u0309n \u0111\u00f4\u0300 chuy\u00ea\u0309n ti\u00ea\u0301p.",
        /*22*/
        "Ba\u0309n \u0111\u00f4\u0300 chuy\u00ea\u0309n ti\u00ea\u0301p tra\u0323ng tha\u0301i FSM kh\u00f4ng pha\u0309i la\u0300 \u0111\u00f4\u0301i t\u01b0\u01a1\u0323ng cu\u0309a java.util.Map.",
        /*23*/
        "Nh\u01b0\u0303ng tra\u0323ng tha\u0301i kh\u00f4ng pha\u0309i cu\u00f4\u0301i cu\u0300ng pha\u0309i co\u0301 i\u0301t nh\u00e2\u0301t m\u00f4\u0323t gia\u0301 tri\u0323 chuy\u00ea\u0309n ti\u00ea\u0301p.",
        /*24*/
        "Qua\u0301 tri\u0300nh chuy\u00ea\u0309n ti\u00ea\u0301p chuy\u00ea\u0309n sang tra\u0323ng tha\u0301i FSM kh\u00f4ng t\u00f4\u0300n ta\u0323i [{0}].",
        /*25*/
        "FSM kh\u00f4ng co\u0301 tra\u0323ng tha\u0301i cu\u00f4\u0301i cu\u0300ng.",
        /*26*/
        "Chu\u00f4\u0303i kh\u00f4ng h\u01a1\u0323p l\u00ea\u0323[][] Th\u00f4ng s\u00f4\u0301 ch\u00e2\u0301t l\u01b0\u01a1\u0323ng FSM.",
        /*27*/
        "Ba\u0309ng t\u01b0\u01a1ng ta\u0301c",
        /*28*/
        "Kh\u00f4ng th\u00ea\u0309 chuy\u00ea\u0309n FSM r\u00f4\u0303ng \u0111\u00ea\u0301n ha\u0300m d\u01b0\u0323ng FSMWizard.",
        /*29*/
        "B\u01b0\u01a1\u0301c {0}/{1}",
        /*30*/
        "{0} - {1}: {2}",
        /*31*/
        "{0} - {1}",
        /*32*/
        "/oracle/ide/wizard/wizard_generic.gif",
        /*33*/
        "/oracle/ide/wizard/wizard_generic.gif",
        /*34*/
        "/oracle/ide/wizard/wizard_generic.gif",};

}
