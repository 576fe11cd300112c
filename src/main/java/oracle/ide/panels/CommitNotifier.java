package oracle.ide.panels;

/**
 * Something that tells CommitListeners when it commits or cancels.
 */
public interface CommitNotifier {
  void addCommitListener(CommitListener commitListener);

  void removeCommitListener(CommitListener commitListener);
}
