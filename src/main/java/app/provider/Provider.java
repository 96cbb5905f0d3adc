package app.provider;

/** A provider that ProviderRegistry files under the type it provides. */
public interface Provider {
    Class<?> getType();
}
