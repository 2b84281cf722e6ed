// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.lists;

/** A consumer that drops every value. */
public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {}
}
