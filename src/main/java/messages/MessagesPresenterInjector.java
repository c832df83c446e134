/*
 * Gives a MessagesPresenter built without arguments its repository afterwards, by writing its
 * field from outside the class.
 */
package messages;

public final class MessagesPresenterInjector {
  /**
   * Writes the package-private field directly. Call this before loadMore.
   */
  public static void injectRepository(MessagesPresenter instance, MessagesRepository repository) {
    instance.repository = repository;
  }
}
