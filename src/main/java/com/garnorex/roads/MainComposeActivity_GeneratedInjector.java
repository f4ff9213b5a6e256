package com.garnorex.roads;

/**
 * Implemented by the component so that a MainComposeActivity's dependency fields can be filled in.
 */
public interface MainComposeActivity_GeneratedInjector {
  void injectMainComposeActivity(MainComposeActivity mainComposeActivity);
}
