/*
 * Stand-in for the outside library's oracle.javatools.util.Copyable: an object that can copy its
 * state into another object of its kind.
 */
package oracle.javatools.util;

public interface Copyable {
  /**
   * Copies this object's state into target, or into a new object when target is null.
   *
   * @return the object that received the copy
   */
  Object copyTo(Object target);
}
