/*
 * Sets a handler on the player channel that treats each decoded message as a method name and calls
 * play or pause on the Player. Replies go through BroadcastChannel.answer, so the reply shape
 * matches the broadcast channel's.
 */
package app.playerapi;

import app.broadcastapi.BroadcastChannel;
import app.messaging.Codecs;
import app.messaging.Messenger;

import com.amazonaws.ivs.player.Player;

import pigeon.ReplyChannel;

/**
 * Drives a player from the host: "play" and "pause".
 */
public final class PlayerChannel {
    public static final String CHANNEL = "app.broadcast/player";
    public final Player player;

    public PlayerChannel(Player player, Messenger messenger) {
        this.player = player;
        // Unlike the broadcast channel, the message is a bare String; a list fails this cast and
        // comes back as a ClassCastException reply.
        new ReplyChannel(messenger, CHANNEL, Codecs.INSTANCE, null).setMessageHandler(
                (message, reply) -> BroadcastChannel.answer(reply, () -> call((String) message)));
    }

    private void call(String method) {
        // A null message makes the switch throw NullPointerException, which also comes back as an
        // error reply.
        switch (method) {
            case "play":
                player.play();
                return;
            case "pause":
                player.pause();
                return;
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }
}
