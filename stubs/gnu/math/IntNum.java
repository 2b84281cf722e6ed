// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.math;

/**
 * An exact integer held as 32-bit words, least significant first. Up to two words are read, so a
 * colour built from {argb, 0} is the positive value 0x00000000_argb, whose intValue is argb.
 */
public class IntNum extends Number {
  private final int[] words;

  private IntNum(int[] words) {
    this.words = words;
  }

  public static IntNum make(int value) {
    return new IntNum(new int[] {value});
  }

  public static IntNum make(int[] words) {
    return new IntNum(words.clone());
  }

  @Override
  public long longValue() {
    long low = words[0];
    return words.length == 1 ? low : ((long) words[1] << 32) | (low & 0xffffffffL);
  }

  @Override
  public int intValue() {
    return (int) longValue();
  }

  @Override
  public float floatValue() {
    return longValue();
  }

  @Override
  public double doubleValue() {
    return longValue();
  }

  @Override
  public String toString() {
    return Long.toString(longValue());
  }
}
