/*
 * Supplies Ukrainian wizard text as a fixed array in which each entry's position is its message
 * key. The int constants name those positions, and getContents hands the array to the
 * ArrayResourceBundle base class, so every key must equal the index of its string in contents.
 * Keys 0 to 26 are finite-state-machine error messages, 27 to 31 are titles and labels, and 32 to
 * 34 are image resource paths.
 */
package oracle.ide.wizard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Ukrainian version of the resource bundle.
 */
public final class WizardArb_uk extends ArrayResourceBundle {
    /**
     * Message keys
     */
    // start at 0,  see ArrayResourceBundle

    // fsm exceptions
    public static final int EX_FSM_SPEC_ALREADY_SET = 0;
    public static final int EX_FSM_SUBFSM_NOT_HANDLED_PROPERLY = 1;
    public static final int EX_FSM_NULL_TRANSITION_MAP = 2;
    /**
     * The string at this index carries one placeholder, {0}, which receives the text of the
     * missing transition.
     */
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

    /**
     * Numbering continues from 17 without a gap. The blank line before the matching strings in
     * contents only groups them, since array positions count entries, not source lines.
     */
    public static final int EX_FSM_BAD_FSMSTATE_NODE = 18;
    public static final int EX_FSM_MISSING_STATE_OBJ = 19;
    public static final int EX_FSM_BAD_STATE_OBJ = 20;
    public static final int EX_FSM_STATE_MISSING_TRANS_MAP = 21;
    public static final int EX_FSM_BAD_TRANS_MAP = 22;
    public static final int EX_FSM_BAD_NON_FINAL_STATE = 23;
    /**
     * Its message places the single placeholder {0} inside square brackets, next to the text about
     * a state that does not exist.
     */
    public static final int EX_FSM_TRANSITION_GOES_NOWHERE = 24;
    public static final int EX_FSM_MISSING_FINAL_STATE = 25;
    /**
     * At index 26 this is the last finite-state-machine key; the next group starts at 27.
     */
    public static final int EX_FSMBUILDER_BAD_STRING_SPEC = 26;

    // other stuff
    public static final int INTERACTIVE_PANEL_TITLE = 27;
    /**
     * Although it sits among the general keys, this index holds an error text about passing Null
     * to the FSMWizard constructor.
     */
    public static final int NULL_FSM_IN_CONSTRUCTOR = 28;
    /**
     * The pattern "Крок {0} з {1}" reads as step {0} of {1}, so arguments 2 and 5 would fill it as
     * step 2 of 5.
     */
    public static final int WIZARD_STEP_X_OF_Y_TITLE = 29;
    /**
     * Takes three placeholders, laid out as {0} - {1}: {2}; the key below uses the same layout
     * without the third part.
     */
    public static final int FULL_WIZARD_TITLE = 30;
    public static final int WIZARD_TITLE_NO_STEPS = 31;
    /**
     * All three image keys map to the same gif path, so whichever one is looked up yields the same
     * picture.
     */
    public static final int IMAGE_GENERIC_WIZARD_1 = 32;
    public static final int IMAGE_GENERIC_WIZARD_2 = 33;
    public static final int IMAGE_GENERIC_WIZARD_3 = 34;

    /**
     * Returns the static array itself rather than a copy, so every bundle instance shares one set
     * of entries.
     */
    protected Object[] getContents() { return contents; }

    /**
     * A new message must be appended here at the index of a new constant; inserting one in the
     * middle would shift every later key onto the wrong text. The trailing comma after the last
     * path adds no element.
     */
    private static final Object[] contents =  new Object[] {
        "Екземпляр FSM уже має припустиму специфікацію FSM.",
        "Вкладений кінцевий автомат стану не оброблено як належить.",
        "Null замість відображення переходу в поточному стані кінцевого автомата станів.",
        "Не знайдено перехід: {0}",
        "Внутрішня помилка: порожній стек журналу, коли \"__starting\" має значення \"false\".",
        "Внутрішня помилка: стек журналу містив елементи, що не належать до типу \"FSMStateInfo\"",
        "За прогнозом значення останнього об'єкта журналу мало дорівнювати Null, але виявилося, що це не так.",
        "Внутрішній виняток: значення \"prevStateInfo\" не збігається зі значенням \"prevStateInfo2\".",
        "Null замість кінцевого автомата станів.",
        "У кінцевому автоматі станів немає стану \"{0}\".",
        "Стан \"{0}\" не вказує на відображення.",
        "Невизначена дія для поточного стану кінцевого автомата станів.",
        "Об'єкт \"FSMState\" відмінний від екземпляра об'єкта \"FSMState\" або рядка.",
        "Невизначене відображення переходу для поточного стану кінцевого автомата станів.",
        "Неприпустиме відображення переходу в поточному стані кінцевого автомата станів.",
        "Не вдалося створити екземпляр об'єкта \"FSMState\".",
        "Не вдалося використати заданий об'єкт стану кінцевого автомата станів.",
        "Кінцевий автомат станів не має початкового стану.",

        "Вузол стану кінцевого автомата станів відмінний від екземпляра \"java.util.Map\".",
        "Для стану кінцевого автомата станів бракує об'єкта стану.",
        "Об'єкт стану відмінний від екземпляра об'єкта \"oracle.ide.panels.Step\".",
        "Для стану кінцевого автомата станів бракує відображення переходу.",
        "Відображення переходу стану кінцевого автомата станів відмінне від екземпляра \"java.util.Map\".",
        "В усіх станів, крім кінцевого, має бути принаймні один перехід.",
        "Перехід до ненаявного стану кінцевого автомата станів [{0}].",
        "Кінцевий автомат станів не має кінцевого стану.",
        "Неправильна специфікація кінцевого автомата станів \"String[][]\".",

        "Інтерактивна панель",
        "До конструктора FSMWizard не можна передати Null замість кінцевого автомата станів.",
        "Крок {0} з {1}",
        "{0} - {1}: {2}",
        "{0} - {1}",
        "/oracle/ide/wizard/wizard_generic.gif",
        "/oracle/ide/wizard/wizard_generic.gif",
        "/oracle/ide/wizard/wizard_generic.gif",
    };
}
