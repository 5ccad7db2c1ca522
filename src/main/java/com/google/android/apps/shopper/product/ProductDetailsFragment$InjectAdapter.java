/*
 * Builds and fills ProductDetailsFragment objects for the Dagger runtime. attach must run first:
 * it asks the linker for the UserAccountManager binding, which getDependencies then reports as a
 * members dependency. get creates a fragment with the no-argument constructor and passes it to
 * injectMembers, which assigns accountHelper from that binding.
 */
package com.google.android.apps.shopper.product;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import unnamed.InstanceProvider;

/**
 * A {@code Binding<ProductDetailsFragment>} which also injects members.
 */
public final class ProductDetailsFragment$InjectAdapter extends Binding<ProductDetailsFragment> implements InstanceProvider<ProductDetailsFragment>, MembersInjector<ProductDetailsFragment> {
  private Binding<com.google.android.apps.shopper.auth.UserAccountManager> accountManager;

  public ProductDetailsFragment$InjectAdapter() {
    // The arguments are the provide key, the members key, false so no singleton is kept, and the
    // class that requires the bindings.
    super("com.google.android.apps.shopper.product.ProductDetailsFragment", "members/com.google.android.apps.shopper.product.ProductDetailsFragment", false, ProductDetailsFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void attach(Linker linker) {
    accountManager =
        (Binding<com.google.android.apps.shopper.auth.UserAccountManager>) linker.requestBinding(
            "com.google.android.apps.shopper.auth.UserAccountManager",
                ProductDetailsFragment.class);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    injectMembers.add(accountManager);
  }

  @Override
  public final ProductDetailsFragment get() {
    ProductDetailsFragment result = new ProductDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(ProductDetailsFragment object) {
    // accountManager is null until attach has run, so this call needs the linker pass to have
    // finished.
    object.accountHelper = accountManager.get();
  }

}
