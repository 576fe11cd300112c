package oracle.ide.marshal.xml;

/**
 * Holds the object that a {@link ToDomConverter} writes or reads.
 */
public final class ObjectWrapper {
  private Object _object;

  public ObjectWrapper() {
  }

  public ObjectWrapper(Object object) {
    _object = object;
  }

  public Object getObject() {
    return _object;
  }

  public void setObject(Object object) {
    _object = object;
  }
}
