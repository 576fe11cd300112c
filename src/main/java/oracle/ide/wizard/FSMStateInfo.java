package oracle.ide.wizard;

import java.awt.Component;

import oracle.ide.panels.Step;
import oracle.ide.panels.Traversable;

/**
 * One state of an FSM: its ID, its step and whether it is final. An FSM has one object per state.
 */
public class FSMStateInfo {
  private final Object _stateID;
  private final Step _step;
  private final boolean _final;

  FSMStateInfo(Object stateID, Step step, boolean isFinal) {
    _stateID = stateID;
    _step = step;
    _final = isFinal;
  }

  public Object getStateID() {
    return _stateID;
  }

  public Step getStep() {
    return _step;
  }

  /**
   * True when the flow may finish in this state and goes no further.
   */
  public boolean isFinalState() {
    return _final;
  }

  /**
   * The step's panel, to be shown in parent.
   */
  public Traversable getTraversable(Component parent) {
    return _step.getTraversable();
  }
}
