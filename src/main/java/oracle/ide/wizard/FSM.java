package oracle.ide.wizard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.panels.Step;

/**
 * A finite state machine for a wizard flow. The spec maps each state ID to a state node: a Map
 * holding the state's Step under STATE, its transitions (a Map from transition to target state
 * ID) under TRANSITIONS and Boolean.TRUE under FINAL when the flow may finish there. The FSM
 * keeps the states it went through, so previousState steps back along the path taken.
 */
public class FSM {
  public static final String STATE = "state";
  public static final String TRANSITIONS = "transitions";
  public static final String FINAL = "final";

  private final Map _states;
  private final Object _startStateID;
  private final Map<Object, FSMStateInfo> _stateInfos = new HashMap<Object, FSMStateInfo>();

  /**
   * The states gone through since reset, the current one last. A null on top means the FSM has
   * gone past a final state (it is halted).
   */
  private final List<FSMStateInfo> _history = new ArrayList<FSMStateInfo>();

  /**
   * @throws IllegalArgumentException with the WizardArb text of what is wrong in the spec.
   */
  public FSM(Map states, Object startStateID) {
    if (states == null || startStateID == null || !states.containsKey(startStateID)) {
      throw badSpec(WizardArb.EX_FSM_NO_START_STATE);
    }
    boolean hasFinal = false;
    for (Iterator it = states.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      if (!(entry.getValue() instanceof Map)) {
        throw badSpec(WizardArb.EX_FSM_BAD_FSMSTATE_NODE);
      }
      Map node = (Map) entry.getValue();
      Object step = node.get(STATE);
      if (step == null) {
        throw badSpec(WizardArb.EX_FSM_MISSING_STATE_OBJ);
      }
      if (!(step instanceof Step)) {
        throw badSpec(WizardArb.EX_FSM_BAD_STATE_OBJ);
      }
      boolean isFinal = Boolean.TRUE.equals(node.get(FINAL));
      Object transitions = node.get(TRANSITIONS);
      if (transitions == null && !isFinal) {
        throw badSpec(WizardArb.EX_FSM_STATE_MISSING_TRANS_MAP);
      }
      if (transitions != null && !(transitions instanceof Map)) {
        throw badSpec(WizardArb.EX_FSM_BAD_TRANS_MAP);
      }
      if (!isFinal && ((Map) transitions).isEmpty()) {
        throw badSpec(WizardArb.EX_FSM_BAD_NON_FINAL_STATE);
      }
      for (Object target : getTransitionMap(node).values()) {
        if (!states.containsKey(target)) {
          throw new IllegalArgumentException(
            WizardArb.format(WizardArb.EX_FSM_TRANSITION_GOES_NOWHERE, target));
        }
      }
      hasFinal |= isFinal;
      _stateInfos.put(entry.getKey(), new FSMStateInfo(entry.getKey(), (Step) step, isFinal));
    }
    if (!hasFinal) {
      throw badSpec(WizardArb.EX_FSM_MISSING_FINAL_STATE);
    }
    _states = states;
    _startStateID = startStateID;
  }

  /**
   * A state node for a spec: step, its transitions (transition to target state ID) and whether
   * the state is final.
   */
  public static Map newStateNode(Step step, Map transitions, boolean isFinal) {
    Map node = new HashMap();
    node.put(STATE, step);
    node.put(TRANSITIONS, transitions);
    node.put(FINAL, Boolean.valueOf(isFinal));
    return node;
  }

  /**
   * The transitions of a state node, from transition to target state ID; empty when it has none.
   */
  public static Map getTransitionMap(Object stateNode) {
    Map transitions = (Map) ((Map) stateNode).get(TRANSITIONS);
    return transitions != null ? transitions : Collections.EMPTY_MAP;
  }

  /**
   * The state node of the state with ID stateID.
   */
  public Object getStateNode(Object stateID) throws FSMTransitionException {
    if (!_states.containsKey(stateID)) {
      throw new FSMTransitionException(WizardArb.format(WizardArb.EX_FSM_STATE_NOT_FOUND, stateID));
    }
    return _states.get(stateID);
  }

  /**
   * Goes back to before the start state: the next nextState gives the start state.
   */
  public void reset() {
    _history.clear();
  }

  /**
   * Moves along transition out of the current state and gives the state reached. Right after
   * reset it gives the start state whatever the transition. From a final state it gives null and
   * the FSM is halted until previousState.
   *
   * @throws FSMTransitionException when the current state has no such transition.
   */
  public FSMStateInfo nextState(Object transition) throws FSMTransitionException {
    FSMStateInfo next = null;
    if (_history.isEmpty()) {
      next = _stateInfos.get(_startStateID);
    } else {
      FSMStateInfo current = _history.get(_history.size() - 1);
      if (current != null && !current.isFinalState()) {
        Map transitions = getTransitionMap(getStateNode(current.getStateID()));
        if (!transitions.containsKey(transition)) {
          throw new FSMTransitionException(
            WizardArb.format(WizardArb.EX_FSM_TRANSITION_NOT_FOUND, transition));
        }
        next = _stateInfos.get(transitions.get(transition));
      }
    }
    _history.add(next);
    return next;
  }

  /**
   * Undoes the last nextState and gives the state the FSM is on then; null when that goes back
   * before the start state.
   */
  public FSMStateInfo previousState() {
    if (!_history.isEmpty()) {
      _history.remove(_history.size() - 1);
    }
    return _history.isEmpty() ? null : _history.get(_history.size() - 1);
  }

  /**
   * True when the FSM has gone past a final state.
   */
  public boolean isHalted() {
    return !_history.isEmpty() && _history.get(_history.size() - 1) == null;
  }

  /**
   * True when the FSM is not yet on any state (after reset).
   */
  public boolean isStarting() {
    return _history.isEmpty();
  }

  /**
   * How many states the path from the start state to the current one holds: 1 on the start state.
   */
  public int getStepNumber() {
    int count = 0;
    for (FSMStateInfo stateInfo : _history) {
      if (stateInfo != null) {
        count++;
      }
    }
    return count;
  }

  public boolean inFinalState() {
    return !_history.isEmpty() && _history.get(_history.size() - 1) != null &&
      _history.get(_history.size() - 1).isFinalState();
  }

  private static IllegalArgumentException badSpec(int key) {
    return new IllegalArgumentException(WizardArb.getString(key));
  }
}
