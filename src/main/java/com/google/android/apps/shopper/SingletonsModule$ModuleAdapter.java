/*
 * Registers the module's two provider bindings, for Context and NetworkUtils, and names
 * SelectLocationActivity's members as the module's single entry point.
 */
package com.google.android.apps.shopper;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

public final class SingletonsModule$ModuleAdapter extends ModuleAdapter<ProvidedDependenciesModule> {
    private static final String[] ENTRY_POINTS = {"members/com.google.android.apps.shopper.location.SelectLocationActivity"};
    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
    private static final Class<?>[] INCLUDES = new Class[0];

    public SingletonsModule$ModuleAdapter() {
        super(ENTRY_POINTS, STATIC_INJECTIONS, false, INCLUDES, true);
    }

    @Override
    public final void getBindings(Map<String, Binding<?>> map) {
        map.put("android.content.Context", new SingletonsModule$ModuleAdapter$GetContextProvidesAdapter(this.module));
        // Each map key matches the key its adapter passes to the Binding constructor, so lookups
        // by either key find the same binding.
        map.put("com.google.android.apps.shopper.provideddependencies.NetworkUtils", new SingletonsModule$ModuleAdapter$GetNetworkutilsProvidesAdapter(this.module));
    }
}
