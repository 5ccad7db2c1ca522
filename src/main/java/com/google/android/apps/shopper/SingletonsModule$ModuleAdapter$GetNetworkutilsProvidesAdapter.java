/*
 * Supplies the NetworkUtils binding by wrapping a ShopperNetworkUtils instance taken from the
 * graph. The linker calls attach first to resolve the ShopperNetworkUtils binding. getDependencies
 * then reports that binding to the graph, and get passes its current value to the module's static
 * getNetworkutils.
 */
package com.google.android.apps.shopper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import unnamed.Provider;
import unnamed.ProvidedNetworkUtils;

public final class SingletonsModule$ModuleAdapter$GetNetworkutilsProvidesAdapter extends Binding<ProvidedNetworkUtils> implements Provider<ProvidedNetworkUtils> {
    private final ProvidedDependenciesModule module;
    private Binding<com.google.android.apps.shopper.util.ShopperNetworkUtils> utils;

    public SingletonsModule$ModuleAdapter$GetNetworkutilsProvidesAdapter(ProvidedDependenciesModule module) {
        super("com.google.android.apps.shopper.provideddependencies.NetworkUtils", null, true, ProvidedDependenciesModule.class);
        this.module = module;
    }

    @Override
    public final void attach(Linker linker) {
        this.utils = (Binding<com.google.android.apps.shopper.util.ShopperNetworkUtils>) linker.requestBinding("com.google.android.apps.shopper.util.ShopperNetworkUtils", ProvidedDependenciesModule.class);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set2) {
        set.add(this.utils);
    }

    @Override
    public final ProvidedNetworkUtils get() {
        ProvidedDependenciesModule providedDependenciesModule = this.module;
        // Needs attach to have run, since utils is assigned only there.
        return ProvidedDependenciesModule.getNetworkutils(this.utils.get());
    }
}
