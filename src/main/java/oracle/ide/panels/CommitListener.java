package oracle.ide.panels;

import java.util.EventListener;

/**
 * Told when a wizard finishes (checkCommit, then commit, or rollback when a later commit fails)
 * or is cancelled.
 */
public interface CommitListener extends EventListener {
  /**
   * Checks the data before any listener commits; throwing stops the finish.
   */
  void checkCommit(ApplyEvent e) throws TraversalException;

  /**
   * Commits the data; throwing rolls back the listeners already committed.
   */
  void commit(ApplyEvent e) throws TraversalException;

  /**
   * Undoes this listener's commit.
   */
  void rollback(ApplyEvent e);

  /**
   * The wizard was cancelled.
   */
  void cancel(ApplyEvent e);
}
