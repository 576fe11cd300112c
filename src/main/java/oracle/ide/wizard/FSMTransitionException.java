package oracle.ide.wizard;

/**
 * Thrown when the FSM cannot make a move: the transition or the state asked for does not exist.
 */
public class FSMTransitionException extends Exception {
  public FSMTransitionException(String message) {
    super(message);
  }
}
