/*
 * Holds the display and check state of one check-box list row, along with the user object it
 * stands for. setCheckBoxState is the only method that notifies the optional state listener, and
 * only when the state really changes; the other setters store silently. copyTo and equals cover
 * every field except the listener, and hashCode uses a subset of those fields, so equal cells hash
 * alike.
 */
package oracle.ide.controls.checkboxlist;

import java.util.Objects;

import javax.swing.Icon;

import oracle.ide.util.TriStateBoolean;
import oracle.javatools.util.Copyable;

/**
 * The data of one element of a CheckBoxListModel: its icon, label, tool tip, check box and the
 * user object it stands for. Elements order by their label.
 */
public class CheckBoxListCellData implements Comparable, Copyable {
  private Icon _icon;
  private String _text;
  private boolean _hasCheckBox;
  private TriStateBoolean _checkBoxState;
  private Object _userObject;
  private String _toolTipText;
  private String _groupId;
  private boolean _groupTitle;
  /**
   * Rows start selectable and enabled; the constructor leaves both flags true.
   */
  private boolean _checkBoxSelectable = true;
  private boolean _checkBoxEnabled = true;
  private CheckBoxListItemStateListener _stateListener;

  public CheckBoxListCellData(Icon icon, String text, boolean hasCheckBox,
                              TriStateBoolean checkBoxState, Object userObject,
                              String toolTipText) {
    _icon = icon;
    _text = text;
    _hasCheckBox = hasCheckBox;
    _checkBoxState = checkBoxState;
    _userObject = userObject;
    _toolTipText = toolTipText;
  }

  public String getText() {
    return _text;
  }

  public String getToolTipText() {
    return _toolTipText;
  }

  public Object getUserObject() {
    return _userObject;
  }

  public boolean getHasCheckBox() {
    return _hasCheckBox;
  }

  public void setHasCheckBox(boolean hasCheckBox) {
    _hasCheckBox = hasCheckBox;
  }

  public String getGroupId() {
    return _groupId;
  }

  public void setGroupId(String groupId) {
    _groupId = groupId;
  }

  public boolean isGroupTitle() {
    return _groupTitle;
  }

  public void setGroupTitle(boolean groupTitle) {
    _groupTitle = groupTitle;
  }

  public boolean isCheckBoxSelectable() {
    return _checkBoxSelectable;
  }

  public void setCheckBoxSelectable(boolean selectable) {
    _checkBoxSelectable = selectable;
  }

  public boolean isCheckBoxEnabled() {
    return _checkBoxEnabled;
  }

  public void setCheckBoxEnabled(boolean enabled) {
    _checkBoxEnabled = enabled;
  }

  public void setStateListener(CheckBoxListItemStateListener listener) {
    _stateListener = listener;
  }

  public TriStateBoolean getCheckBoxState() {
    return _checkBoxState;
  }

  /**
   * Checks or unchecks the check box; the state listener is told when the state changes.
   */
  public void setCheckBoxState(boolean checked) {
    TriStateBoolean state = checked ? TriStateBoolean.TRUE : TriStateBoolean.FALSE;
    // States are compared by reference to the TRUE and FALSE constants. So a cell built with a
    // null state changes and notifies on its first call, whether checked or not.
    if (state != _checkBoxState) {
      _checkBoxState = state;
      if (_stateListener != null) {
        _stateListener.checkBoxStateChanged(this);
      }
    }
  }

  public int compareTo(Object o) {
    // Orders by label alone. A null label on either side throws NullPointerException, and an
    // argument that is not a cell throws ClassCastException.
    return _text.compareTo(((CheckBoxListCellData) o)._text);
  }

  public boolean equals(Object o) {
    if (!(o instanceof CheckBoxListCellData)) {
      return false;
    }
    CheckBoxListCellData other = (CheckBoxListCellData) o;
    return Objects.equals(_icon, other._icon) && Objects.equals(_text, other._text) &&
           _hasCheckBox == other._hasCheckBox && _checkBoxState == other._checkBoxState &&
           Objects.equals(_userObject, other._userObject) &&
           Objects.equals(_toolTipText, other._toolTipText) &&
           Objects.equals(_groupId, other._groupId) && _groupTitle == other._groupTitle &&
           _checkBoxSelectable == other._checkBoxSelectable &&
           _checkBoxEnabled == other._checkBoxEnabled;
  }

  public int hashCode() {
    // Uses only the text, user object and group id, all of which equals also compares, so equal
    // cells share a hash.
    return Objects.hash(_text, _userObject, _groupId);
  }

  /**
   * Copies this cell, all but its state listener, into target or into a new cell when target is
   * null.
   */
  public Object copyTo(Object target) {
    // A null target yields a fresh cell; a target of another class throws ClassCastException.
    CheckBoxListCellData to = (target != null) ? (CheckBoxListCellData) target :
      new CheckBoxListCellData(null, null, false, null, null, null);
    to._icon = _icon;
    to._text = _text;
    to._hasCheckBox = _hasCheckBox;
    to._checkBoxState = _checkBoxState;
    // The user object and icon are assigned by reference, and the target keeps its own state
    // listener.
    to._userObject = _userObject;
    to._toolTipText = _toolTipText;
    to._groupId = _groupId;
    to._groupTitle = _groupTitle;
    to._checkBoxSelectable = _checkBoxSelectable;
    to._checkBoxEnabled = _checkBoxEnabled;
    return to;
  }
}
