/*
 * A Swing wizard whose pages follow the states of an FSM. The constructor walks the FSM along each
 * step's expected transition to build one page per state, then resets the FSM. Every page change
 * goes through selectPage. It exits the current panel, moves the FSM (or, on finish, runs the
 * commit listeners), and selects the target page only if its state is the one the FSM reached.
 * Then setSelectedPage enters the new panel. Panels call back through the WC adapter to set
 * buttons, skip a step or change the expected transition, which rebuilds the pages ahead.
 * _direction, _gotoStateInfo, _expstateInfo and _curFsmStateInfo carry state between these calls.
 */
package oracle.ide.wizard;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.event.EventListenerList;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.CommitNotifier;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.MetaTraversable;
import oracle.ide.panels.Step;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.ModelUtil;

public final class FSMWizard extends Wizard implements CommitNotifier {

  /**
   * The state machine driving the wizard pages.
   */
  private final FSM _fsm;

  /**
   * A namespace to hold data from the flow.
   */
  private final Namespace _data;

  /**
   * All the callbacks on the wizard for the panels.
   */
  private final WizardCallbacks _wc;

  /**
   * The dialog for the wizard.
   */
  private WizardDialog _dialog;

  /**
   * State whose panel was last entered; gotoPanel sets it and reset clears it. While it is null,
   * exitCurrentPanel calls no onExit and a forward move starts the FSM with a null transition.
   */
  private FSMStateInfo _curFsmStateInfo;

  /**
   * Created on the first addCommitListener; while null, finish and cancel skip the listener loops.
   */
  private EventListenerList _commitListeners;
  /**
   * Notified after each panel exit and entry. Null listeners are ignored, and a listener added
   * twice is notified twice.
   */
  private ArrayList<FSMWizardListener> _wizardListeners;

  /**
   * Flag indicating that current step needs to be skipped.
   */
  private boolean _skipCurStep;

  /**
   * The Wizard Title
   */
  private String _wizardTitle;

  /**
   * Traversal direction: 0 random forward, 1 forward, 2 backward,
   * 3 random backward.
   */
  private int _direction;

  /**
   * Stays true until _populatePages has added every page, so selectPage does nothing while the
   * constructor builds the page list.
   */
  private boolean _dontSelect = true;

  /**
   * Keyed by FSMStateInfo, so a state that comes back after a branch change reuses its page and
   * component instead of creating new ones.
   */
  private Map _pagePool = new HashMap();

  /**
   * State the FSM reached during the last validation. selectPage clears it first and then selects
   * only a page whose state is this same instance; setSelectedPage passes it to gotoPanel as the
   * state to enter.
   */
  private FSMStateInfo _gotoStateInfo;
  private boolean _disposed;
  /**
   * Target state of a roadmap jump, read by the random-forward and random-backward walks in
   * _canTraverseFSM.
   */
  private FSMStateInfo _expstateInfo = null;

  private static final Color[] WIZARD_HEADER_GRADIENT = {
    new Color(0xfe, 0xfe, 0xfe),
    new Color(0xce, 0xdf, 0xe6),
  };

  /**
   * Extra _direction values for jumps to pages that are not adjacent. They are mapped to plain
   * forward or backward before any TraversableContext is built.
   */
  private static final int RANDOM_FORWARD = 0;
  private static final int RANDOM_BACKWARD = 3;

  public FSMWizard(Step[] steps, Namespace data) {
    this(FSMBuilder.newFSM(steps), data);
  }

  /**
   * The FSM is reset before the page walk so that it starts from the first state. It is reset
   * again afterwards because the walk leaves it at the last state, and the first selection must
   * step from the start.
   */
  public FSMWizard(FSM fsm, Namespace data) {
    if (fsm == null) {
      throw new IllegalArgumentException(WizardArb.getString(WizardArb.NULL_FSM_IN_CONSTRUCTOR));
    }

    if (data == null) {
      throw new IllegalArgumentException("FSMWizard data cannot be null.");
    }

    fsm.reset();
    _fsm = fsm;
    _data = data;
    _wc = new WC();

    _populatePages();

    fsm.reset();
    // With no page selected, the direction is forward: the FSM goes to nextState(null), and page 0
    // is selected only if that state is page 0's state.
    selectPage(getPageAt(0));
    setRoadmapVisible(true);
    setHeaderGradientBackground(WIZARD_HEADER_GRADIENT);
  }

  /**
   * The title is kept so that getDialogImpl can apply it to a dialog created later.
   */
  public void setWizardTitle(String wizardTitle) {
    _wizardTitle = wizardTitle;
    if (_dialog != null) {
      _dialog.setWizardTitle(wizardTitle);
    }
  }

  /**
   * @deprecated The step number is no longer shown; this setting is ignored.
   */
  @Deprecated
  public void setShowStepNumber(boolean showStepNumber) {
    // The step number is no long shown on the wizard header bar.
  }

  /**
   * Returns true whatever was passed to setShowStepNumber.
   */
  public boolean getShowStepNumber() {
    // The step number is no long shown on the wizard header bar.
    return true;
  }

  /**
   * <b>Not used</b>
   */
  public void setWelcomePageAdded(boolean pageAdded) {
    // We no longer provide a welcome page to add in the wizard.
  }

  /**
   * <b>Not used</b>
   */
  public void setFinishPageAdded(boolean pageAdded) {
    // We no longer provide a finish page
  }

  @Override
  public void setLogoImage(Image image) {
    super.setLogoImage(image);
  }

  @Override
  public void addCommitListener(CommitListener commitListener) {
    if (_commitListeners == null) {
      _commitListeners = new EventListenerList();
    }

    _commitListeners.add(CommitListener.class, commitListener);
  }

  @Override
  public void removeCommitListener(CommitListener commitListener) {
    if (_commitListeners != null) {
      _commitListeners.remove(CommitListener.class, commitListener);
    }
  }

  public void addFSMWizardListener(FSMWizardListener listener) {
    if (listener != null) {
      if (_wizardListeners == null) {
        _wizardListeners = new ArrayList<FSMWizardListener>();
      }
      _wizardListeners.add(listener);
    }
  }

  public void removeFSMWizardListener(FSMWizardListener listener) {
    if (listener != null && _wizardListeners != null) {
      _wizardListeners.remove(listener);
    }
  }

  /**
   * The image change will be ignored.
   */
  public void updateImage(Image newImage) {
  }

  /**
   * A dialog that already exists is reused, so the parent only matters on the first call.
   */
  public WizardDialog getDialog(Frame parent) {
    return getDialogImpl(parent, null);
  }

  public WizardDialog getDialog(Dialog parent) {
    return getDialogImpl(null, parent);
  }

  public void setDialog(WizardDialog dialog) {
    _dialog = dialog;
  }

  /**
   * After disposal, _addPage returns null instead of adding pages.
   */
  @Override
  public void dispose() {
    super.dispose();
    _disposed = true;
  }

  public boolean isDisposed() {
    return _disposed;
  }

  /**
   * Clearing the current state means the next selection runs no onExit on a panel from before the
   * reset.
   */
  @Override
  public void reset() {
    super.reset();

    _fsm.reset();
    _curFsmStateInfo = null;
  }

  /**
   * Go to the previous panel.
   */
  protected void doPrevious() {
    // Because the target is the previous page, selectPage treats this as backward traversal and
    // steps the FSM back.
    WizardPage previous = getPreviousPage(getSelectedPage());
    if (previous != null) {
      selectPage(previous, true);
    }
  }

  /**
   * Go to the next panel.
   */
  protected void doNext() {
    WizardPage next = getNextPage(getSelectedPage());
    if (next != null) {
      selectPage(next, true);
    }
  }

  @Override
  protected void doFinish() {
    // Forward direction gives the current panel a forward context for onExit; the base finish runs
    // only if exit and every commit check pass.
    _direction = TraversableContext.FORWARD_TRAVERSAL;

    if (_validateFSMState(true)) {
      super.doFinish();
    }
  }

  @Override
  protected void doCancel() {
    if (_commitListeners != null) {
      ApplyEvent commitEvent = null;
      // All listeners share one cancel event, created on first use, whose context carries backward
      // traversal. Arrays.asList is backed by the array, so reversing the list reorders the array
      // itself.
      EventListener[] listeners = _commitListeners.getListeners(CommitListener.class);
      // getListeners gives the newest first; put them in the order added.
      Collections.reverse(Arrays.asList(listeners));

      for(int i = listeners.length - 1; i >= 0; i--) {
        if (commitEvent == null) {
          TraversableContext tc = new TraversableContext(_data, TraversableContext.BACKWARD_TRAVERSAL);
          tc.setWizardCallbacks(_wc);
          commitEvent = new ApplyEvent(tc);
        }

        try {
          ((CommitListener)listeners[i]).cancel(commitEvent);
        } catch (RuntimeException re) {
          // A listener that fails is reported and the loop goes on, so the later listeners still
          // get cancel and the dialog still closes.
          ExceptionDialog.showExceptionDialog(this, re);
        }
      }
    }
    super.doCancel();
  }

  @Override
  protected void selectPage(WizardPage page, boolean doValidate) {
    if (_dontSelect) {
      return;
    }

    // A null page goes straight to the base class, with no validation or FSM move.
    if (page == null) {
      super.selectPage(page, doValidate);
      return;
    }

    WizardPage selectedPage = getSelectedPage();
    
    // Example with pages A, B, C, D and B selected: C is forward, A is backward, D is random
    // forward. With D selected, choosing A or B is random backward.
    if(selectedPage != null && page != getNextPage(selectedPage)) {
      if (page == getPreviousPage(selectedPage)) {
        _direction = TraversableContext.BACKWARD_TRAVERSAL;
      } else if (page.getIndex() > selectedPage.getIndex()) {
        _direction = RANDOM_FORWARD;
        // Pages this class adds are FSMWizardPage instances, so the cast gets the state the jump
        // walk must reach.
        _expstateInfo = ((FSMWizardPage)page)._stateInfo;
      } else {
        _direction = RANDOM_BACKWARD;
        _expstateInfo = ((FSMWizardPage)page)._stateInfo;
      }
    } else {
      _direction = TraversableContext.FORWARD_TRAVERSAL;
    }

    // Cleared so that a state from an earlier call can never match the target page if this
    // validation fails to set it.
    _gotoStateInfo = null;
    if(! _validateFSMState(false)) {
      return;
    }

    // The page is looked up again because leaving the current panel may change its exit
    // transition. updateExpectedTransition then replaces the pages after it, so the old next page
    // may be gone.
    if (selectedPage != null) {
      if (_direction == TraversableContext.FORWARD_TRAVERSAL) {
        page = getNextPage(selectedPage);
      } else if (_direction == TraversableContext.BACKWARD_TRAVERSAL) {
        page = getPreviousPage(selectedPage);
      }
    }      
    
    // Only select the page if it matches the state the FSM moved to.
    if(((FSMWizardPage)page).getStateInfo() != _gotoStateInfo) {
      return;
    }

    super.selectPage(page, doValidate);
    // Runs after the new panel's onEntry, so a skip request made there takes effect at once.
    _checkSkipThisPage(_direction);
  }

  /**
   * Runs when a page becomes selected. It enters that page's panel with the state chosen during
   * validation.
   */
  @Override
  protected void setSelectedPage(WizardPage page) {
    super.setSelectedPage(page);

    if (page != null) {
      int direction = _direction;
      if (direction == RANDOM_BACKWARD) {
        direction = TraversableContext.BACKWARD_TRAVERSAL;
      } else if (direction == RANDOM_FORWARD) {
        direction = TraversableContext.FORWARD_TRAVERSAL;
      }

      TraversableContext tc = new TraversableContext(_data, direction);
      tc.setWizardCallbacks(_wc);
      gotoPanel(page, _gotoStateInfo, tc);
    }
  }

  private void _populatePages() {
    try {
      FSMStateInfo stateInfo = null;
      Object transition = null;

      // Each pass adds the page for the state reached, then follows that step's expected
      // transition. The list therefore shows the predicted path and ends at a final state or when
      // nextState returns null.
      for (;;) {
        stateInfo = _fsm.nextState(transition);

        if (stateInfo == null) {
          break;
        } else {
          _addPage(stateInfo, null);
          if (stateInfo.isFinalState()) {
            break;
          }
          transition = stateInfo.getStep().getExpectedTransition();
        }
      }
    } catch (Exception e) {
      // On failure the pages built so far stay. Selection is still turned on below.
      e.printStackTrace();
    }

    _dontSelect = false;
  }

  /**
   * The title falls back from the step's title to the panel's default title to the state ID. An
   * empty step label is replaced by the title. Returns the page now in the wizard, or null once
   * disposed.
   */
  private WizardPage _addPage(FSMStateInfo stateInfo, WizardPage beforePage) {
    if (isDisposed()) {
      return null;
    }

    Step step = stateInfo.getStep();
    String title = step.getPageTitle();
    Traversable tr = stateInfo.getTraversable(this);

    if (title == null) {
      if (tr instanceof DefaultTraversablePanel) {
        title = ((DefaultTraversablePanel)tr).getDefaultTitle();
      }
      if (title == null) {
        title = stateInfo.getStateID().toString();
      }
    }

    String label = step.getStepLabel();
    if (label == null || "".equals(label)) {
      label = title;
    }

    FSMWizardPage page = (FSMWizardPage)_pagePool.get(stateInfo);

    if (page == null) {
      page = new FSMWizardPage(stateInfo, tr.getComponent(), label, title);
      _pagePool.put(stateInfo, page);
    } else {
      page.setLabel(label);
      page.setPageTitle(title);
    }

    // Set the branching information on the page.
    try {
        Map transitionMap = FSM.getTransitionMap(_fsm.getStateNode(stateInfo.getStateID()));
        // A state with more than one outgoing transition is marked as a branch point. If lookup
        // fails, the flag is left as it was.
        page.setBranching(transitionMap.size() > 1);
    } catch (Exception e) {
        e.printStackTrace();
    }

    // A page already in this wizard is left where it is only when it sits right before beforePage;
    // for example, index 3 with beforePage at index 4. Otherwise it is removed and added again
    // before beforePage.
    if (page.getParent() == this) {
      if (beforePage != null &&
          beforePage.getParent() == this &&
          beforePage.getIndex() - page.getIndex() == 1) {
        return page;
      }
      removePage(page);
    }

    return addPage(page, beforePage);
  }

  /**
   * When exit is vetoed, the FSM is not touched. The result is stored as the valid flag of the
   * page that was selected before the move.
   */
  private boolean _validateFSMState(boolean isFinal) {
    FSMWizardPage fsmPage = (FSMWizardPage)getSelectedPage();
    
    TraversableContext tc = exitCurrentPanel(_direction);
    boolean valid = tc != null;

    if (valid) {
      if (isFinal) {
        valid = finishImpl(tc);
      } else {
        valid = _canTraverseFSM();
      }
    }

    if (fsmPage != null) {
      fsmPage.setValid(valid);
    }
    
    return valid;
  }

  /**
   * A TraversalException from onExit or from a listener is shown and turns into a null return,
   * which vetoes the move. Listeners hear of the exit only after onExit succeeds.
   */
  private TraversableContext exitCurrentPanel(int direction) {
      if (direction == RANDOM_BACKWARD) {
          direction = TraversableContext.BACKWARD_TRAVERSAL;
      } else if (direction == RANDOM_FORWARD) {
          direction = TraversableContext.FORWARD_TRAVERSAL;
      }
      
      TraversableContext tc = new TraversableContext(_data, direction);
      tc.setWizardCallbacks(_wc);    

      if (_curFsmStateInfo != null) {
          try {
              Traversable oldTraversable = _curFsmStateInfo.getTraversable(this);
              oldTraversable.onExit(tc);
              if (_wizardListeners != null) {
                  for (FSMWizardListener listener : _wizardListeners) {
                      listener.wizardPanelExited(oldTraversable, tc);
                  }
              }
          } catch (TraversalException e) {
              e.showMessageDialog(this);
              return null;
          }
      }

      return tc;
  }

  /**
   * Sets _gotoStateInfo to the state the FSM moves to for the current _direction. It returns
   * false, after reporting, if the FSM throws.
   */
  private boolean _canTraverseFSM() {
    try {
      if (_direction == TraversableContext.FORWARD_TRAVERSAL) {
        Object transition = null;

        if (_curFsmStateInfo != null) {
          Traversable traversable = _curFsmStateInfo.getTraversable(this);
          // get the exit transition.
          transition = traversable.getExitTransition();
          // Update the branching information on the page.
          updateExpectedTransition(transition);
        }

        // get the next state after passing the transition in to the steps.
        _gotoStateInfo = _fsm.nextState(transition);
      } else if (_direction == TraversableContext.BACKWARD_TRAVERSAL) {
        _gotoStateInfo = _fsm.previousState();
      } else if (_direction == RANDOM_FORWARD) {
          // Follows each step's expected transition until the target state is reached. The walk
          // also stops at a final state or at no next state, but the target is still taken as the
          // new state. An error in the walk steps the FSM back to where it was and is reported.
          int stepNumber = _fsm.getStepNumber();
          try {
              if (_curFsmStateInfo != null) {
                  FSMStateInfo stateInfo = _curFsmStateInfo;
                  Object transition = _curFsmStateInfo.getStep().getExpectedTransition();

                  // States are compared by identity, so the walk stops at the same FSMStateInfo
                  // instance the target page holds.
                  while (stateInfo != _expstateInfo) {
                      stateInfo = _fsm.nextState(transition);
                      if (stateInfo == null || stateInfo.isFinalState()) {
                          break;
                      }
                      transition = stateInfo.getStep().getExpectedTransition();
                  }

                  _gotoStateInfo = _expstateInfo;
              }
          } catch (Exception e) {
              // The step number saved before the walk lets the FSM be stepped back to where the
              // jump began before the error is passed on.
              while (_fsm.getStepNumber() > stepNumber) {
                  _fsm.previousState();
              }
              throw e;
          }
      } else if (_direction == RANDOM_BACKWARD) {
          // Steps the FSM back one state at a time until previousState returns the target page's
          // state.
          FSMStateInfo stateInfo = _curFsmStateInfo;
          while (stateInfo != _expstateInfo) {
              stateInfo = _fsm.previousState();
          }
          _gotoStateInfo = _expstateInfo;
      }
    } catch (FSMTransitionException e) {
      handleFSMTransitionException(e);
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  private void gotoPanel(WizardPage page,
                         FSMStateInfo newStateInfo,
                         TraversableContext tc) {
    // Back and next are taken from the FSM. Finish is turned on for now, and the panel can change
    // all three through the callbacks during onEntry.
    enableButtons(null, null, true);

    Traversable newTraversable = newStateInfo.getTraversable(this);
    // Cleared before onEntry, so only a skip request made while entering this panel counts.
    _skipCurStep = false;

    // Set before updatePageTitle, which reads the panel from this field.
    _curFsmStateInfo = newStateInfo;
    updatePageTitle(page, newStateInfo);

    try {
      newTraversable.onEntry(tc);
      if (_wizardListeners != null) {
          for (FSMWizardListener listener : _wizardListeners) {
              listener.wizardPanelEntered(newTraversable, tc);
          }
      }
    } catch (Exception e) {
      // An error in onEntry or in a listener is only printed; the page stays selected.
      e.printStackTrace();
    }

    Component newComp = newTraversable.getComponent();

    // Set the new components only if they are different from the old ones.
    if (page.getContent() != newComp) {
      page.setContent(newComp);
    }

    updateHelpID(page, newStateInfo.getStep(), newTraversable);
  }

  /**
   * When the panel just entered asked to be skipped, moves on in the same direction. If no page
   * lies that way, it moves the other way. It does nothing more once the FSM is halted (forward)
   * or at its start (backward). doNext and doPrevious go back through selectPage, so several
   * skipped steps in a row are passed one after another.
   */
  private void _checkSkipThisPage(int direction) {
    if (_skipCurStep) {
      _skipCurStep = false;

      WizardPage selectedPage = getSelectedPage();

      switch(direction) {
        case TraversableContext.FORWARD_TRAVERSAL:
        case RANDOM_FORWARD:
          if (!_fsm.isHalted()) {
            if (getNextPage(selectedPage) == null) {
              doPrevious();
            } else {
              doNext();
            }
            return;
          }
          break;
        case TraversableContext.BACKWARD_TRAVERSAL:
        case RANDOM_BACKWARD:
          if (!_fsm.isStarting()) {
            if (getPreviousPage(selectedPage) == null) {
              doNext();
            } else {
              doPrevious();
            }
            return;
          }
          break;
        default:
          // _direction only ever holds the four handled values.
          throw new IllegalStateException();
      }
    }
  }

  /**
   * A null argument means the value comes from the FSM. For example, at step 1 of a state that is
   * not final, back is off and next is on. The page can advance if next or finish is on, and
   * setMustFinish gets the negation of the finish flag.
   */
  private void enableButtons(Boolean back, Boolean next, Boolean finish) {
    WizardPage page = getSelectedPage();
    if (page == null) {
      return;
    }

    boolean enableback = back == null ? (_fsm.getStepNumber() > 1) : back;
    page.setCanGoBack(enableback);

    boolean enablenext = next == null ? (!_fsm.inFinalState()) : next;
    boolean enablefinish = finish == null ? _fsm.inFinalState() : finish;
    page.setCanAdvance(enablenext || enablefinish);

    setMustFinish(! enablefinish);
  }

  /**
   * Returns false when a check or commit throws TraversalException. The message is shown, and the
   * wizard does not finish.
   */
  private boolean finishImpl(TraversableContext tc) {
    try {
      if (_commitListeners != null) {
        ApplyEvent commitEvent = null;
        EventListener[] listeners = _commitListeners.getListeners(CommitListener.class);
        // getListeners gives the newest first; put them in the order added.
        Collections.reverse(Arrays.asList(listeners));

        // A TraversalException from checkCommit leaves this method before any commit runs.
        // RuntimeExceptions are shown and checking goes on.
        for(int i = listeners.length - 1; i >= 0; i--) {
          if (commitEvent == null) {
            commitEvent = new ApplyEvent(tc);
          }

          try {
            ((CommitListener)listeners[i]).checkCommit(commitEvent);
          } catch (RuntimeException re) {
            ExceptionDialog.showExceptionDialog(this, re);
          }
        }

        // All the listeners passed the validation, now call commit() on them.
        int i = listeners.length - 1;
        try {
          for( ; i >= 0; i--) {
            try {
              ((CommitListener)listeners[i]).commit(commitEvent);
            } catch (RuntimeException re) {
              ExceptionDialog.showExceptionDialog(this, re);
            }
          }
        } catch (TraversalException ex) {
          // RollBack the data by calling the rollback() methods on all the
          // apply handlers that were successfully committed.
          for(int j = i + 1; j < listeners.length; j++) {
            try {
              ((CommitListener)listeners[j]).rollback(commitEvent);
            } catch (RuntimeException re) {
              ExceptionDialog.showExceptionDialog(this, re);
            }
          }

          throw ex;
        }
      }
    } catch (TraversalException ex) {
      ex.showMessageDialog(this);

      return false;
    }

    return true;
  }

  private void updateHelpID(WizardPage page, Step step, Traversable traversable) {
      // The help ID is cleared before the new one is set, so a step with no help ID does not keep
      // the previous page's ID.
      JComponent helpTarget = (JComponent)page.getContent();
      HelpUtils.setHelpID(helpTarget, null);

      String helpID = MetaTraversable.findHelpID(step, traversable);
      HelpUtils.setHelpID(helpTarget, helpID);
  }

  /**
   * The accessible description will be set on the current page.
   *
   * @param desc the accessible description.
   */
  private void updateAccessibleDescription(String desc) {
    WizardPage page = getSelectedPage();
    if (page != null) {
      page.setAccessibleDescription(desc);
    }
  }

  /**
   * Uses the same title fallback as _addPage, but an empty string also counts as missing here. The
   * label is replaced by the title only when the step gives no label.
   */
  private void updatePageTitle(WizardPage page, FSMStateInfo stateInfo) {
      Step step = stateInfo.getStep();

      // If the Step provides a title, then use it, even if it's the same as the pageTitle
      // passed in to the step constructor.
      String title = step.getPageTitle();
      if (!ModelUtil.hasLength(title)) {
          Traversable newTraversable = _curFsmStateInfo.getTraversable(this);
          if (newTraversable instanceof DefaultTraversablePanel) {
              title = ((DefaultTraversablePanel)newTraversable).getDefaultTitle();
          }
          if (!ModelUtil.hasLength(title)) {
              title = stateInfo.getStateID().toString();
          }
      }
      page.setPageTitle(title);

      String label = step.getStepLabel();
      if (label == null || "".equals(label)) {
          page.setLabel(title);
      }
  }
  
  /**
   * Stores a new expected transition for the current step and makes the pages after it match the
   * path that transition leads to. The FSM is walked ahead and then stepped back, so it ends where
   * it started.
   */
  private void updateExpectedTransition(Object transition) {
    // Compared by identity; the same transition object changes nothing.
    if(transition == _curFsmStateInfo.getStep().getExpectedTransition()) {
      return;
    }

    _curFsmStateInfo.getStep().setExpectedTransition(transition);
      
    // Walk from the current page to all forward pages, removing if inconsistent.
    WizardPage currPage = getSelectedPage();

    // Update the branching information on the page.
    try {
        Map transitionMap = FSM.getTransitionMap(_fsm.getStateNode(_curFsmStateInfo.getStateID()));
        currPage.setBranching(transitionMap.size() > 1);
    } catch (Exception e) {
        e.printStackTrace();
    }
    
    int fwStepCount = 0;
    FSMStateInfo newStateInfo = null;
    
    freezeRepaints();
    try {
      // Each state reached is checked against the page after currPage. On the first match the rest
      // of the path is shared and the walk stops. Example: pages A (current), B, C, D with the new
      // path A to E to C: E is inserted before B, B is removed, and C matches, giving A, E, C, D.
      for (;;) {
          newStateInfo = _fsm.nextState(transition);
          fwStepCount++;
          
          WizardPage nextPage = getNextPage(currPage);
          boolean removeNext = false;
          
          if (nextPage != null) {
              if (newStateInfo != null &&
                  ((FSMWizardPage)nextPage).getStateInfo() == newStateInfo) {
                  break;
              }
              removeNext = true;
          }

          if (newStateInfo != null) {
              currPage = _addPage(newStateInfo, nextPage);
          }

          if (removeNext) {
            removePage(nextPage);
          }

          // At the end of the new path, every page after the last one added is removed.
          if (newStateInfo == null || newStateInfo.isFinalState()) {
              if (currPage != null) {
                  for(; (nextPage = getNextPage(currPage)) != null;) {
                      removePage(nextPage);
                  }
              }
              break;
          }
          
          transition = newStateInfo.getStep().getExpectedTransition();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
        // Restore the FSM state before the goto request.
        try {
            // Calls previousState once for each forward step taken, leaving newStateInfo as the
            // state the FSM is back at.
            for (; fwStepCount-- > 0; newStateInfo = _fsm.previousState()) {
                ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            unfreezeRepaints();

            // If stepping back did not return to the current state, the FSM and the page list no
            // longer agree.
            if (newStateInfo != _curFsmStateInfo) {
                // Internal Error.
                throw new IllegalStateException("Invalid State");
            }
        }
    }
  }

  private void updateInitialFocus(Component comp) {
    WizardPage page = getSelectedPage();
    if (page != null) {
      page.setInitialFocus(comp);
    }
  }

  /**
   * A parent dialog is used before a parent frame. With neither, the dialog has no parent. The
   * stored title is applied on every call.
   */
  private WizardDialog getDialogImpl(Frame parentFrame, Dialog parentDialog) {
    if (_dialog == null) {
      if (parentDialog != null) {
        _dialog = new WizardDialog(this, parentDialog);
      } else if (parentFrame != null) {
        _dialog = new WizardDialog(this, parentFrame);
      } else {
        _dialog = new WizardDialog(this);
      }
    }

    _dialog.setWizardTitle(_wizardTitle);
    return _dialog;
  }

  /**
   * Wraps the FSM error as a TraversalException so it can be shown. The dialog is the owner once
   * it exists, otherwise the wizard is.
   */
  private void handleFSMTransitionException(FSMTransitionException e) {
    TraversalException ex =
      new TraversalException("Internal error in FSM: " + e.getLocalizedMessage());
    ExceptionDialog.showExceptionDialog(_dialog != null ? _dialog : this, ex);
    ex.printStackTrace();

  }

  /**
   * Links a page to its FSM state. selectPage and updateExpectedTransition match pages to states
   * by the identity of this state.
   */
  private class FSMWizardPage extends WizardPage {

    private FSMStateInfo _stateInfo;

    public FSMWizardPage(FSMStateInfo stateInfo,
                         Component content,
                         String label,
                         String pageTitle) {
      super(content, label, pageTitle);
      _stateInfo = stateInfo;
    }

    public FSMStateInfo getStateInfo() {
      return _stateInfo;
    }
  }

    /**
     * Callbacks handed to panels through each TraversableContext; each one forwards to this
     * wizard.
     */
    private final class WC extends WizardCallbacks {
        @Override
        public void addCommitListener(CommitListener commitListener) {
            FSMWizard.this.addCommitListener(commitListener);
        }

        @Override
            public void removeCommitListener(CommitListener commitListener) {
            FSMWizard.this.removeCommitListener(commitListener);
        }

        // WizardCallbacks implementation
          @Override
        public void wizardEnableButtons(Boolean back, Boolean next, Boolean finish) {
            FSMWizard.this.enableButtons(back, next, finish);
        }

          @Override
        public void wizardSkipCurrentStep() {
            // Only sets the flag; _checkSkipThisPage acts on it after the page has been selected.
            _skipCurStep = true;
        }

        @Override
        public void wizardUpdateAccessibleDescription(String desc) {
            FSMWizard.this.updateAccessibleDescription(desc);
        }

        @Override
        public void wizardUpdateImage(Image image) {
            FSMWizard.this.updateImage(image);
        }

          @Override
        public void wizardUpdateTitle(String title, Boolean showStepNumber) {
            // The title is used as both page title and label; showStepNumber is ignored.
            FSMWizardPage page = (FSMWizardPage)FSMWizard.this.getSelectedPage();
            if (page != null) {
              page.setPageTitle(title);
              page.setLabel(title);
            }
        }

          @Override
        public void wizardUpdateExpectedTransition(Object transition) {
            FSMWizard.this.updateExpectedTransition(transition);
        }

          @Override
        public void wizardSetInitialFocus(Component comp) {
            FSMWizard.this.updateInitialFocus(comp);
        }

        @Override
        public void nextPage() {
          // Goes through doNext and therefore selectPage, so the current panel is exited and
          // validated as for a button press.
          FSMWizard.this.doNext();
        }
        
        @Override
        public void previousPage() {
          FSMWizard.this.doPrevious();
        }
    }
}
