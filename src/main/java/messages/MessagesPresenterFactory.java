/*
 * Supplies MessagesPresenter instances both statically and as an injection Provider, and every
 * call builds a fresh presenter with no repository.
 */
package messages;

import javax.inject.Provider;

public final class MessagesPresenterFactory implements Provider<MessagesPresenter> {
  /**
   * Returns a new presenter on every call. It still needs a repository injected.
   */
  public static MessagesPresenter create() {
    return new MessagesPresenter();
  }

  @Override
  public MessagesPresenter get() {
    return create();
  }
}
