/*
 * Contract for reusable holders that reset themselves through clear.
 */
package app.request;

public interface RequestHolder {

  void clear();
}
