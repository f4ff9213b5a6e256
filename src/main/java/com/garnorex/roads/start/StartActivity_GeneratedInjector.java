/*
 * Declares the single method through which a StartActivity receives its injected members.
 */
package com.garnorex.roads.start;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
