/*
 * Abstract callback that receives either an EmojiFont result or a failure Throwable.
 */
package app.registry;

public abstract class ResultListener {
    public abstract void onSuccess(app.emoji.EmojiFont emojiFont);

    public abstract void onFailure(Throwable t);
}
