// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.lists;

import java.util.ArrayList;
import java.util.List;

/** A Scheme list: either Empty or a chain of Pairs. */
public class LList {
  public static final LList Empty = new LList();

  protected LList() {}

  public static Pair list1(Object a) {
    return new Pair(a, Empty);
  }

  public static Pair list2(Object a, Object b) {
    return new Pair(a, list1(b));
  }

  public static Pair list3(Object a, Object b, Object c) {
    return new Pair(a, list2(b, c));
  }

  public static Pair list4(Object a, Object b, Object c, Object d) {
    return new Pair(a, list3(b, c, d));
  }

  /** Appends four items after the last pair of a list and returns the new last pair. */
  public static Pair chain4(Pair last, Object a, Object b, Object c, Object d) {
    Pair tail = list4(a, b, c, d);
    last.setCdr(tail);
    return (Pair) ((Pair) ((Pair) tail.getCdr()).getCdr()).getCdr();
  }

  public static LList makeList(Object[] items, int start) {
    LList list = Empty;
    for (int i = items.length; --i >= start; ) {
      list = new Pair(items[i], list);
    }
    return list;
  }

  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.getCdr();
      pair.setCdr(reversed);
      reversed = pair;
    }
    return reversed;
  }

  public Object[] toArray() {
    List<Object> items = new ArrayList<>();
    for (Object list = this; list != Empty; list = ((Pair) list).getCdr()) {
      items.add(((Pair) list).getCar());
    }
    return items.toArray();
  }
}
