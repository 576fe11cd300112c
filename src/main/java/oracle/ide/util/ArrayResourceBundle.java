package oracle.ide.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

/**
 * A ResourceBundle whose keys are the indexes of the array that getContents() returns: the key
 * "3" names the fourth entry.
 */
public abstract class ArrayResourceBundle extends ResourceBundle {
  /**
   * The entries of this bundle, each at the index that is its key.
   */
  protected abstract Object[] getContents();

  @Override
  protected Object handleGetObject(String key) {
    Object[] contents = getContents();
    try {
      int index = Integer.parseInt(key);
      return index >= 0 && index < contents.length ? contents[index] : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  @Override
  public Enumeration<String> getKeys() {
    List<String> keys = new ArrayList<String>();
    for (int i = 0; i < getContents().length; i++) {
      keys.add(Integer.toString(i));
    }
    return Collections.enumeration(keys);
  }
}
