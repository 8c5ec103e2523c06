package vigo.sdk;

import vigo.sdk.utils.AbstractSender;
import vigo.sdk.utils.SenderType;

/** The sender every SDK request goes through, and how it sends. */
public class VigoSenderManager {
    public final SenderType type;
    public final AbstractSender sender;

    public VigoSenderManager(SenderType type, AbstractSender sender) {
        this.type = type;
        this.sender = sender;
    }
}
