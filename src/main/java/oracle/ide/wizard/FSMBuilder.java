package oracle.ide.wizard;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.panels.Step;

/**
 * Builds FSMs for wizard flows.
 */
public final class FSMBuilder {
  private FSMBuilder() {
  }

  /**
   * A straight line through steps: each step leads to the next by its expected transition, and
   * the last is final. The state IDs are "1", "2", and so on.
   */
  public static FSM newFSM(Step[] steps) {
    Map states = new HashMap();
    for (int i = 0; i < steps.length; i++) {
      Map transitions = new HashMap();
      if (i + 1 < steps.length) {
        transitions.put(steps[i].getExpectedTransition(), String.valueOf(i + 2));
      }
      states.put(String.valueOf(i + 1), FSM.newStateNode(steps[i], transitions, i + 1 == steps.length));
    }
    return new FSM(states, "1");
  }

  /**
   * An FSM with one state per row of spec: {stateID, transition, targetStateID, transition,
   * targetStateID, ...}, with steps[i] as the step of row i. The first row is the start state, and
   * a row without transitions is final. A step whose expected transition is null expects its
   * row's first transition. Null is the transition a DefaultTraversablePanel leaves by unless it
   * overrides getExitTransition, so a state with one way out may use it, e.g.
   * <pre>
   *   {{"kind", "simple", "name", "advanced", "options"},
   *    {"options", null, "name"},
   *    {"name"}}
   * </pre>
   *
   * @throws IllegalArgumentException when the spec is not of this form or the FSM is bad.
   */
  public static FSM newFSM(String[][] spec, Step[] steps) {
    Map states = new HashMap();
    for (int i = 0; i < spec.length; i++) {
      String[] row = spec[i];
      if (row == null || row.length % 2 == 0 || spec.length != steps.length) {
        throw new IllegalArgumentException(WizardArb.getString(WizardArb.EX_FSMBUILDER_BAD_STRING_SPEC));
      }
      Map transitions = new LinkedHashMap();
      for (int j = 1; j < row.length; j += 2) {
        transitions.put(row[j], row[j + 1]);
      }
      if (row.length > 1 && steps[i].getExpectedTransition() == null) {
        steps[i].setExpectedTransition(row[1]);
      }
      states.put(row[0], FSM.newStateNode(steps[i], transitions, row.length == 1));
    }
    return new FSM(states, spec.length > 0 ? spec[0][0] : null);
  }
}
