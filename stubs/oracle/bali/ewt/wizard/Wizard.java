/*
 * Stand-in for the outside library's oracle.bali.ewt.wizard.Wizard: a small Swing wizard with
 * the members that the project calls. A roadmap lists the pages; the selected page shows its
 * title above its content; Back, Next, Finish and Cancel move through selectPage, doFinish and
 * doCancel.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class Wizard extends JPanel {
  private final DefaultListModel<WizardPage> _pages = new DefaultListModel<WizardPage>();
  private final JList<WizardPage> _roadmap = new JList<WizardPage>(_pages);
  private final JScrollPane _roadmapPane = new JScrollPane(_roadmap);
  private final JLabel _title = new JLabel();
  private final JLabel _logo = new JLabel();
  private final JPanel _content = new JPanel(new BorderLayout());
  private final JButton _back = new JButton("< Back");
  private final JButton _next = new JButton("Next >");
  private final JButton _finish = new JButton("Finish");
  private final JButton _cancel = new JButton("Cancel");
  private Color[] _gradient;
  private WizardPage _selected;
  private Component _shown;
  private boolean _mustFinish;
  private int _frozen;

  /**
   * Whether the last close was by Finish; read by WizardDialog.
   */
  boolean _finished;

  public Wizard() {
    super(new BorderLayout());
    JPanel header = new JPanel(new BorderLayout()) {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (_gradient != null && _gradient.length > 1) {
          ((Graphics2D) g).setPaint(new GradientPaint(0, 0, _gradient[0], getWidth(), 0, _gradient[1]));
          g.fillRect(0, 0, getWidth(), getHeight());
        }
      }
    };
    header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    _title.setFont(_title.getFont().deriveFont(Font.BOLD, 14f));
    header.add(_title, BorderLayout.CENTER);
    header.add(_logo, BorderLayout.EAST);
    JPanel main = new JPanel(new BorderLayout());
    main.add(header, BorderLayout.NORTH);
    _content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    main.add(_content, BorderLayout.CENTER);

    _roadmap.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _roadmap.setCellRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean selected, boolean focused) {
        WizardPage page = (WizardPage) value;
        String text = (index + 1) + ". " + page.getLabel() + (page.isBranching() ? " \u2026" : "");
        return super.getListCellRendererComponent(list, text, index, selected, focused);
      }
    });
    // The roadmap's selection moves with the pages when pages are added or removed, and follows
    // the selected page in refresh; only a user's selection of another page selects it.
    _roadmap.addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting() && _roadmap.getSelectedValue() != null &&
          _roadmap.getSelectedValue() != _selected) {
        selectPage(_roadmap.getSelectedValue());
        refresh();
      }
    });
    _roadmapPane.setPreferredSize(new java.awt.Dimension(180, 300));

    _back.addActionListener(e -> selectPage(getPreviousPage(_selected)));
    _next.addActionListener(e -> selectPage(getNextPage(_selected)));
    _finish.addActionListener(e -> doFinish());
    _cancel.addActionListener(e -> doCancel());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(_back);
    buttons.add(_next);
    buttons.add(_finish);
    buttons.add(_cancel);

    add(_roadmapPane, BorderLayout.WEST);
    add(main, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    refresh();
  }

  /**
   * Moves to page, validating the move.
   */
  public void selectPage(WizardPage page) {
    if (page != null) {
      selectPage(page, true);
    }
  }

  /**
   * Moves to page, or deselects for null. With doValidate, nothing happens while the selected
   * page is not valid.
   */
  protected void selectPage(WizardPage page, boolean doValidate) {
    if ((page == null || page._parent == this) &&
        !(doValidate && _selected != null && !_selected.isValid())) {
      setSelectedPage(page);
    }
  }

  /**
   * Makes page the selected page and shows it.
   */
  protected void setSelectedPage(WizardPage page) {
    _selected = page;
    refresh();
    if (page != null && page.getInitialFocus() != null) {
      page.getInitialFocus().requestFocusInWindow();
    }
  }

  public WizardPage getSelectedPage() {
    return _selected;
  }

  /**
   * The page at index, or null.
   */
  public WizardPage getPageAt(int index) {
    return index >= 0 && index < _pages.size() ? _pages.get(index) : null;
  }

  /**
   * The page after page, or null.
   */
  public WizardPage getNextPage(WizardPage page) {
    return page == null || page._parent != this ? null : getPageAt(indexOf(page) + 1);
  }

  /**
   * The page before page, or null.
   */
  public WizardPage getPreviousPage(WizardPage page) {
    return page == null || page._parent != this ? null : getPageAt(indexOf(page) - 1);
  }

  /**
   * Adds page before the page before, or last when before is null or not in this wizard.
   */
  public WizardPage addPage(WizardPage page, WizardPage before) {
    if (page._parent != null) {
      page._parent.removePage(page);
    }
    int index = before != null && before._parent == this ? indexOf(before) : _pages.size();
    page._parent = this;
    _pages.add(index, page);
    refresh();
    return page;
  }

  public void removePage(WizardPage page) {
    if (page._parent == this) {
      _pages.removeElement(page);
      page._parent = null;
      if (_selected == page) {
        _selected = null;
      }
      refresh();
    }
  }

  public void setRoadmapVisible(boolean visible) {
    _roadmapPane.setVisible(visible);
  }

  /**
   * The header fades from colors[0] on the left to colors[1] on the right.
   */
  public void setHeaderGradientBackground(Color[] colors) {
    _gradient = colors;
    repaint();
  }

  public void setLogoImage(Image image) {
    _logo.setIcon(image != null ? new ImageIcon(image) : null);
  }

  /**
   * With mustFinish, Finish is enabled only on the last page.
   */
  public void setMustFinish(boolean mustFinish) {
    _mustFinish = mustFinish;
    refresh();
  }

  /**
   * Holds back updating the display until the matching unfreezeRepaints.
   */
  public void freezeRepaints() {
    _frozen++;
  }

  public void unfreezeRepaints() {
    if (_frozen > 0 && --_frozen == 0) {
      refresh();
    }
  }

  /**
   * Deselects the page, so the wizard can run again; the first page is selected anew by
   * selectPage, e.g. when a WizardDialog shows it.
   */
  public void reset() {
    _finished = false;
    setSelectedPage(null);
  }

  /**
   * Closes the window showing the wizard and removes its pages.
   */
  public void dispose() {
    close();
    while (!_pages.isEmpty()) {
      removePage(_pages.get(0));
    }
  }

  /**
   * Finishes: closes the window showing the wizard.
   */
  protected void doFinish() {
    _finished = true;
    close();
  }

  /**
   * Cancels: closes the window showing the wizard.
   */
  protected void doCancel() {
    _finished = false;
    close();
  }

  int indexOf(WizardPage page) {
    return _pages.indexOf(page);
  }

  /**
   * Shows the selected page's title and content, the roadmap selection and the buttons' state.
   */
  void refresh() {
    if (_frozen > 0) {
      return;
    }
    WizardPage page = _selected;
    Component content = page != null ? page.getContent() : null;
    if (content != _shown) {
      _content.removeAll();
      if (content != null) {
        _content.add(content, BorderLayout.CENTER);
      }
      _shown = content;
    }
    _title.setText(page != null ? page.getPageTitle() : null);
    getAccessibleContext().setAccessibleDescription(page != null ? page.getAccessibleDescription() : null);
    if (page != null) {
      _roadmap.setSelectedValue(page, true);
    } else {
      _roadmap.clearSelection();
    }
    boolean last = getNextPage(page) == null;
    _back.setEnabled(page != null && page.getCanGoBack() && getPreviousPage(page) != null);
    _next.setEnabled(page != null && page.getCanAdvance() && !last);
    _finish.setEnabled(page != null && page.getCanAdvance() && (!_mustFinish || last));
    _roadmap.repaint();
    revalidate();
    repaint();
  }

  private void close() {
    Window window = SwingUtilities.getWindowAncestor(this);
    if (window != null) {
      window.dispose();
    }
  }
}
