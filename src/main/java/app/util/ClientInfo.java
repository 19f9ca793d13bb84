package app.util;

/**
 * The client's identifier, which ServiceCallback keeps and ValueProvider lower-cases.
 */
public final class ClientInfo {
    public final String identifier;

    public ClientInfo(String identifier) {
        this.identifier = identifier;
    }
}
