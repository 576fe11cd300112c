package oracle.ide.controls.checkboxlist;

import java.util.EventListener;

/**
 * Told by a cell of a CheckBoxListModel when the state of its check box changes.
 */
public interface CheckBoxListItemStateListener extends EventListener {
  void checkBoxStateChanged(CheckBoxListCellData cellData);
}
