package oracle.ide.marshal.xml;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The messages of the marshalling package, keyed by their index. Found by
 * ResourceBundle lookup, so a translated bundle can take its place.
 */
public final class MarshalArb extends ListResourceBundle {
  private static final Object[][] CONTENTS = {
    { "0", "Class not found while reading a document: {0}" },
    { "1", "The object of that class is left out; the extension that provides it may be missing." },
  };

  @Override
  protected Object[][] getContents() {
    return CONTENTS;
  }

  /** The message at index. */
  public static String getString(int index) {
    return ResourceBundle.getBundle(MarshalArb.class.getName()).getString(String.valueOf(index));
  }

  /** The message at index with its placeholders filled from args. */
  public static String format(int index, Object... args) {
    return MessageFormat.format(getString(index), args);
  }
}
