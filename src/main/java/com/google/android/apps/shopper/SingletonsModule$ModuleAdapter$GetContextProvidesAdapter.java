/*
 * Supplies the Context to the dependency graph under the key android.content.Context by asking the
 * module for it on each get call, and needs no other bindings.
 */
package com.google.android.apps.shopper;

import android.content.Context;

import dagger.internal.Binding;

import unnamed.Provider;

public final class SingletonsModule$ModuleAdapter$GetContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final ProvidedDependenciesModule module;

    public SingletonsModule$ModuleAdapter$GetContextProvidesAdapter(ProvidedDependenciesModule module) {
        super("android.content.Context", null, true, ProvidedDependenciesModule.class);
        this.module = module;
    }

    @Override
    public final Context get() {
        ProvidedDependenciesModule providedDependenciesModule = this.module;
        return providedDependenciesModule.getContext();
    }
}
