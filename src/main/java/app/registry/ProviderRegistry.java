/*
 * Indexes providers by the class each one reports from getType().
 */
package app.registry;

import app.provider.Provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProviderRegistry {
    public Map<Class<?>, Provider> providers;

    public ProviderRegistry(List<Provider> providerList) {
        providers = new HashMap<>();
        if (providerList == null) {
            return;
        }
        // A later provider with the same type replaces an earlier one. A null list leaves the map
        // empty.
        for (Provider provider : providerList) {
            providers.put(provider.getType(), provider);
        }
    }
}
