/*
 * Exercises CheckBoxListModel through its public calls: the index carried by each ListDataEvent
 * when elements are added or removed, checkbox state changes reported to
 * CheckBoxListItemStateListener, grouped sorting, lookup by text, and copying. listen wires a
 * listener that turns every event into a line in _events, so a test can compare the whole event
 * history as one list. groups builds a five-element fixture with a titled group "g" ("Tools") and
 * two members between plain entries.
 */
package oracle.ide.controls.checkboxlist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import static org.junit.Assert.*;
import org.junit.Test;

public class CheckBoxListModelTest {
  /**
   * One "kind first..last" line per event; JUnit makes a new instance for each test, so each test
   * starts with an empty list.
   */
  private final List<String> _events = new ArrayList<String>();

  /**
   * Returns the same model so construction and listening fit in one expression.
   */
  private CheckBoxListModel listen(CheckBoxListModel model) {
    model.addListDataListener(new ListDataListener() {
      public void intervalAdded(ListDataEvent e) { log("added", e); }
      public void intervalRemoved(ListDataEvent e) { log("removed", e); }
      public void contentsChanged(ListDataEvent e) { log("changed", e); }
    });
    return model;
  }

  private void log(String what, ListDataEvent e) {
    // Adding a single element at index 2, for example, records "added 2..2".
    _events.add(what + " " + e.getIndex0() + ".." + e.getIndex1());
  }

  /**
   * Order before sorting: zeta, Tools (title of "g"), hammer and axe (members of "g", hammer
   * created checked), alpha.
   */
  private static CheckBoxListModel groups() {
    CheckBoxListModel model = new CheckBoxListModel();
    model.addElement("zeta", null, true, false);
    model.addElement("Tools", null, "g", true, false, true, null);
    model.addElement("hammer", null, true, true, "g", "hammer", "tip");
    model.addElement("axe", null, true, false, "g", "axe", "tip");
    model.addElement("alpha", null, true, false);
    return model;
  }

  @Test
  public void addElementOverloadsFireTheIndexUsed() {
    CheckBoxListModel model = listen(new CheckBoxListModel(new Object[] { "a", "b" }));
    model.addElement("c", null, "C label", "C tip");
    model.addElementAt(0, "first", null, true, true, "First", null);
    model.addElement("title", null, "g", true, false, true, "");
    model.addElementAt(1, "member", null, false, false, "g", "Member", "m tip");

    // Each event names the index the element ended up at: c is appended after a,b at 2, first goes
    // to 0, title is appended at 4 (list then holds first,a,b,c), and member is inserted at 1.
    assertEquals(Arrays.asList("added 2..2", "added 0..0", "added 4..4", "added 1..1"), _events);
    assertEquals(Arrays.asList("first", "member", "a", "b", "c", "title"),
                 Arrays.asList(model.getUserObjectAt(0), model.getUserObjectAt(1),
                               model.getUserObjectAt(2), model.getUserObjectAt(3),
                               model.getUserObjectAt(4), model.getUserObjectAt(5)));
    // After both insertions, c has moved from index 2 to index 4.
    assertEquals("C label", model.findTextForElement(4));
    assertEquals("C tip", model.getToolTipTextForElement(4));
    // An empty tooltip comes back as "title", while the null tooltip given for "first" stays null
    // on the next line.
    assertEquals("title", model.getToolTipTextForElement(5));
    assertNull(model.getToolTipTextForElement(0));
    assertTrue(model.isElementSelected(0));
    // Only two of the six elements are expected to carry a checkbox.
    assertEquals(2, model.elementsWithCheckBoxCount());
  }

  @Test
  public void checkBoxesFollowSelectionCalls() {
    CheckBoxListModel model = groups();
    final List<Object> changed = new ArrayList<Object>();
    model.addCheckBoxStateListener(new CheckBoxListItemStateListener() {
      public void checkBoxStateChanged(CheckBoxListCellData cellData) {
        changed.add(cellData.getUserObject());
      }
    });

    model.selectAllSelectables();
    // Only the three elements outside the group members report a change; hammer and axe are left
    // alone.
    assertEquals(Arrays.asList("zeta", "Tools", "alpha"), changed);
    // axe (index 3) stays unchecked, and the next call shows hammer keeps its initial check too.
    assertFalse(model.isElementSelected(3));
    model.deselectAllSelectables();
    assertEquals(Arrays.asList("hammer"), model.getSelectionList());
    model.deselectAll();
    // With nothing checked the selection list is null, not an empty list.
    assertNull(model.getSelectionList());
    model.selectAll();
    assertEquals(5, model.getSelectionList().size());
    model.deselectAll();

    model.findUserObjectAndMark("alpha", true);
    model.setElementSelected(1);
    // The selection list follows model order, not the order the marks were made.
    assertEquals(Arrays.asList("Tools", "alpha"), model.getSelectionList());
    assertEquals(5, model.elementsWithCheckBoxCount());
    // Hiding every checkbox drops the count to zero, while the selection grows from two to all
    // five elements.
    model.setCheckBoxVisible(false, true);
    assertEquals(0, model.elementsWithCheckBoxCount());
    assertEquals(5, model.getSelectionList().size());
  }

  @Test
  public void sortOrdersByTextWithMembersUnderTheirTitle() {
    CheckBoxListModel model = groups();
    model.addElement("orphan", null, true, false, "nogroup", "orphan", null);
    model.sort();
    List<String> texts = new ArrayList<String>();
    for (int i = 0; i < model.getSize(); i++) {
      texts.add(model.findTextForElement(i));
    }
    // A member whose group has no title goes at the end.
    assertEquals(Arrays.asList("Tools", "axe", "hammer", "alpha", "zeta", "orphan"), texts);
  }

  @Test
  public void findAndRemoveFireRemovedIntervals() {
    CheckBoxListModel model = listen(groups());
    // Text lookup is case-sensitive: "alpha" is at 4, "ALPHA" is not found.
    assertEquals(4, model.findElementByText("alpha"));
    assertEquals(-1, model.findElementByText("ALPHA"));
    // Removing text that is not present fires no event, so the first logged event comes from
    // hammer.
    model.removeElementByText("missing");
    // hammer sits at index 2; zeta is then removed at 0, leaving Tools, axe, alpha.
    model.removeElementByText("hammer");
    model.removeElementByIndex(0);
    assertEquals(Arrays.asList("Tools", "axe", "alpha"),
                 Arrays.asList(model.getUserObjectAt(0), model.getUserObjectAt(1),
                               model.getUserObjectAt(2)));
    model.clear();
    // A second clear on an empty model adds nothing to the log, so only one "removed 0..2"
    // appears.
    model.clear();
    assertEquals(Arrays.asList("removed 2..2", "removed 0..0", "removed 0..2"), _events);
    assertEquals(0, model.getSize());
  }

  @Test
  public void copyEqualsOriginalAndIsIndependent() {
    CheckBoxListModel model = groups();
    // With null, copyTo returns a new model that equals the original element for element.
    CheckBoxListModel copy = (CheckBoxListModel) model.copyTo(null);
    assertEquals(model, copy);
    // Checking an element in the copy leaves the original unchecked, and the two then no longer
    // compare equal.
    copy.setElementSelected(0);
    assertFalse(model.isElementSelected(0));
    assertFalse(model.equals(copy));

    // A target with existing content is returned itself, with "old" replaced by the source's
    // elements.
    CheckBoxListModel target = new CheckBoxListModel(new Object[] { "old" });
    assertSame(target, model.copyTo(target));
    assertEquals(model, target);
  }
}
