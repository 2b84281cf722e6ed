// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.expr;

/** A programming language; setDefaults makes one the language of the running thread. */
public abstract class Language {
  private static final ThreadLocal<Language> CURRENT = new ThreadLocal<>();

  public static void setDefaults(Language language) {
    CURRENT.set(language);
  }
}
