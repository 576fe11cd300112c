package oracle.ide.controls.checkboxlist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.Icon;

import oracle.ide.util.TriStateBoolean;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.ModelUtil;

/**
 * The data model representing the list of elements in a CheckBoxList.
 */
public class CheckBoxListModel extends AbstractListModel implements Copyable {
  private ArrayList _dataList = new ArrayList();
            
  public CheckBoxListModel() {
  }
            
  /**
   * userObjects must not be null. Each element gets no icon and no check box, and its label is its
   * toString.
   */
  public CheckBoxListModel(Object[] userObjects) {

    for (int i = 0; i < userObjects.length; i++) {
      addElement(userObjects[i], null, false, false);
    }
  }

  public CheckBoxListModel(Object[] userObjects, Icon icon, boolean hasCheckBox) {
    this(userObjects, icon, hasCheckBox, false);
  }

  public CheckBoxListModel(Object[] userObjects, Icon icon, boolean hasCheckBox,
                           boolean checkBoxState) {

    for (int i = 0; i < userObjects.length; i++) {
      addElement(userObjects[i], icon, hasCheckBox, checkBoxState);
    }
  }

  public CheckBoxListModel(Object[] userObjects, boolean hasCheckBox) {
    this(userObjects, null, hasCheckBox);
  }

  public CheckBoxListModel(Object[] userObjects, boolean hasCheckBox, boolean checkBoxState) {
    this(userObjects, null, hasCheckBox, checkBoxState);
  }

  public void addElement(Object userObject, Icon icon, String label, String toolTipText) {
    addElementAt(-1, userObject, icon, false, false, label, toolTipText);
  }

  public void addElementAt(int position, Object userObject, Icon icon, String label, String toolTipText) {
    addElementAt(position, userObject, icon, false, false, label, toolTipText);
  }

  public void addElement(Object userObject, Icon icon, boolean hasCheckBox, boolean
                         checkBoxState) {
    // The label and the tool tip are both the user object's toString.
    addElementAt(-1, userObject, icon, hasCheckBox, checkBoxState, userObject.toString());
  }
  
  /**
   * Adds a new element to the list.
   * 
   * @param userObject - user object representing the element
   * @param icon - icon for the element
   * @param groupId - id for the group the item is for, null means top level
   * @param hasCheckBox - true if check box should be displayed
   * @param checkBoxState - state of the check box
   * @param isGroupTitle - true if the item is a title for a group
   * @param toolTip - tool tip text
   */
  public void addElement(Object userObject, Icon icon, String groupId,
                         boolean hasCheckBox, boolean checkBoxState,
                         boolean isGroupTitle, String toolTip) {
    addElementAt(-1, userObject, icon, groupId, hasCheckBox,
                 checkBoxState, isGroupTitle, toolTip);
  }
  
  /**
   * Adds a new element to the list at the given position. A position of -1
   * appends the element at the end of the list.
   * 
   * @param position - the position where the element should be inserted
   * @param userObject - user object representing the element
   * @param icon - icon for the element
   * @param groupId - id for the group the item is for, null means top level
   * @param hasCheckBox - true if check box should be displayed
   * @param checkBoxState - state of the check box
   * @param isGroupTitle - true if the item is a title for a group
   * @param toolTip - tool tip text, the label is used if null or empty
   */
  public void addElementAt(int position, Object userObject, Icon icon,
                           String groupId, boolean hasCheckBox, boolean checkBoxState,
                           boolean isGroupTitle, String toolTip) {
    // userObject must not be null, since its toString becomes the label.
    String label = userObject.toString();
    String tooltipText = toolTip;
    // A null or empty tool tip falls back to the label, which is the user object's toString.
    if (tooltipText == null || tooltipText.length() == 0) {
      tooltipText = label;
    }
    // The cell always starts TRUE or FALSE, never a third tri-state value.
    TriStateBoolean triStateBoolean = checkBoxState ? TriStateBoolean.TRUE : TriStateBoolean.FALSE;
    int addedPosition = 0;
    
    CheckBoxListCellData data = new CheckBoxListCellData(icon, label, hasCheckBox, 
                                                         triStateBoolean,
                                                         userObject, tooltipText);
    data.setGroupId(groupId);
    data.setGroupTitle(isGroupTitle);
    // -1 appends; any other position goes to ArrayList.add, which throws for values below 0 or
    // above the current size.
    if (position == -1) {
      _dataList.add(data);
      addedPosition = _dataList.size() - 1;
    } else {
      _dataList.add(position, data);
      addedPosition = position;
    }
    
    // The event reports the index actually used, e.g. appending to a list of 3 fires the interval
    // 3..3.
    fireIntervalAdded(this, addedPosition, addedPosition);
  }
  
  public void addElementAt(int position, Object userObject, Icon icon, boolean hasCheckBox, 
                           boolean checkBoxState) {
    addElementAt(position, userObject, icon, hasCheckBox, checkBoxState, userObject.toString());
  }

  public void addElement(Object userObject, Icon icon, boolean hasCheckBox, boolean
                         checkBoxState, String label) {
    // The null tool tip is passed through as is; only the groupId overload with isGroupTitle falls
    // back to the label.
    addElementAt(-1, userObject, icon, hasCheckBox, checkBoxState, label, null);
  }

  public void addElementAt(int position, Object userObject, Icon icon, boolean hasCheckBox, boolean
                         checkBoxState, String label) {
    addElementAt(position, userObject, icon, hasCheckBox, checkBoxState, label, null);
  }

  public void addElement(Object userObject, Icon icon, boolean hasCheckBox, boolean
                         checkBoxState, String label, String toolTipText) {
    addElementAt(-1, userObject, icon, hasCheckBox, checkBoxState, label, toolTipText);
  }

  /**
   * Add a child element with the specified parent group id.
   * @param userObject
   * @param icon
   * @param hasCheckBox
   * @param checkBoxState
   * @param groupId
   * @param label
   * @param toolTipText 
   */
  public void addElement(Object userObject, Icon icon, boolean hasCheckBox, 
                                boolean checkBoxState, String groupId, String label,
                                      String toolTipText){                                                             
    // Child elements added this way are not group titles, so sort places them under the title that
    // shares groupId.
    addElementAt(-1, userObject, icon, hasCheckBox, checkBoxState, groupId, label, toolTipText);
  }
  
  public void addElementAt(int position, Object userObject, Icon icon, boolean hasCheckBox, boolean
                           checkBoxState, String label, String toolTipText) {
    TriStateBoolean triStateBoolean;
    if (checkBoxState)
      triStateBoolean = TriStateBoolean.TRUE;
    else
      triStateBoolean = TriStateBoolean.FALSE;

    int addedPosition = 0;
    if (position == -1) {
      _dataList.add(new CheckBoxListCellData(icon, label, hasCheckBox, triStateBoolean, userObject, toolTipText));
      addedPosition = _dataList.size() - 1;
    } else {
      _dataList.add(position, new CheckBoxListCellData(icon, label, hasCheckBox, triStateBoolean, userObject, toolTipText));
      addedPosition = position;
    }

    fireIntervalAdded(this, addedPosition, addedPosition);
  }

  public void addElementAt(int position, Object userObject, Icon icon, boolean hasCheckBox, boolean
                                checkBoxState, String groupId, String label, String toolTipText){                                                                
    TriStateBoolean triStateBoolean = checkBoxState ? TriStateBoolean.TRUE : TriStateBoolean.FALSE;    
    int addedPosition = 0;
    CheckBoxListCellData data = new CheckBoxListCellData(icon, label, hasCheckBox, triStateBoolean, userObject, toolTipText);
    data.setGroupId(groupId);
    // Elements added through this overload get a disabled, non-selectable check box, so
    // selectAllSelectables and deselectAllSelectables skip them.
    data.setCheckBoxSelectable(false);
    data.setCheckBoxEnabled(false);
    
    if (position == -1){
      _dataList.add(data);
      addedPosition = _dataList.size() - 1;
    }
    else{
     _dataList.add(position, data);
     addedPosition = position; 
    }
    
    fireIntervalAdded(this, addedPosition, addedPosition);
  }
  
  /**
   * Only cells present at this call get the listener; elements added later do not.
   */
  public void addCheckBoxStateListener(CheckBoxListItemStateListener listener) {
    if (listener != null) {
      Iterator iterator = _dataList.iterator();
      while (iterator.hasNext()) {
        CheckBoxListCellData listCellData= (CheckBoxListCellData)iterator.next();
        listCellData.setStateListener(listener);
      }
    }
  }
  
  /**
   * Selects all the elements of the list 
   */
  public void selectAll() {
    Iterator iterator = _dataList.iterator();
    while(iterator.hasNext()) {
      CheckBoxListCellData listCellData= (CheckBoxListCellData)iterator.next();
        listCellData.setCheckBoxState(true);
    }
    fireContentsChanged(this, 0, _dataList.size()-1);
  }
  
  /**
   * Selects all the selectable elements  of the list 
   */
  public void selectAllSelectables() {
    Iterator iterator = _dataList.iterator();
    while(iterator.hasNext()) {
      CheckBoxListCellData listCellData= (CheckBoxListCellData)iterator.next();
      if(listCellData.isCheckBoxSelectable())
        listCellData.setCheckBoxState(true);
    }
    fireContentsChanged(this, 0, _dataList.size()-1);
  }  
  
  public void deselectAll() {
    Iterator iterator = _dataList.iterator();
    while (iterator.hasNext()) {
      CheckBoxListCellData listCellData = (CheckBoxListCellData) iterator.next();
      listCellData.setCheckBoxState(false);
    }
    fireContentsChanged(this, 0, _dataList.size() - 1);
  }
  
  public void deselectAllSelectables() {
    Iterator iterator = _dataList.iterator();
    while (iterator.hasNext()) {
      CheckBoxListCellData listCellData = (CheckBoxListCellData) iterator.next();
      if(listCellData.isCheckBoxSelectable())
        listCellData.setCheckBoxState(false);            
    }
    fireContentsChanged(this, 0, _dataList.size() - 1);
  }
  
  /**
   * Traverses the list and returns the user objects for all selected elements.
   *
   * @return : The user objects for all elements with a checkbox in "selected" state,
   *           or null if no element is selected.
   */
  public List getSelectionList() {
    ArrayList selectedList = new ArrayList();
    Iterator iterator = _dataList.iterator();
    while (iterator.hasNext()) {
      CheckBoxListCellData listCellData = (CheckBoxListCellData) iterator.next();
      TriStateBoolean triStateBoolean = listCellData.getCheckBoxState();
      if (triStateBoolean.isTrue())
        selectedList.add(listCellData.getUserObject());
    }
    
    if (selectedList.size() > 0)
      return selectedList;
    else
      return null;
  }

  /**
   * Returns an integer that represents the number of elements in the list that may contain 
   * a check box.
   *
   * @return elements count with a possible check box
   */
  public int elementsWithCheckBoxCount() {
    // Counts elements flagged to show a check box, whatever their checked state.
    Iterator iterator = _dataList.iterator();
    int count = 0;
    
    while (iterator.hasNext()) {
      CheckBoxListCellData data = (CheckBoxListCellData) iterator.next();
      if (data.getHasCheckBox())
        ++count;
    }
    return count;
  }

  /**
   * Marks the element as selected or not.
   *
   * @param findObject  :  The user object that is compared with elements in the model.
   * @param selectObject : true means the corresponding element is selected, false means it's not.
   */
  public void findUserObjectAndMark(Object findObject, boolean selectObject) {
    Iterator iterator = _dataList.iterator();
    // Only the first element whose user object equals findObject is changed, and no ListDataEvent
    // is fired. A cell with a null user object throws here.
    while(iterator.hasNext()) {
      CheckBoxListCellData listCellData= (CheckBoxListCellData) iterator.next();
      if (listCellData.getUserObject().equals(findObject)) {
        listCellData.setCheckBoxState(selectObject);
        break;
      }   
    }
  }

  public boolean isElementSelected(int index) {
    CheckBoxListCellData listCellData = (CheckBoxListCellData) _dataList.get(index);
    TriStateBoolean triStateBoolean = listCellData.getCheckBoxState();
    // Only the TRUE state counts as selected.
    if(triStateBoolean.isTrue())
      return true;
    else
      return false;
   }

  public void setElementSelected(int index) {
    // Sets the state without firing a ListDataEvent.
    CheckBoxListCellData listCellData = (CheckBoxListCellData) _dataList.get(index);
    listCellData.setCheckBoxState(true);
  }

  /**
   * Retrieves the user object associated with the specified element.
   *
   * @param index : The index of the element.
   * @return The user object associated with the element.
   */
  public Object getUserObjectAt(int index) {
    CheckBoxListCellData listCellData = (CheckBoxListCellData) _dataList.get(index);
    return listCellData.getUserObject();
  }

  /**
   * Makes the checkboxes of all elements visible and/or invisible.
   *
   * @param checkboxVisible : true means the checkboxes should be visible,
   *                          false means they should not be.
   * @param checkboxState : true means the checkboxes should be checked, 
   *                        false means they should not.
   */
  public void setCheckBoxVisible(boolean checkboxVisible, boolean checkboxState) {
    // Sets both the visibility and the state of every element, without firing a ListDataEvent.
    int numElements = _dataList.size();
    for (int i = 0; i < numElements; i++) {
      CheckBoxListCellData listCellData = (CheckBoxListCellData) _dataList.get(i);
      listCellData.setHasCheckBox(checkboxVisible);
      listCellData.setCheckBoxState(checkboxState);
    }
  }

  /**
   * Sort the list data. Assumes each element is of type <code>CheckBoxListCellData</code>
   */
  public void sort() {
    // break out the elements into top level (no group) and the groups
    List<CheckBoxListCellData> topLevel = new ArrayList<CheckBoxListCellData>();
    // Group ids are HashMap keys, so grouping relies on their equals and hashCode. Entries that
    // are not CheckBoxListCellData are skipped here and are gone once the list is cleared below.
    Map<Object, List<CheckBoxListCellData>> groups = new HashMap<Object, List<CheckBoxListCellData>>();
    
    for (Object o : _dataList) {
      if (!(o instanceof CheckBoxListCellData))
        continue;
      
      CheckBoxListCellData data = (CheckBoxListCellData)o;
      Object groupId = data.getGroupId();
      if (groupId == null) {
        topLevel.add(data);
      } else {
        // A group title stays in the top level so it sorts among ungrouped items; only its
        // non-title members are collected per group id.
        if (data.isGroupTitle()) {
          topLevel.add(data);
        } else {
          List<CheckBoxListCellData> group = groups.get(groupId);
          if (group == null) {
            group = new ArrayList<CheckBoxListCellData>();
            groups.put(groupId, group);
          }
          group.add(data);
        }
      }
    }

    // sort the top level list and the groups
    Collections.sort(topLevel);
    Collection<List<CheckBoxListCellData>> groupLists = groups.values();
    for (List<CheckBoxListCellData> group : groupLists) {
      Collections.sort(group);
    }

    // repopulate the data list in sorted order
    _dataList.clear();
    // Members are written back right after the first title with the same group id, keeping each
    // group directly under its title. Members whose group id has no title entry go at the end.
    for (CheckBoxListCellData data : topLevel) {
      Object groupId = data.getGroupId();
      if (groupId == null) {
        _dataList.add(data);
      } else { // group
        _dataList.add(data);  // add the group title first
        List<CheckBoxListCellData> group = groups.remove(groupId);
        if (group != null) {
          for (CheckBoxListCellData grouped : group) {
            _dataList.add(grouped);
          }
        }
      }
    }
    for (List<CheckBoxListCellData> group : groups.values()) {
      _dataList.addAll(group);
    }
    
    fireContentsChanged(this, 0, _dataList.size() - 1);
  }
  
  /**
   * Clears the list by deleting the existing data.
   */
  public void clear() {
    // The size is read before clearing so the removed interval covers the old entries, e.g. 4
    // entries fire 0..3. An empty list fires nothing.
    int numElements = _dataList.size();
    if (numElements > 0) {
      _dataList.clear();
      fireIntervalRemoved(this, 0, numElements-1);
    }
  }

  /**
   * Removes the first element in the list that matches the specified string.
   *
   * @param value : The string representing the text contents of the element that should be removed.
   */
  public void removeElementByText(String value) {
    // Matches by display text, not by user object, and removes only the first match.
    int position = findElementByText(value);
    if (position != -1) {
      _dataList.remove(position);
      fireIntervalRemoved(this, position, position);
    }
  }

  /**
   * Removes the element specified by the index.
   *
   * @param index : The index of the element to delete.
   */
  public void removeElementByIndex(int index) {
    // An invalid index throws from ArrayList.remove before any event is fired.
    _dataList.remove(index);
    fireIntervalRemoved(this, index, index);
  }

  /**
   * Searches the list and returns the index of the element with the specified text.
   *
   * @param value : The string to compare with the element within the model.
   * @return The index of the element with the specified text, or -1 if there is none.
   */
  public int findElementByText(String value) {
    int numElements = _dataList.size();
    for (int i = 0; i < numElements; i++) {
      CheckBoxListCellData listCellData = (CheckBoxListCellData) _dataList.get(i);
      // Exact, case-sensitive match on the label; a null value never matches.
      if(listCellData.getText().equals(value))
        return i;
    }
    return -1;
  }

  public String findTextForElement(int index) {
    CheckBoxListCellData listCellData = (CheckBoxListCellData) _dataList.get(index);
    return listCellData.getText();
  }

  public String getToolTipTextForElement(int index) {
    CheckBoxListCellData listCellData = (CheckBoxListCellData) _dataList.get(index);
    return listCellData.getToolTipText();
  }

  public boolean equals(Object o) {
    // Requires the exact same class, so a subclass instance never equals a plain
    // CheckBoxListModel. Equality is decided by the cell lists alone.
    return (o != null) &&
           (o.getClass() == this.getClass()) &&
           equalsImpl((CheckBoxListModel) o);
  }

  protected final boolean equalsImpl(CheckBoxListModel other) {
    return other._dataList.equals(_dataList);
  }

  /**
   * Inserts the given CheckBoxListCellData into the list at the given index.
   */
  public void putCheckBoxListCellDataAt(int index, CheckBoxListCellData data) {
    // Inserts the given cell as is, with no label or tool tip defaults and no ListDataEvent.
    _dataList.add(index, data);
  }
  
  public Object getElementAt(int index) {
    return _dataList.get(index);
  }

  public int getSize() {
    return _dataList.size();
  }
  
   //===================================================================
  //                         Interface Copyable
  //===================================================================

  /**
   * Creates a copy this model.
   *
   * @param  target model into which to copy, may be null
   * @return a copy of this model
   */
  public Object copyTo(Object target) {
    CheckBoxListModel from = this;

    // A non-null target must be a CheckBoxListModel or the cast throws ClassCastException; with
    // null, a new empty model receives the copy.
    CheckBoxListModel to =
      (target != null) ?
      (CheckBoxListModel) target :
      new CheckBoxListModel();

    from.copyToImpl(to);

    return to;
  }

  /**
   * Implementation of the copy or cloning of a CheckBoxListModel
   *
   * @param copy destination of copy
   */
  protected final void copyToImpl(CheckBoxListModel copy) {

    // Fills the destination's list from this model's cells; the destination's list listeners get
    // no event from this step.
    ModelUtil.deepCopy(_dataList, copy._dataList);
  }
}
