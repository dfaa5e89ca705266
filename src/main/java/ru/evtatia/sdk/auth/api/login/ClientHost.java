/*
 * Creates a StringBuilder that already holds the given start text.
 */
package ru.evtatia.sdk.auth.api.login;

public final class ClientHost {
    private ClientHost() {
    }

    public static StringBuilder stringBuilderOf(String start) {
        return new StringBuilder(start);
    }
}
