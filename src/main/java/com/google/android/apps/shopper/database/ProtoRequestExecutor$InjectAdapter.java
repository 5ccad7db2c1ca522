/*
 * Dagger binding that builds ProtoRequestExecutor from an Android Context and the provided network
 * utilities. attach must run first, because it looks up both bindings by key through the linker.
 * getDependencies reports them as get-bindings, so the graph links them, and adds no
 * member-injection bindings. get then builds a new executor from the two bound values each time it
 * is called.
 */
package com.google.android.apps.shopper.database;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import unnamed.ProvidedNetworkUtils;
import unnamed.Provider;

/**
 * Injection for {@link com.google.android.apps.shopper.database.ProtoRequestExecutor}.
 */
public final class ProtoRequestExecutor$InjectAdapter extends Binding<ProtoRequestExecutor>
    implements Provider<ProtoRequestExecutor> {
  private Binding<Context> context;
  private Binding<ProvidedNetworkUtils> networkUtils;

  public ProtoRequestExecutor$InjectAdapter() {
    super(
        "com.google.android.apps.shopper.database.ProtoRequestExecutor",
        "members/com.google.android.apps.shopper.database.ProtoRequestExecutor",
        true, ProtoRequestExecutor.class);
  }

  @Override public final void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding(
        "android.content.Context", ProtoRequestExecutor.class);
    networkUtils = (Binding<ProvidedNetworkUtils>) linker.requestBinding(
        "com.google.android.apps.shopper.provideddependencies.NetworkUtils", ProtoRequestExecutor.class);
  }

  @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(networkUtils);
  }

  /**
   * Relies on the bindings assigned in attach, which are null before it runs.
   */
  @Override public final ProtoRequestExecutor get() {
    return new ProtoRequestExecutor(context.get(), networkUtils.get());
  }
}
