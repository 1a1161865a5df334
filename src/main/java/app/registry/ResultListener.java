package app.registry;

/**
 * Subclasses must implement both callbacks; onFailure receives the Throwable.
 */
public abstract class ResultListener {
    public abstract void onSuccess(B4.E_2 emojiFont);

    public abstract void onFailure(Throwable t);
}
